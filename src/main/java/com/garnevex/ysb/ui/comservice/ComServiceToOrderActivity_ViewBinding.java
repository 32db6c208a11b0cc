/*
 * Binds the order screen's views by id into ComServiceToOrderActivity's public fields, and unbind
 * clears them again. The constructor lets BaseActivity_ViewBinding bind the base fields first,
 * then looks up each view and checks its type. ButterKnife's Utils.findRequiredViewAsType throws
 * if a required view is missing. unbind may run only once and ends by calling the parent's unbind.
 */
package com.garnevex.ysb.ui.comservice;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseActivity_ViewBinding;
import com.garnevex.ysb.views.ClearTextEditText;

public class ComServiceToOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind, which sets it to null and uses that null to reject a second unbind.
   */
  public ComServiceToOrderActivity target;

  public ComServiceToOrderActivity_ViewBinding(ComServiceToOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup gives the field name as the description ButterKnife uses in its error when that
    // view is missing from the layout.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProp = Utils.findRequiredViewAsType(source, R.id.tv_prop, "field 'tvProp'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCom = Utils.findRequiredViewAsType(source, R.id.tv_com, "field 'tvCom'", TextView.class);
    target.tvSubtract = Utils.findRequiredViewAsType(source, R.id.tv_subtract, "field 'tvSubtract'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPlus = Utils.findRequiredViewAsType(source, R.id.tv_plus, "field 'tvPlus'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);

    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", ClearTextEditText.class);

    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.nScrollView, "field 'nScrollView'", NestedScrollView.class);

    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);

  }

  @Override
  public void unbind() {
    ComServiceToOrderActivity target = this.target;
    // The target is read and cleared before the fields are nulled, so a repeated unbind throws
    // right away instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduct = null;
    target.tvName = null;
    target.tvProp = null;
    target.tvPrice = null;
    target.tvCom = null;
    target.tvSubtract = null;
    target.tvNumber = null;
    target.tvPlus = null;
    target.tvAmount = null;

    target.etRemark = null;

    target.nScrollView = null;

    target.btnApply = null;

    // The parent unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
