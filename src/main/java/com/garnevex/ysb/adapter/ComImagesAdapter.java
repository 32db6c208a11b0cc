/*
 * Binds ServiceImageModel items to list rows. Each row shows an image loaded from
 * ApiUrls.creditBaseUrl plus the item's image path, sized from the screen width. The last row
 * hides its divider, and a tap passes the row position and the item to the listener given to
 * setListener. Errors while binding are logged with the row position instead of being thrown.
 */
package com.garnevex.ysb.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garnevex.ysb.R;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.model.comservice.ServiceImageModel;

import app.config.ApiUrls;
import app.core.base.listener.ItemListener;
import app.log.LoggerHolder;

import java.util.List;

public class ComImagesAdapter extends BaseQuickAdapter<ServiceImageModel, BaseViewHolder> {
    public static String TAG = "ComImagesAdapter";

    public ItemListener<ServiceImageModel> listener;
    /**
     * The same list given to the base adapter, used here only to find the last row.
     */
    public List<ServiceImageModel> images;

    public ComImagesAdapter(Context context, int layoutResId, List<ServiceImageModel> data) {
        super(layoutResId, data);
        this.images = data;
    }

    @Override
    public void convert(BaseViewHolder helper, ServiceImageModel item) {
        try {
            SimpleDraweeView simpleDraweeView = helper.findView(R.id.iv_product);

            //设置imageview宽高
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) simpleDraweeView.getLayoutParams();
            // Width is half and height a quarter of the screen width. For example, 1080 gives 540 by
            // 270.
            params.width = YSBApplication.getInstance().screenWidth/2;
            params.height = YSBApplication.getInstance().screenWidth/4;
            simpleDraweeView.setLayoutParams(params);

            // The image path is appended to the base URL unchanged, so it has to be relative to
            // creditBaseUrl.
            simpleDraweeView.setImageURI(Uri.parse(ApiUrls.creditBaseUrl + item.getImgUrl()));
            if (helper.getAdapterPosition() == images.size()-1) {
                helper.setGone(R.id.view_divider, true);
            } else {
                // Every other row calls setVisible, so a recycled view that was once the last row
                // gets its divider back.
                helper.setVisible(R.id.view_divider, true);
            }
            // The position is read when the row is tapped, not when it is bound. The listener has
            // to be set before any tap, because the handler runs outside the try and a null
            // listener would throw there.
            helper.itemView.setOnClickListener(v -> {
                int position = helper.getAdapterPosition();
                LoggerHolder.getLogger().debug(TAG, "item pos: " + position);
                listener.onItemClick(position, 0, item);
            });

        } catch (Exception ex) {
            ex.printStackTrace();
            LoggerHolder.getLogger().error(TAG, helper.getAdapterPosition() + "\n" + ex.toString());
        }

    }

    public void setListener(ItemListener<ServiceImageModel> listener) {
        this.listener = listener;
    }
}
