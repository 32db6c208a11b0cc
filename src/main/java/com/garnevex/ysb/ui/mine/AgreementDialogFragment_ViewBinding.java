/*
 * Binds the agreement dialog's tab strip, bridge web view and cancel and confirm text views from
 * the inflated view into the fragment's fields, and clears them on unbind. The binder keeps the
 * fragment as its only state, and unbind must be called at most once.
 */
package com.garnevex.ysb.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.android.material.tabs.TabLayout;
import com.garnevex.ysb.R;

public class AgreementDialogFragment_ViewBinding implements Unbinder {
  public AgreementDialogFragment target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the requested type,
   * so the layout must contain all four ids.
   */
  public AgreementDialogFragment_ViewBinding(AgreementDialogFragment target, View source) {
    this.target = target;

    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    AgreementDialogFragment target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTab = null;
    target.webView = null;
    target.tvCancel = null;
    target.tvOk = null;
  }
}
