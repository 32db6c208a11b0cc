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
  public LoginActivity target2;

  public LoginActivity_ViewBinding(LoginActivity target2, View source) {
    // The base binding runs first and fills the optional title-bar fields. This class then adds
    // the login views.
    super(target2, source);

    this.target2 = target2;

    // Required lookups: the layout must contain every one of these ids, or binding throws when the
    // screen is created.
    target2.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearTextEditText.class);
    target2.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearTextEditText.class);
    target2.btnCode = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btnCode'", Button.class);
    target2.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target2.nScrollView = Utils.findRequiredViewAsType(source, R.id.nScrollView, "field 'nScrollView'", NestedScrollView.class);
    target2.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrFrameLayout.class);
    target2.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayoutCompat.class);
    target2.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", AppCompatImageView.class);
    target2.tvPrivate = Utils.findRequiredViewAsType(source, R.id.tv_private, "field 'tvPrivate'", TextView.class);
    target2.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
  }

  @Override
  public void unbind() {
    // Uses its own target2 field so the base class keeps its own target. Each level checks for a
    // second unbind and clears only its own fields.
    LoginActivity target2 = this.target2;
    if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target2.etMobile = null;
    target2.etCode = null;
    target2.btnCode = null;
    target2.btnLogin = null;
    target2.nScrollView = null;
    target2.ptrFrame = null;
    target2.container = null;
    target2.ivAgree = null;
    target2.tvPrivate = null;
    target2.tvService = null;

    // The base fields are cleared last, after the subclass fields.
    super.unbind();
  }
}
