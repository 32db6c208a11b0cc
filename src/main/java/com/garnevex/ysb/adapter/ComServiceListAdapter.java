/*
 * Binds ComServiceInfoModel items to product rows that show an image from ApiUrls.creditBaseUrl,
 * the name, a price reading "¥<min price>起" and up to three tags. The tags come from a
 * comma-separated string: all three tag views are hidden first, then one is shown per tag, so any
 * tags past the third are dropped. Taps go to the listener given to setListener.
 */
package com.garnevex.ysb.adapter;

import android.content.Context;
import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garnevex.ysb.R;
import com.garnevex.ysb.model.main.ComServiceInfoModel;

import app.config.ApiUrls;
import app.core.base.listener.ItemListener;
import app.log.LoggerHolder;

import java.util.List;

public class ComServiceListAdapter extends BaseQuickAdapter<ComServiceInfoModel, BaseViewHolder> implements LoadMoreModule {
    public static String TAG = "ComServiceListAdapter";

    public ItemListener<ComServiceInfoModel> listener;

    public ComServiceListAdapter(Context context, int layoutResId, List<ComServiceInfoModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ComServiceInfoModel item) {
        try {
            helper.itemView.setOnClickListener(v -> {
                int position = helper.getAdapterPosition();
                LoggerHolder.getLogger().debug(TAG, "item pos: " + position);
                listener.onItemClick(position, 0, item);
            });

            SimpleDraweeView simpleDraweeView = helper.findView(R.id.iv_product);
            simpleDraweeView.setImageURI(Uri.parse(ApiUrls.creditBaseUrl + item.getSpuImg()));

            // Hiding all three tag views first clears tags that a recycled row may still show from
            // an item that had more tags.
            helper.setText(R.id.tv_product_name, item.getSpuName())
                    .setText(R.id.tv_product_price, "¥"+item.getMinSkuPrice()+"起")
                    .setVisible(R.id.tv_tag1, false)
                    .setVisible(R.id.tv_tag2, false)
                    .setVisible(R.id.tv_tag3, false);

            // A null tag string throws here, and the row keeps its tags hidden while the catch
            // logs the error. An empty string splits into one empty tag, so tv_tag1 is shown with
            // no text. For "a,b,c,d" only a, b and c appear.
            String[] tags = item.getSpuTags().split(",");
            for (int i = 0; i < tags.length; i++) {
                if (i == 0) {
                    helper.setText(R.id.tv_tag1, tags[0]).setVisible(R.id.tv_tag1, true);
                }
                if (i == 1) {
                    helper.setText(R.id.tv_tag2, tags[1]).setVisible(R.id.tv_tag2, true);
                }
                if (i == 2) {
                    helper.setText(R.id.tv_tag3, tags[2]).setVisible(R.id.tv_tag3, true);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            LoggerHolder.getLogger().error(TAG, helper.getAdapterPosition() + "\n" + ex.toString());
        }

    }

    public void setListener(ItemListener<ComServiceInfoModel> listener) {
        this.listener = listener;
    }
}
