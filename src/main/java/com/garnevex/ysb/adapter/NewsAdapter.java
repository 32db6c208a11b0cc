/*
 * Binds news entries into rows showing a cover image, the title and a relative creation time. The
 * image loads from ApiUrls.creditBaseUrl joined with the entry's relative file path, and the time
 * text comes from AppUtils.formatRelativeTime. Row taps go to the listener set by setListener with
 * action code 0. Binding errors are caught and logged with the row position.
 */
package com.garnevex.ysb.adapter;

import android.content.Context;
import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garnevex.ysb.R;
import com.garnevex.ysb.model.main.NewsInfoModel;

import app.config.ApiUrls;
import app.core.base.listener.ItemListener;
import app.log.LoggerHolder;
import app.utils.AppUtils;

import java.util.List;

/**
 * 新闻列表
 */
public class NewsAdapter extends BaseQuickAdapter<NewsInfoModel, BaseViewHolder> {
    /**
     * The tag is taken from FinancingFileAdapter's class name, so log lines from this adapter
     * appear under that name.
     */
    public static String tag = FinancingFileAdapter.class.getSimpleName();
    public ItemListener<NewsInfoModel> listener;

    public NewsAdapter(Context mContext, int layoutResId, List<NewsInfoModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsInfoModel item) {
        try {
            ((SimpleDraweeView) helper.findView(R.id.iv_product)).setImageURI(Uri.parse(ApiUrls.creditBaseUrl + item.getFilePath()));
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_time, AppUtils.formatRelativeTime(item.getCreateTime()));
            // The position is read at tap time and passed on with the captured entry.
            helper.itemView.setOnClickListener(v -> {
                int i = helper.getAdapterPosition();
                LoggerHolder.getLogger().info(tag, "item pos: " + i);
                listener.onItemClick(i, 0, item);
            });
        } catch (Exception e) {
            e.printStackTrace();
            LoggerHolder.getLogger().error(tag, helper.getAdapterPosition() + "\n" + e.toString());
        }
    }

    public void setListener(ItemListener<NewsInfoModel> listener) {
        this.listener = listener;
    }
}
