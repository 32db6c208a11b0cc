package com.garnevex.ysb.ui.mine;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseActivity_ViewBinding;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Binds the four setting views on top of the base bindings. unbind clears them again.
 */
public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {

    public SettingActivity target26;

    public SettingActivity_ViewBinding(SettingActivity target26, View source) {
        super(target26, source);
        this.target26 = target26;
        target26.llChangeMobile = Utils.findRequiredViewAsType(source, R.id.ll_change_mobile, "field 'llChangeMobile'", LinearLayoutCompat.class);
        target26.llLogout = Utils.findRequiredViewAsType(source, R.id.ll_logout, "field 'llLogout'", LinearLayoutCompat.class);
        target26.nScrollView = Utils.findRequiredViewAsType(source, R.id.nScrollView, "field 'nScrollView'", NestedScrollView.class);
        target26.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrFrameLayout.class);
    }

    @Override
    public void unbind() {
        SettingActivity target26 = this.target26;
        // The target is nulled on the first call, so a second unbind throws.
        if (target26 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target26 = null;

        // This class's fields are cleared before super.unbind releases the base class bindings.
        target26.llChangeMobile = null;
        target26.llLogout = null;
        target26.nScrollView = null;
        target26.ptrFrame = null;

        super.unbind();
    }

}
