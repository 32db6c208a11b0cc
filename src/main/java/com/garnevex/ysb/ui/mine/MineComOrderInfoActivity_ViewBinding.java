/*
 * Binds the views of the company order detail screen onto a MineComOrderInfoActivity and releases
 * them again. The constructor first lets BaseActivity_ViewBinding bind the base views, then looks
 * up each of the screen's 17 views by id in the source view, casts it, and stores it in the
 * matching field of the target. unbind reverses this: it clears every one of those fields before
 * handing over to the base unbind. Its use is one-shot, because after unbind the target reference
 * is null and a second call fails.
 */
package com.garnevex.ysb.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseActivity_ViewBinding;

public class MineComOrderInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Only unbind reads and clears this reference, and its null state is what marks the bindings as
   * already released.
   */
  public MineComOrderInfoActivity target;

  public MineComOrderInfoActivity_ViewBinding(MineComOrderInfoActivity target, View source) {
    // The base binding runs first, so the base activity's views are in place before this class
    // assigns the detail-screen fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws instead of returning null when the id is missing from the
    // source view or the view has another type. The quoted field name is used only in that error
    // message.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.flowRecyclerView = Utils.findRequiredViewAsType(source, R.id.flowRecyclerView, "field 'flowRecyclerView'", RecyclerView.class);
    target.llFlow = Utils.findRequiredViewAsType(source, R.id.ll_flow, "field 'llFlow'", LinearLayout.class);
    target.attRecyclerView = Utils.findRequiredViewAsType(source, R.id.attRecyclerView, "field 'attRecyclerView'", RecyclerView.class);
    target.llAtt = Utils.findRequiredViewAsType(source, R.id.ll_att, "field 'llAtt'", LinearLayout.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProp = Utils.findRequiredViewAsType(source, R.id.tv_prop, "field 'tvProp'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderRecyclerView, "field 'orderRecyclerView'", RecyclerView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.btnCancelOrder = Utils.findRequiredViewAsType(source, R.id.btn_cancel_order, "field 'btnCancelOrder'", Button.class);
    target.btnCallAgent = Utils.findRequiredViewAsType(source, R.id.btn_call_agent, "field 'btnCallAgent'", Button.class);
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.nScrollView, "field 'nScrollView'", NestedScrollView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.btnCreditConfirm = Utils.findRequiredViewAsType(source, R.id.btn_credit_confirm, "field 'btnCreditConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything else. A repeated
    // unbind therefore hits the IllegalStateException instead of clearing fields a second time.
    MineComOrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.flowRecyclerView = null;
    target.llFlow = null;
    target.attRecyclerView = null;
    target.llAtt = null;
    target.ivProduct = null;
    target.tvName = null;
    target.tvProp = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.orderRecyclerView = null;
    target.llOrderInfo = null;
    target.btnCancelOrder = null;
    target.btnCallAgent = null;
    target.nScrollView = null;
    target.btnPay = null;
    target.btnCreditConfirm = null;

    // The base unbind runs last, after this class's own fields are cleared, which is the reverse
    // of the order used for binding.
    super.unbind();
  }
}
