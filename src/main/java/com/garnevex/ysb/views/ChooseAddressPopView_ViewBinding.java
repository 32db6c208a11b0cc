/*
 * Connects the address dialog's seven view fields to the views in its inflated layout. Unlike the
 * settings binding, it has no base binding, so it handles only these fields. The constructor finds
 * each view by id and checks its type. unbind nulls each field and refuses a second call.
 */
package com.garnevex.ysb.views;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnevex.ysb.R;

public class ChooseAddressPopView_ViewBinding implements Unbinder {

    public ChooseAddressPopView target;

    public ChooseAddressPopView_ViewBinding(ChooseAddressPopView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has a
        // different type, using the quoted field name in its message.
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        target.containerToolbar = Utils.findRequiredViewAsType(source, R.id.container_toolbar, "field 'containerToolbar'", RelativeLayout.class);
        target.pickerPro = Utils.findRequiredViewAsType(source, R.id.picker_pro, "field 'pickerPro'", WheelView.class);
        target.pickerCity = Utils.findRequiredViewAsType(source, R.id.picker_city, "field 'pickerCity'", WheelView.class);
        target.pickerDis = Utils.findRequiredViewAsType(source, R.id.picker_dis, "field 'pickerDis'", WheelView.class);
        target.pickerStreet = Utils.findRequiredViewAsType(source, R.id.picker_street, "field 'pickerStreet'", WheelView.class);
    }

    @Override
    public void unbind() {
        ChooseAddressPopView target = this.target;
        // target is cleared before the fields, so any later unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCancel = null;
        target.btnConfirm = null;
        target.containerToolbar = null;
        target.pickerPro = null;
        target.pickerCity = null;
        target.pickerDis = null;
        target.pickerStreet = null;
    }

}
