/*
 * Connects the seven TransferPayActivity view fields after the superclass binds its own, and
 * clears them again. The constructor looks up each id in source and casts the view to the field's
 * type. unbind nulls these fields first and then hands off to the superclass.
 */
package com.garnevex.ysb.ui.comservice;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseActivity_ViewBinding;
import com.garnevex.ysb.views.ClearTextEditText;

public class TransferPayActivity_ViewBinding extends BaseActivity_ViewBinding {
    public TransferPayActivity target;

    public TransferPayActivity_ViewBinding(TransferPayActivity target, View source) {
        // The superclass binds the base activity's views, such as the back button used in
        // bindListeners, before the fields declared here.
        super(target, source);

        this.target = target;

        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", ClearTextEditText.class);
        target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", ClearTextEditText.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", ClearTextEditText.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        target.nScrollView = Utils.findRequiredViewAsType(source, R.id.nScrollView, "field 'nScrollView'", NestedScrollView.class);
        target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
    }

    @Override
    public void unbind() {
        TransferPayActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAmount = null;
        target.etAccount = null;
        target.etNo = null;
        target.etRemarks = null;
        target.tvCopy = null;
        target.nScrollView = null;
        target.btnApply = null;

        // The superclass unbind runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
