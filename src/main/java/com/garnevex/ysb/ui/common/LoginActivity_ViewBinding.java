/*
 * Binds LoginActivity's form and agreement views after the base binding has filled the title-bar
 * fields, and clears both levels on unbind. Unlike the base lookups, every lookup here is
 * required, so a layout missing any of these ids fails at bind time instead of leaving a null
 * field.
 */
package com.garnevex.ysb.ui.common;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseActivity_ViewBinding;
import com.garnevex.ysb.views.ClearTextEditText;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  public LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    // The base constructor runs first, so the title-bar fields are in place before the login
    // fields are looked up.
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given class, and
    // the quoted field name is put into that error.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearTextEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearTextEditText.class);
    target.btnCode = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btnCode'", Button.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.nScrollView, "field 'nScrollView'", NestedScrollView.class);
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrFrameLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayoutCompat.class);
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", AppCompatImageView.class);
    target.tvPrivate = Utils.findRequiredViewAsType(source, R.id.tv_private, "field 'tvPrivate'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
  }

  @Override
  public void unbind() {
    // Uses its own target field; the base class keeps its own. Each level checks for a
    // second unbind and clears only its own fields.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etCode = null;
    target.btnCode = null;
    target.btnLogin = null;
    target.nScrollView = null;
    target.ptrFrame = null;
    target.container = null;
    target.ivAgree = null;
    target.tvPrivate = null;
    target.tvService = null;

    // The base unbind runs last and clears the title-bar fields. Because this level checks first,
    // a repeated unbind fails here before reaching the base.
    super.unbind();
  }
}
