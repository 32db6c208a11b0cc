/*
 * Binds ComServiceOrderInfoModel items to order rows. Each row shows an image, title, unit price,
 * quantity, the order, discount and paid amounts, a line of spec values and a status ribbon. The
 * labels for the total and discount come from string resources through the Context kept by the
 * constructor. Taps go to the listener given to setListener, and binding errors are logged with
 * the row position.
 */
package com.garnevex.ysb.adapter;

import android.content.Context;
import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garnevex.ysb.R;
import com.garnevex.ysb.model.mine.ComServiceOrderInfoModel;
import com.haozhang.lib.SlantedTextView;

import app.config.ApiUrls;
import app.core.base.listener.ItemListener;
import app.log.LoggerHolder;

import java.util.List;

public class ComServiceOrderListAdapter  extends BaseQuickAdapter<ComServiceOrderInfoModel, BaseViewHolder> implements LoadMoreModule {
    public static String TAG = "ComServiceOrderListAdapter";

    public ItemListener<ComServiceOrderInfoModel> listener;
    /**
     * Used by getString for the amount labels. A null context throws inside convert, and the catch
     * logs it.
     */
    public Context context;

    public ComServiceOrderListAdapter(Context context, int layoutResId, List<ComServiceOrderInfoModel> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ComServiceOrderInfoModel item) {
        try {
            helper.itemView.setOnClickListener(v -> {
                int position = helper.getAdapterPosition();
                LoggerHolder.getLogger().debug(TAG, "item pos: " + position);
                listener.onItemClick(position, 0, item);
            });

            // Joins the propValue of each spec with single spaces, so "Red" and "Large" give "Red
            // Large". A missing spec list leaves the text empty. An empty first value keeps spec
            // empty, so the next value gets no space in front of it.
            String spec = "";
            if (item.getServiceSpecObj() != null) {
                for (int i = 0; i < item.getServiceSpecObj().size(); i++) {
                    if ("".equals(spec)) {
                        spec = item.getServiceSpecObj().get(i).getPropValue();
                    } else {
                        spec = spec + " " + item.getServiceSpecObj().get(i).getPropValue();
                    }
                }
            }

            SimpleDraweeView simpleDraweeView = helper.findView(R.id.iv_product);
            simpleDraweeView.setImageURI(Uri.parse(ApiUrls.creditBaseUrl + item.getServiceImg()));

            // Amounts are joined to the text as the getters return them, with no number
            // formatting.
            helper.setText(R.id.tv_name, item.getServiceTitle())
                    .setText(R.id.tv_price, "¥ "+item.getServicePrice())
                    .setText(R.id.tv_total_price, context.getString(R.string.mine_com_amount_title) + " ¥ "+item.getOrderAmount())
                    .setText(R.id.tv_number, " x "+item.getOrderQuantity())
                    .setText(R.id.tv_discount_price, context.getString(R.string.mine_com_discount_title) + " ¥ "+item.getDiscountAmount())
                    .setText(R.id.tv_actually_price, " ¥ "+item.getPayAmount())
                    .setText(R.id.tv_prop, spec);

            // Status 1 together with payStatus 2 shows "支付中" instead of the item's status name. In
            // every other case the status name is shown, or empty text when it is null.
            if (item.getStatus() == 1 && item.getPayStatus() == 2) {
                ((SlantedTextView)helper.getView(R.id.tv_status)).setText("支付中");
            } else {
                ((SlantedTextView)helper.getView(R.id.tv_status)).setText(item.getStatusName()!=null?item.getStatusName():"");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            LoggerHolder.getLogger().error(TAG, helper.getAdapterPosition() + "\n" + ex.toString());
        }

    }

    public void setListener(ItemListener<ComServiceOrderInfoModel> listener) {
        this.listener = listener;
    }
}
