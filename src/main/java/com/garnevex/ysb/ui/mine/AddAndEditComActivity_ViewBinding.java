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
  public AddAndEditComActivity target19;

  public AddAndEditComActivity_ViewBinding(AddAndEditComActivity target19, View source) {
    super(target19, source);

    this.target19 = target19;

    target19.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearTextEditText.class);
    target19.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearTextEditText.class);
    target19.etLegalName = Utils.findRequiredViewAsType(source, R.id.et_legal_name, "field 'etLegalName'", ClearTextEditText.class);
    target19.etLegalId = Utils.findRequiredViewAsType(source, R.id.et_legal_id, "field 'etLegalId'", ClearTextEditText.class);
    target19.etLegalPhone = Utils.findRequiredViewAsType(source, R.id.et_legal_phone, "field 'etLegalPhone'", ClearTextEditText.class);
    target19.etChooseAddr = Utils.findRequiredViewAsType(source, R.id.et_choose_addr, "field 'etChooseAddr'", EditText.class);
    target19.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    target19.nScrollView = Utils.findRequiredViewAsType(source, R.id.nScrollView, "field 'nScrollView'", NestedScrollView.class);
    target19.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrFrameLayout.class);
    target19.llChooseAddr = Utils.findRequiredViewAsType(source, R.id.ll_choose_addr, "field 'llChooseAddr'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    AddAndEditComActivity target19 = this.target19;
    if (target19 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target19 = null;

    target19.etName = null;
    target19.etCode = null;
    target19.etLegalName = null;
    target19.etLegalId = null;
    target19.etLegalPhone = null;
    target19.etChooseAddr = null;
    target19.btnAdd = null;
    target19.nScrollView = null;
    target19.ptrFrame = null;
    target19.llChooseAddr = null;

    super.unbind();
  }
}
