/*
 * Shows each ListTitleModel as a row with its title and content, adds load-more support through
 * LoadMoreModule, and logs binding errors with the row position.
 */
package com.garnevex.ysb.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garnevex.ysb.R;
import com.garnevex.ysb.model.mine.ListTitleModel;

import app.log.LoggerHolder;

import java.util.List;

public class ComOrderListAdapter extends BaseQuickAdapter<ListTitleModel, BaseViewHolder> implements LoadMoreModule {
    public static String TAG = "ComOrderListAdapter";

    public ComOrderListAdapter(Context context, int layoutResId, List<ListTitleModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ListTitleModel item) {
        try {
            // The empty listener makes rows take taps without acting on them, and it replaces any
            // handler that a recycled view still carries.
            helper.itemView.setOnClickListener(v -> {
            });

            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_content, item.getContent());
        } catch (Exception ex) {
            ex.printStackTrace();
            LoggerHolder.getLogger().error(TAG, helper.getAdapterPosition() + "\n" + ex.toString());
        }

    }
}
