/*
 * Binds file entries into list rows and reports taps on a row or on its delete icon to one
 * listener. An entry with an empty file name shows only the file icon. Any other entry also shows
 * the delete icon, plus either a bitmap decoded from its URI (type "image") or a generic non-image
 * icon. Binding errors are caught and logged with the row position.
 */
package com.garnevex.ysb.adapter;

import android.content.Context;
import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garnevex.ysb.R;
import com.garnevex.ysb.model.financing.FileModel;

import app.core.base.listener.ItemListener;
import app.log.LoggerHolder;
import app.utils.AppUtils;

import java.util.List;

/**
 * 融资文件列表
 */
public class FinancingFileAdapter extends BaseQuickAdapter<FileModel, BaseViewHolder> {
    public static String tag = "FinancingFileAdapter";
    public ItemListener<FileModel> listener;
    public Context context;

    /**
     * The context is kept because resolving a content URI to a file path in convert needs it.
     */
    public FinancingFileAdapter(Context mContext, int layoutResId, List<FileModel> data) {
        super(layoutResId, data);
        context = mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, FileModel item) {
        try {
            // A null file name throws here and is caught below, so that row keeps whatever views
            // it had before.
            if (item.getFileName().equals("")) {
                helper.setVisible(R.id.iv_del, false).setVisible(R.id.iv_file, true);
            } else {
                helper.setVisible(R.id.iv_del, true).setVisible(R.id.iv_file, true);
                if (item.getFileType().equals("image")) {
                    // The stored path is parsed as a URI, resolved to a file path through the
                    // context, then decoded into a bitmap on the calling thread.
                    helper.setImageBitmap(R.id.iv_file, AppUtils.loadBitmapFromPath(AppUtils.getPathFromUri(context, Uri.parse(item.getFilePath()))));
                } else {
                    helper.setImageResource(R.id.iv_file, R.mipmap.ic_financing_not_image);
                }
            }
            // The position is read when the tap happens, not at bind time, so it stays correct if
            // rows move after binding.
            helper.itemView.setOnClickListener(v -> {
                int i = helper.getAdapterPosition();
                LoggerHolder.getLogger().info(tag, "item pos: " + i);
                listener.onItemClick(i, 0, item);
            });
            // The delete icon uses the same listener as the row and is told apart by action code 1
            // instead of 0.
            helper.getView(R.id.iv_del).setOnClickListener(v -> {
                        int h = helper.getAdapterPosition();
                        LoggerHolder.getLogger().info(tag, "item pos: " + h);
                        listener.onItemClick(h, 1, item);
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
            LoggerHolder.getLogger().error(tag, helper.getAdapterPosition() + "\n" + e.toString());
        }
    }

    /**
     * This must be called before any tap, since both click handlers call the listener directly.
     */
    public void setListener(ItemListener<FileModel> listener) {
        this.listener = listener;
    }
}
