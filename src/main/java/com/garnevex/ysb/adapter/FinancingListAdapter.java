/*
 * Binds financing product entries into rows for a list that supports load-more paging. Each row
 * shows the product logo, name, organization, maximum amount formatted by AppUtils.formatWan, and
 * a two-part rate from AppUtils.formatPercentRange. It also shows the maximum period and an
 * optional tag, styled by matching it against the OrderTitles tag constants. Row taps go to the
 * listener from setListener with action code 0. Binding errors are caught and logged with the row
 * position.
 */
package com.garnevex.ysb.adapter;

import android.content.Context;
import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garnevex.ysb.R;
import com.garnevex.ysb.model.main.FinancingListModel;

import app.config.ApiUrls;
import app.config.OrderTitles;
import app.utils.AppUtils;
import app.core.base.listener.ItemListener;
import app.log.LoggerHolder;

import java.util.List;

/**
 * 融资列表
 */
public class FinancingListAdapter extends BaseQuickAdapter<FinancingListModel.DataBean.FinancinInfoModel, BaseViewHolder> implements LoadMoreModule {

    public static String tag = "FinancingListAdapter";
    public ItemListener<FinancingListModel.DataBean.FinancinInfoModel> listener;

    public FinancingListAdapter(Context mContext, int layoutResId, List<FinancingListModel.DataBean.FinancinInfoModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FinancingListModel.DataBean.FinancinInfoModel item) {
        try {
            // The position is read at tap time, so it reflects the row's place after any
            // insertions or removals.
            helper.itemView.setOnClickListener(v -> {
                int i = helper.getAdapterPosition();
                LoggerHolder.getLogger().info(tag, "item pos: " + i);
                listener.onItemClick(i, 0, item);
            });

            // The result is read as a two-element array. Element 0 goes to tv_rate and element 1
            // to tv_rate_percent, and a null array or a null element shows as empty text.
            String rate[] = AppUtils.formatPercentRange(item.getInterestRateMin(), item.getInterestRateMax());
            // The logo path from the item is relative and is appended to ApiUrls.creditBaseUrl.
            String url = ApiUrls.creditBaseUrl + item.getProductLogo();
            ((SimpleDraweeView) helper.getView(R.id.iv_product)).setImageURI(Uri.parse(url));
            // Concatenating the maximum period with an empty string turns it into text, so setText
            // receives a String and not a resource id.
            helper.setText(R.id.tv_name, item.getProductName())
                    .setText(R.id.tv_org, item.getOrgName())
                    .setText(R.id.tv_amount, AppUtils.formatWan(item.getProductAmountMax()))
                    .setText(R.id.tv_rate, rate != null && rate[0] != null ? rate[0] : "")
                    .setText(R.id.tv_rate_percent, rate != null && rate[1] != null ? rate[1] : "")
                    .setText(R.id.tv_date, item.getProductPeriodMax() + "")
                    .setText(R.id.tv_tag, item.getProductTag() != null ? item.getProductTag() : "");
            // A non-null tag is shown and styled by exact string match, and a tag matching none of
            // the four constants gets the fallback colour and background. Setting it visible again
            // matters because rows are recycled, and a row that earlier showed a null tag left the
            // view gone.
            if (item.getProductTag() != null) {
                helper.setVisible(R.id.tv_tag, true);
                if (item.getProductTag().equals(OrderTitles.tagHighPopularity)) {
                    helper.setTextColorRes(R.id.tv_tag, R.color.colorListTagHot);
                    helper.setBackgroundResource(R.id.tv_tag, R.drawable.shape_corner_hot);
                } else if (item.getProductTag().equals(OrderTitles.tagHighPassRate)) {
                    helper.setTextColorRes(R.id.tv_tag, R.color.colorListTagHighPass);
                    helper.setBackgroundResource(R.id.tv_tag, R.drawable.shape_corner_high_pass);
                } else if (item.getProductTag().equals(OrderTitles.tagLowRate)) {
                    helper.setTextColorRes(R.id.tv_tag, R.color.colorListTagLowRate);
                    helper.setBackgroundResource(R.id.tv_tag, R.drawable.shape_corner_low_rate);
                } else if (item.getProductTag().equals(OrderTitles.tagPolicySubsidy)) {
                    helper.setTextColorRes(R.id.tv_tag, R.color.colorListTagSubsidy);
                    helper.setBackgroundResource(R.id.tv_tag, R.drawable.shape_corner_subsidy);
                } else {
                    helper.setTextColorRes(R.id.tv_tag, R.color.colorListTagPro);
                    helper.setBackgroundResource(R.id.tv_tag, R.drawable.shape_corner_pro);
                }
            } else helper.setGone(R.id.tv_tag, true);
            // This logs the full logo URL on every bind.
            LoggerHolder.getLogger().error(tag + "getProductLogo:", ApiUrls.creditBaseUrl + item.getProductLogo());
        } catch (Exception e) {
            // Any failure in binding, such as a null name reaching a string comparison, is logged
            // and leaves the row partly filled.
            e.printStackTrace();
            LoggerHolder.getLogger().error(tag, helper.getAdapterPosition() + "\n" + e.toString());
        }
    }

    public void setListener(ItemListener<FinancingListModel.DataBean.FinancinInfoModel> listener) {
        this.listener = listener;
    }
}
