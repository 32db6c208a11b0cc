/*
 * Binds and unbinds CancelAccountActivity's views for ButterKnife. After the base binding runs,
 * the constructor looks up the three views in the source view and stores them in the activity's
 * public fields. unbind nulls those fields again before the base class releases its own.
 */
package com.garnevex.ysb.ui.mine;

import android.view.View;

import butterknife.internal.Utils;

import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseActivity_ViewBinding;

public class CancelAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
    public CancelAccountActivity target;

    public CancelAccountActivity_ViewBinding(CancelAccountActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type.
        target.llLogout = Utils.findRequiredViewAsType(source, R.id.ll_logout, "field 'llLogout'", androidx.appcompat.widget.LinearLayoutCompat.class);
        target.nScrollView = Utils.findRequiredViewAsType(source, R.id.nScrollView, "field 'nScrollView'", androidx.core.widget.NestedScrollView.class);
        target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", in.srain.cube.views.ptr.PtrFrameLayout.class);
    }

    @Override
    public void unbind() {
        CancelAccountActivity target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llLogout = null;
        target.nScrollView = null;
        target.ptrFrame = null;

        super.unbind();
    }
}
