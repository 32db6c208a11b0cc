/*
 * Connects each view field of ServiceSKUDialogFragment to its view in the inflated layout, and
 * clears those fields again. The constructor looks up every id in source and casts the view to the
 * field's type. unbind sets all ten fields to null, and it may run only once, since it clears
 * target first.
 */
package com.garnevex.ysb.ui.comservice;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garnevex.ysb.R;

public class ServiceSKUDialogFragment_ViewBinding implements Unbinder {
    public ServiceSKUDialogFragment target;

    public ServiceSKUDialogFragment_ViewBinding(ServiceSKUDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
        target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", SimpleDraweeView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvProp = Utils.findRequiredViewAsType(source, R.id.tv_prop, "field 'tvProp'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvSubtract = Utils.findRequiredViewAsType(source, R.id.tv_subtract, "field 'tvSubtract'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvPlus = Utils.findRequiredViewAsType(source, R.id.tv_plus, "field 'tvPlus'", TextView.class);
        target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayoutCompat.class);
    }

    @Override
    public void unbind() {
        ServiceSKUDialogFragment target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.ivProduct = null;
        target.tvPrice = null;
        target.tvProp = null;
        target.mRecyclerView = null;
        target.tvSubtract = null;
        target.tvNumber = null;
        target.tvPlus = null;
        target.btnApply = null;
        target.container = null;
    }
}
