/*
 * Shows CreditFixInfoModel items as rows that open and close. The title is getPunishSn and the
 * body is getPunishFact, each with fallback text when null. isEx decides between the open and
 * closed styling. A tap flips that flag on the item in items and makes the adapter bind only that
 * row again.
 */
package com.garnevex.ysb.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garnevex.ysb.R;
import com.garnevex.ysb.model.mine.CreditFixInfoModel;

import app.log.LoggerHolder;

import java.util.List;

public class ConfirmCreditListAdapter  extends BaseQuickAdapter<CreditFixInfoModel, BaseViewHolder> {
    public static String TAG = "ConfirmCreditListAdapter";

    public List<CreditFixInfoModel> items;

    public ConfirmCreditListAdapter(Context context, int layoutResId, List<CreditFixInfoModel> data) {
        super(layoutResId, data);
        this.items = data;
    }

    @Override
    public void convert(BaseViewHolder helper, CreditFixInfoModel item) {
        try {
            helper.setText(R.id.tv_title, item.getPunishSn()!=null?item.getPunishSn():"无文书号")
            .setText(R.id.tv_content, item.getPunishFact()!=null?item.getPunishFact():"无犯罪事实");

            // Open rows show the content and the arrow with the primary title colour. Closed rows
            // take both out of the layout with setGone rather than only hiding them.
            if (item.isEx()) {
                helper.setVisible(R.id.tv_content, true);
                helper.setVisible(R.id.ic_down, true);
                helper.setBackgroundResource(R.id.ll_title, R.drawable.bg_main_group);
                helper.setTextColorRes(R.id.tv_title, R.color.colorPrimary);
            } else {
                helper.setGone(R.id.tv_content, true);
                helper.setGone(R.id.ic_down, true);
                helper.setBackgroundResource(R.id.ll_title, R.drawable.bg_confirm_no_ex);
                helper.setTextColorRes(R.id.tv_title, R.color.colorTextLevel4);
            }

            helper.itemView.setOnClickListener(v -> {
                int pos = helper.getAdapterPosition();
                LoggerHolder.getLogger().debug(TAG, "item pos: " + pos);
                // The flag is flipped on the model rather than the view, so the state survives
                // view recycling, and notifyItemChanged then runs convert again to apply it. items
                // is the same list given to the base adapter.
                items.get(pos).setEx(!items.get(pos).isEx());
                notifyItemChanged(pos);
            });

        } catch (Exception ex) {
            ex.printStackTrace();
            LoggerHolder.getLogger().error(TAG, helper.getAdapterPosition() + "\n" + ex.toString());
        }

    }
}
