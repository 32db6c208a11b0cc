/*
 * Shows a mixed list with two row types. Type 0 rows are CreditFixInfoModel entries showing their
 * number, a no-attachment hint and a success mark. Type 1 rows are AttachModel files showing a
 * name and an extension. The constructor gives each type its own layout, and setListeners gives
 * each its own listener. convert picks the cast from the row's view type, so each item has to
 * report the type that matches its class.
 */
package com.garnevex.ysb.adapter;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garnevex.ysb.R;
import com.garnevex.ysb.model.mine.AttachModel;
import com.garnevex.ysb.model.mine.CreditFixInfoModel;

import app.config.ApiUrls;
import app.core.base.listener.ItemListener;
import app.log.LoggerHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class CreditAttAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final String TAG = "CreditAttAdapter";

    public ItemListener<CreditFixInfoModel> fixListener;
    public ItemListener<AttachModel> attachListener;

    public CreditAttAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        // Only types 0 and 1 get a layout, and convert's default branch binds nothing for any
        // other type.
        addItemType(0, R.layout.item_com_service_credit);
        addItemType(1, R.layout.item_com_service_atta);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                CreditFixInfoModel fixInfo = (CreditFixInfoModel) item;
                helper.setText(R.id.tv_title, fixInfo.getPunishSn()!=null?fixInfo.getPunishSn():"无文书号");
                // Only the first row hides its upper connector.
                if (helper.getAdapterPosition() == 0) {
                    helper.setGone(R.id.divider_up, true);
                } else {
                    helper.setVisible(R.id.divider_up, true);
                }
                // A needMaterial of 1 removes the no-attachment label, and any other value shows
                // it.
                if (fixInfo.getNeedMaterial() == 1) {
                    helper.setGone(R.id.tv_no_att, true);
                } else {
                    helper.setVisible(R.id.tv_no_att, true);
                }
                // Status 2 shows the success icon and text, and every other status removes them.
                if (fixInfo.getStatus() == 2) {
                    helper.setVisible(R.id.iv_succ, true);
                    helper.setVisible(R.id.tv_succ, true);
                } else {
                    helper.setGone(R.id.iv_succ, true);
                    helper.setGone(R.id.tv_succ, true);
                }

                // The lambda keeps the fixInfo bound at this time, while the position is read when
                // the row is tapped.
                helper.itemView.setOnClickListener(v -> {
                    int position = helper.getAdapterPosition();
                    LoggerHolder.getLogger().debug(TAG, "TYPE_LEVEL_0 item pos: " + position);
                    fixListener.onItemClick(position, 0, fixInfo);
                });
                break;

            case 1:
                AttachModel att = (AttachModel) item;
                try {
                    // The extension is taken from the URL-encoded full URL, so a URL ending in
                    // "report.pdf" shows the name followed by ".pdf". When no extension is found,
                    // the name ends with a bare dot. A null name shows "文件为空".
                    helper.setText(R.id.tv_file_name, att.getName()!=null?att.getName()+"."+MimeTypeMap.getFileExtensionFromUrl(URLEncoder.encode(ApiUrls.creditBaseUrl+att.getUrl(), "UTF-8")):"文件为空");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always supported on the platform, so this branch is not expected to
                    // run.
                    e.printStackTrace();
                }
                helper.itemView.setOnClickListener(v -> {
                    int position = helper.getAdapterPosition();
                    LoggerHolder.getLogger().debug(TAG, "TYPE_LEVEL_1  item pos: " + position);
                    attachListener.onItemClick(position, 1, att);
                });
                break;

            default:
                break;
        }

    }

    public void setListeners(ItemListener<CreditFixInfoModel> fixListener, ItemListener<AttachModel> attachListener) {
        this.fixListener = fixListener;
        this.attachListener = attachListener;
    }
}
