/*
 * Renders a spec picker for one service. View type 0 rows show a property name, and type 1 rows
 * show one candidate value of a property. For each value row, selectValue checks whether putting
 * that value into the current selection in props matches some SKU in info's SKU list. Values with
 * no match are drawn disabled, the value equal to the current sku's spec is highlighted, and other
 * matching values are drawn normal. A tap on a matching value reports the matched SKU index
 * through valueListener, but sku and props change only through setSku and setProps.
 */
package com.garnevex.ysb.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garnevex.ysb.R;
import com.garnevex.ysb.model.comservice.ServicePropModel;
import com.garnevex.ysb.model.comservice.ServiceSkuModel;
import com.garnevex.ysb.model.comservice.ServiceValueModel;
import com.garnevex.ysb.model.main.ComServiceInfoModel;

import app.core.base.listener.ItemListener;
import app.log.LoggerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品参数列表
 */
public class ServicePropAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final String tag = "ServicePropAdapter";
    public ItemListener<ServicePropModel> listener;
    public ItemListener<Integer> valueListener;
    /**
     * info supplies the SKU list that selectValue scans.
     */
    public ComServiceInfoModel info;
    /**
     * sku is the currently chosen SKU, and its spec at a value's property position decides which
     * value is highlighted.
     */
    public ServiceSkuModel sku;
    /**
     * props is the current selection, one entry per property position, and its size is the number
     * of specs a SKU must match.
     */
    public List<ServicePropModel> props;

    public ServicePropAdapter(Context mContext, List<MultiItemEntity> data, ComServiceInfoModel info, ServiceSkuModel sku, List<ServicePropModel> props) {
        super(data);
        this.sku = sku;
        this.info = info;
        this.props = props;
        addItemType(0, R.layout.item_service_prop_prop);
        addItemType(1, R.layout.item_service_prop_values);
    }

    public void setSku(ServiceSkuModel sku){
        this.sku=sku;
    }
    public void setProps(List<ServicePropModel> props){
       this.props=props;
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                ServicePropModel model = (ServicePropModel) item;
                helper.setText(R.id.tv_title, model.getPropName());
                helper.itemView.setOnClickListener(v -> {
                    int i = helper.getAdapterPosition();
                    LoggerHolder.getLogger().info(tag, "TYPE_LEVEL_0 item pos: " + i);
                    listener.onItemClick(i, 0, model);
                });
                break;
            case 1:
                ServiceValueModel valueModel = (ServiceValueModel) item;
                helper.setText(R.id.tv_values, valueModel.getValue());
                // With isClick false, selectValue only checks for a match and calls no listener.
                if (selectValue(valueModel, false, -1)) {

                    // This compares against the current SKU's spec at this value's property
                    // position, so that position must be a valid index into both sku.getSpecsObj()
                    // and props.
                    if (sku.getSpecsObj().get(valueModel.getPropPosition()).getPropValue().equals(valueModel.getValue())) {
                        helper.setBackgroundResource(R.id.tv_values, R.drawable.bg_select_p);
                        helper.setTextColorRes(R.id.tv_values, R.color.colorPrimary);
                    } else {
                        helper.setBackgroundResource(R.id.tv_values, R.drawable.bg_select_n);
                        helper.setTextColorRes(R.id.tv_values, R.color.colorTextLevel1);
                    }

                    helper.itemView.setOnClickListener(v -> {
                        int i = helper.getAdapterPosition();
                        LoggerHolder.getLogger().info(tag, "TYPE_LEVEL_1  item pos: " + i);
                        selectValue(valueModel, true, i);
                    });
                } else {
                    helper.setBackgroundResource(R.id.tv_values, R.drawable.bg_select_no);
                    helper.setTextColorRes(R.id.tv_values, R.color.colorTextLevel1);
                    // A disabled value still gets a handler that only logs, which replaces a
                    // reporting handler a recycled row may carry from an earlier bind.
                    helper.itemView.setOnClickListener(v -> {
                        int i = helper.getAdapterPosition();
                        LoggerHolder.getLogger().info(tag, "TYPE_LEVEL_1  item pos: " + i);
                    });
                }
                break;
        }
    }

    public void setListeners(ItemListener<ServicePropModel> listener, ItemListener<Integer> valueListener) {
        this.listener = listener;
        this.valueListener = valueListener;
    }

    /**
     * 判断以该取值替换对应规格后是否存在匹配的 SKU，点击时回调匹配 SKU 的下标
     */
    public boolean selectValue(ServiceValueModel model, boolean isClick, int position) {

        int num = 0;
        // The selection is copied so that swapping in the candidate value does not change props
        // itself.
        List<ServicePropModel> tempProps = new ArrayList<>();
        tempProps.addAll(props);
        ServicePropModel temp = new ServicePropModel();
        temp.setPropName(model.getName());
        temp.setPropValue(model.getValue());
        // The candidate replaces the selection at its property position, and a position outside
        // props throws.
        tempProps.set(model.getPropPosition(), temp);

        // SKUs are scanned in list order and the first match wins, so its index is the one
        // reported.
        for (int i = 0; i < info.getSkuList().size(); i++) {

            num = 0;
            ServiceSkuModel information = info.getSkuList().get(i);

            // This counts the spec positions where the SKU's value equals the trial selection's
            // value. tempProps needs at least as many entries as the SKU has specs.
            for (int j = 0; j < information.getSpecsObj().size(); j++) {
                if (information.getSpecsObj().get(j).getPropValue().equals(tempProps.get(j).getPropValue())) {
                    num = num + 1;
                }
            }

            // A SKU matches when every property agrees. For example, with props [Red, Large] and
            // candidate Blue at position 0, the trial is [Blue, Large]. A SKU [Blue, Large] counts
            // 2, equals props.size() and matches, while [Blue, Small] counts 1 and does not.
            if (num == props.size()) {
                if (isClick) {
                    // position is the clicked row's adapter position, and the last argument is the
                    // matching SKU's index in the SKU list.
                    valueListener.onItemClick(position, 1, i);
                }
                return true;
            }
        }
        // This is reached when no SKU matches, including when the SKU list is empty.
        return false;
    }
}
