/*
 * Renders a mixed list of enterprise service categories and two kinds of service items. The
 * constructor maps view types 0, 1 and 2 to their layouts: category headers, ComServiceHoInfoModel
 * items and ComServiceInfoModel items. convert switches on the holder's view type and casts the
 * entry to the matching model, so each entry's item type must agree with its class. Each type has
 * its own listener, all three set together by setListeners, and the action code passed on a tap
 * equals the view type. Images for both item types load from ApiUrls.creditBaseUrl joined with the
 * entry's relative image path.
 */
package com.garnevex.ysb.adapter;

import android.content.Context;
import android.net.Uri;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garnevex.ysb.R;
import com.garnevex.ysb.model.main.ComServiceCategoryModel;
import com.garnevex.ysb.model.main.ComServiceHoInfoModel;
import com.garnevex.ysb.model.main.ComServiceInfoModel;

import app.config.ApiUrls;
import app.core.base.listener.ItemListener;
import app.log.LoggerHolder;

import java.util.List;

/**
 * 企业服务分类及服务列表
 */
public class MainGroupAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final String tag = "MainGroupAdapter";
    public ItemListener<ComServiceCategoryModel> categoryListener;
    public ItemListener<ComServiceHoInfoModel> hoInfoListener;
    public ItemListener<ComServiceInfoModel> infoListener;

    public MainGroupAdapter(Context mContext, List<MultiItemEntity> data) {
        super(data);
        // These type numbers must equal the values the list entries return as their item type, or
        // the casts in convert fail.
        addItemType(0, R.layout.item_service_classify);
        addItemType(1, R.layout.item_service_ho_info);
        addItemType(2, R.layout.item_service_info);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // There is no default branch, so an entry of any other type is laid out with nothing
        // bound.
        switch (helper.getItemViewType()) {
            case 0:
                ComServiceCategoryModel model = (ComServiceCategoryModel) item;
                helper.setText(R.id.tv_title, model.getCategoryName());
                // A category flagged as having no sub-entries hides its subtitle block. The else
                // branch makes the block visible again, because a recycled row may have had it
                // hidden.
                if (model.isNoSub()) {
                    helper.setGone(R.id.ll_sub_title, true);
                } else {
                    helper.setVisible(R.id.ll_sub_title, true);
                    helper.setText(R.id.tv_sub_title, model.getSlogan());
                }
                helper.itemView.setOnClickListener(v -> {
                    int i = helper.getAdapterPosition();
                    LoggerHolder.getLogger().info(tag, "TYPE_LEVEL_0 item pos: " + i);
                    // Taps on a category without sub-entries are logged but not passed on.
                    if (!model.isNoSub()) {
                        categoryListener.onItemClick(i, 0, model);
                    }
                });
                break;
            case 1:
                ComServiceHoInfoModel hoInfoModel = (ComServiceHoInfoModel) item;
                ((SimpleDraweeView) helper.findView(R.id.iv_product)).setImageURI(Uri.parse(ApiUrls.creditBaseUrl + hoInfoModel.getSpuImg()));
                // The price text wraps the minimum SKU price with a currency sign and a suffix, so
                // a minimum price of 99 shows as "¥99起".
                helper.setText(R.id.tv_product_name, hoInfoModel.getSpuName())
                        .setText(R.id.tv_product_price, "¥" + hoInfoModel.getMinSkuPrice() + "起");
                helper.itemView.setOnClickListener(v -> {
                    int i = helper.getAdapterPosition();
                    LoggerHolder.getLogger().info(tag, "TYPE_LEVEL_1  item pos: " + i);
                    hoInfoListener.onItemClick(i, 1, hoInfoModel);
                });
                break;
            case 2:
                ComServiceInfoModel infoModel = (ComServiceInfoModel) item;
                ((SimpleDraweeView) helper.findView(R.id.iv_product)).setImageURI(Uri.parse(ApiUrls.creditBaseUrl + infoModel.getSpuImg()));
                // All three tag views are hidden first so that a recycled row does not keep tags
                // from an earlier item.
                helper.setText(R.id.tv_product_name, infoModel.getSpuName())
                        .setText(R.id.tv_product_price, "¥" + infoModel.getMinSkuPrice() + "起")
                        .setVisible(R.id.tv_tag1, false)
                        .setVisible(R.id.tv_tag2, false)
                        .setVisible(R.id.tv_tag3, false);
                // Tags are comma-separated and only the first three are shown. For example,
                // "A,B,C,D" shows A, B and C, and D is dropped. No tags show none.
                String tags[] = infoModel.getSpuTags() != null ? infoModel.getSpuTags().split(",") : new String[0];
                // split keeps empty middle entries, so "A,,B" shows A, an empty but visible second
                // tag, and B. Trailing empty entries are dropped, so "A,B," shows only two tags.
                for (int j = 0; j < tags.length; j++) {
                    if (j == 0) {
                        helper.setText(R.id.tv_tag1, tags[0]).setVisible(R.id.tv_tag1, true);
                    }
                    if (j == 1) {
                        helper.setText(R.id.tv_tag2, tags[1]).setVisible(R.id.tv_tag2, true);
                    }
                    if (j == 2) {
                        helper.setText(R.id.tv_tag3, tags[2]).setVisible(R.id.tv_tag3, true);
                    }
                }
                helper.itemView.setOnClickListener(v -> {
                    int i = helper.getAdapterPosition();
                    LoggerHolder.getLogger().info(tag, "TYPE_LEVEL_1  item pos: " + i);
                    infoListener.onItemClick(i, 2, infoModel);
                });
                break;
        }
    }

    /**
     * All three listeners should be set before the list is tapped, since each click handler calls
     * its listener directly.
     */
    public void setListeners(ItemListener<ComServiceCategoryModel> categoryListener, ItemListener<ComServiceHoInfoModel> hoInfoListener, ItemListener<ComServiceInfoModel> infoListener) {
        this.categoryListener = categoryListener;
        this.infoListener = infoListener;
        this.hoInfoListener = hoInfoListener;
    }

}
