/*
 * Draws OperateRecordModel items as a timeline. Each row splits the record's createTime into date
 * and time text, shows its content, and sets the connector lines and the point by its position.
 * The first row has no upper line and uses a different point drawable, and the last row has no
 * lower line. records keeps the list so the last row can be found.
 */
package com.garnevex.ysb.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garnevex.ysb.R;
import com.garnevex.ysb.model.mine.OperateRecordModel;

import app.log.LoggerHolder;

import java.util.List;

public class ComOrderOperateAdapter extends BaseQuickAdapter<OperateRecordModel, BaseViewHolder> implements LoadMoreModule {
    public static String TAG = "ComOrderOperateAdapter";

    public List<OperateRecordModel> records;

    public ComOrderOperateAdapter(Context context, int layoutResId, List<OperateRecordModel> data) {
        super(layoutResId, data);
        this.records = data;
    }

    @Override
    public void convert(BaseViewHolder helper, OperateRecordModel item) {
        try {
            // Read once when the row is bound, and used by both the first-row and last-row checks
            // below.
            int position = helper.getAdapterPosition();

            helper.itemView.setOnClickListener(v -> {
            });

            // Shows the first 10 characters as the date and characters 11 to 18 as the time. A
            // createTime of 10 characters or fewer shows no date, and one of 18 or fewer shows no
            // time.
            helper.setText(R.id.tv_date, (item.getCreateTime() != null && item.getCreateTime().length()>10)?item.getCreateTime().substring(0,10):"")
                    .setText(R.id.tv_time, (item.getCreateTime() != null && item.getCreateTime().length()>18)?item.getCreateTime().substring(11,19):"")
                    .setText(R.id.tv_content, item.getContent());

            // A list with one row is both first and last, so that row shows neither connector
            // line.
            if (position == 0) {
                helper.setVisible(R.id.divider_up, false);
                helper.setBackgroundResource(R.id.divider_point, R.drawable.shape_corner_ponit_p);
            } else {
                helper.setVisible(R.id.divider_up, true);
                helper.setBackgroundResource(R.id.divider_point, R.drawable.shape_corner_ponit_n);
            }
            // records is the same list as the adapter's data, so its size matches the number of
            // rows.
            if (position == records.size() - 1) {
                helper.setVisible(R.id.divider_down, false);
            } else {
                helper.setVisible(R.id.divider_down, true);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            LoggerHolder.getLogger().error(TAG, helper.getAdapterPosition() + "\n" + ex.toString());
        }

    }
}
