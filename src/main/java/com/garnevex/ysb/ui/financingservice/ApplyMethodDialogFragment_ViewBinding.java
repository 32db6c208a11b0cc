/*
 * Connects ApplyMethodDialogFragment to its layout. The constructor looks up each of the six views
 * by id in the given root view and stores it in the matching public field of the fragment, and
 * unbind clears those fields again. The constructor must run before the fragment touches any view
 * field, and unbind may run only once.
 */
package com.garnevex.ysb.ui.financingservice;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garnevex.ysb.R;

public class ApplyMethodDialogFragment_ViewBinding implements Unbinder {
  public ApplyMethodDialogFragment target;

  public ApplyMethodDialogFragment_ViewBinding(ApplyMethodDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found or the view has another type; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTopView = Utils.findRequiredViewAsType(source, R.id.ll_top_view, "field 'llTopView'", LinearLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.navigationFinancingService = Utils.findRequiredViewAsType(source, R.id.navigation_financing_service, "field 'navigationFinancingService'", LinearLayout.class);
    target.btnToOrder = Utils.findRequiredViewAsType(source, R.id.btn_to_order, "field 'btnToOrder'", Button.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRCode'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ApplyMethodDialogFragment target = this.target;
    // A second unbind finds the target already cleared and throws rather than repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llTopView = null;
    target.tvDes = null;
    target.navigationFinancingService = null;
    target.btnToOrder = null;
    target.ivQRCode = null;
  }
}
