/*
 * Connects the settings screen's four extra view fields to the views in its layout, after the base
 * binding has set up the fields it owns. The constructor looks up each required view by id and
 * type. unbind nulls these fields and then lets the base class clear its own. A second call to
 * unbind throws.
 */
package com.garnevex.ysb.ui.mine;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseActivity_ViewBinding;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {

    public SettingActivity target;

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        // The base binding runs first, so the inherited fields are bound before this class's own
        // fields.
        super(target, source);
        this.target = target;
        target.llChangeMobile = Utils.findRequiredViewAsType(source, R.id.ll_change_mobile, "field 'llChangeMobile'", LinearLayoutCompat.class);
        target.llLogout = Utils.findRequiredViewAsType(source, R.id.ll_logout, "field 'llLogout'", LinearLayoutCompat.class);
        target.nScrollView = Utils.findRequiredViewAsType(source, R.id.nScrollView, "field 'nScrollView'", NestedScrollView.class);
        target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrFrameLayout.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Clearing target first makes a repeated unbind fail fast with IllegalStateException
        // instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llChangeMobile = null;
        target.llLogout = null;
        target.nScrollView = null;
        target.ptrFrame = null;

        super.unbind();
    }

}
