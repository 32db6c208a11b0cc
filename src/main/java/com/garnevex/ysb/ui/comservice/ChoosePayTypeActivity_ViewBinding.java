/*
 * Binds the payment screen's nine view fields on top of the views bound by the base activity
 * binding, and releases both sets on unbind.
 */
package com.garnevex.ysb.ui.comservice;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseActivity_ViewBinding;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ChoosePayTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ChoosePayTypeActivity target;

  public ChoosePayTypeActivity_ViewBinding(ChoosePayTypeActivity target, View source) {
    // The base binding runs first, so its fields are set before this class's lookups. Each lookup
    // throws, naming the quoted field, if the id is missing or the view is of another class.
    super(target, source);

    this.target = target;

    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.llAlia = Utils.findRequiredViewAsType(source, R.id.ll_alia, "field 'llAlia'", LinearLayoutCompat.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayoutCompat.class);
    target.llTrans = Utils.findRequiredViewAsType(source, R.id.ll_trans, "field 'llTrans'", LinearLayoutCompat.class);
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.nScrollView, "field 'nScrollView'", NestedScrollView.class);
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrFrameLayout.class);
    target.tvAli = Utils.findRequiredViewAsType(source, R.id.tv_ali, "field 'tvAli'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoosePayTypeActivity target = this.target;
    // Unbinding twice throws. This class clears its own fields before super.unbind() releases the
    // base ones, the reverse of the binding order.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.llAlia = null;
    target.llWechat = null;
    target.llTrans = null;
    target.nScrollView = null;
    target.ptrFrame = null;
    target.tvAli = null;
    target.tvWx = null;
    target.tvTransfer = null;

    super.unbind();
  }
}
