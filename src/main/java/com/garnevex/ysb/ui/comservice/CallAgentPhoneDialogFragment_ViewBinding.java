/*
 * Binds the dialog's six view fields from a root view and clears them again on unbind.
 */
package com.garnevex.ysb.ui.comservice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garnevex.ysb.R;

public class CallAgentPhoneDialogFragment_ViewBinding implements Unbinder {
  public CallAgentPhoneDialogFragment target;

  public CallAgentPhoneDialogFragment_ViewBinding(CallAgentPhoneDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent from the view
    // or the view found is not of the given class.
    target.llTopView = Utils.findRequiredViewAsType(source, R.id.ll_top_view, "field 'llTopView'", LinearLayout.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", SimpleDraweeView.class);
    target.tvMobile1 = Utils.findRequiredViewAsType(source, R.id.tv_mobile_1, "field 'tvMobile1'", TextView.class);
    target.tvMobile2 = Utils.findRequiredViewAsType(source, R.id.tv_mobile_2, "field 'tvMobile2'", TextView.class);
    target.navigationFinancingService = Utils.findRequiredViewAsType(source, R.id.navigation_financing_service, "field 'navigationFinancingService'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CallAgentPhoneDialogFragment target = this.target;
    // A second unbind throws. The target is cleared first so the binding releases the fragment,
    // then every view field is nulled so the fragment no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTopView = null;
    target.ivQrCode = null;
    target.tvMobile1 = null;
    target.tvMobile2 = null;
    target.navigationFinancingService = null;
    target.ivClose = null;
  }
}
