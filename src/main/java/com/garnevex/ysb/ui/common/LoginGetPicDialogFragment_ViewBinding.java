/*
 * Connects the views of LoginGetPicDialogFragment's layout to that fragment's fields and clears
 * them again on unbind. The constructor needs the inflated root as source; unbind may run only
 * once, and the fields are null afterwards.
 */
package com.garnevex.ysb.ui.common;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnevex.ysb.R;
import com.garnevex.ysb.views.ClearTextEditText;

public class LoginGetPicDialogFragment_ViewBinding implements Unbinder {
    public LoginGetPicDialogFragment target;

    public LoginGetPicDialogFragment_ViewBinding(LoginGetPicDialogFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if an id is missing from source or its view
        // has another type. The quoted field name only appears in that error message.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayoutCompat.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearTextEditText.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        target.ivCodePic = Utils.findRequiredViewAsType(source, R.id.iv_code_pic, "field 'ivCodePic'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        LoginGetPicDialogFragment target = this.target;
        // A second unbind finds target already nulled and throws, rather than clearing the fields
        // silently again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be collected while the fragment itself lives
        // on.
        target.container = null;
        target.ivClose = null;
        target.etCode = null;
        target.btnConfirm = null;
        target.ivCodePic = null;
    }
}
