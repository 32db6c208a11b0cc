/*
 * Binds the user's company entries into rows showing the company name and its uniform code. The
 * code is prefixed by the label from R.string.com_add_code_ph and a colon. Tapping the edit area
 * opens AddAndEditComActivity directly, with the entry passed as the Parcelable extra
 * "myComInfoModel". A tap elsewhere on the row goes to the listener set by setListener with action
 * code 0. Binding errors are caught and logged with the row position.
 */
package com.garnevex.ysb.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garnevex.ysb.R;
import com.garnevex.ysb.model.mine.MyComInfoModel;
import com.garnevex.ysb.ui.mine.AddAndEditComActivity;

import app.core.base.listener.ItemListener;
import app.log.LoggerHolder;

import java.util.List;

/**
 * 我的企业列表
 */
public class MyComListAdapter extends BaseQuickAdapter<MyComInfoModel, BaseViewHolder> {
    /**
     * The tag is taken from FinancingFileAdapter's class name, so this adapter's log lines carry
     * that name.
     */
    public static String tag = FinancingFileAdapter.class.getSimpleName();
    public ItemListener<MyComInfoModel> listener;
    public Context context;

    /**
     * The context is used both to read the label string and to start the edit activity.
     */
    public MyComListAdapter(Context mContext, int layoutResId, List<MyComInfoModel> data) {
        super(layoutResId, data);
        context=mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, MyComInfoModel item) {
        try {
            helper.setText(R.id.tv_name, item.getCompanyName())
                    .setText(R.id.tv_code, context.getString(R.string.com_add_code_ph)+":"+item.getUniformCode());
            helper.getView(R.id.ll_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry captured at bind time is bundled under the key "myComInfoModel",
                    // so the edit screen receives this row's company without going through the
                    // listener.
                    Bundle b = new Bundle();
                    b.putParcelable("myComInfoModel", item);
                    context.startActivity(new Intent(context,
                            AddAndEditComActivity.class).putExtras(b));
                }
            });
            // A row tap outside the edit area is reported with the position read at tap time.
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

    public void setListener(ItemListener<MyComInfoModel> listener) {
        this.listener = listener;
    }
}
