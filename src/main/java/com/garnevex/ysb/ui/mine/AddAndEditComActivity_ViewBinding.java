package com.garnevex.ysb.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseActivity_ViewBinding;
import com.garnevex.ysb.views.ClearTextEditText;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class AddAndEditComActivity_ViewBinding extends BaseActivity_ViewBinding {
  public AddAndEditComActivity target;

  public AddAndEditComActivity_ViewBinding(AddAndEditComActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearTextEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearTextEditText.class);
    target.etLegalName = Utils.findRequiredViewAsType(source, R.id.et_legal_name, "field 'etLegalName'", ClearTextEditText.class);
    target.etLegalId = Utils.findRequiredViewAsType(source, R.id.et_legal_id, "field 'etLegalId'", ClearTextEditText.class);
    target.etLegalPhone = Utils.findRequiredViewAsType(source, R.id.et_legal_phone, "field 'etLegalPhone'", ClearTextEditText.class);
    target.etChooseAddr = Utils.findRequiredViewAsType(source, R.id.et_choose_addr, "field 'etChooseAddr'", EditText.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.nScrollView, "field 'nScrollView'", NestedScrollView.class);
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrFrameLayout.class);
    target.llChooseAddr = Utils.findRequiredViewAsType(source, R.id.ll_choose_addr, "field 'llChooseAddr'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    AddAndEditComActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCode = null;
    target.etLegalName = null;
    target.etLegalId = null;
    target.etLegalPhone = null;
    target.etChooseAddr = null;
    target.btnAdd = null;
    target.nScrollView = null;
    target.ptrFrame = null;
    target.llChooseAddr = null;

    super.unbind();
  }
}
