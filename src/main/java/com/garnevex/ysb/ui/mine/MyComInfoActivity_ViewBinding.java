/*
 * ButterKnife view binding for MyComInfoActivity. The constructor lets the base binding run first,
 * then finds each view by id in source and stores it into the matching public field of the target.
 * findRequiredViewAsType throws when a view is missing or has a different type, naming the quoted
 * field in its message. unbind clears the same fields and then the base ones, and a second call
 * throws because target is already null.
 */
package com.garnevex.ysb.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseActivity_ViewBinding;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyComInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept only so that unbind can reach the activity. It is set to null there to mark the binding
   * as cleared.
   */
  public MyComInfoActivity target;

  public MyComInfoActivity_ViewBinding(MyComInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCer = Utils.findRequiredViewAsType(source, R.id.tv_cer, "field 'tvCer'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayoutCompat.class);
    target.tvLegalName = Utils.findRequiredViewAsType(source, R.id.tv_legal_name, "field 'tvLegalName'", TextView.class);
    target.tvLegalPhone = Utils.findRequiredViewAsType(source, R.id.tv_legal_phone, "field 'tvLegalPhone'", TextView.class);
    target.tvLegalId = Utils.findRequiredViewAsType(source, R.id.tv_legal_id, "field 'tvLegalId'", TextView.class);
    target.tvChooseAddr = Utils.findRequiredViewAsType(source, R.id.tv_choose_addr, "field 'tvChooseAddr'", TextView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", Button.class);
    target.btnVer = Utils.findRequiredViewAsType(source, R.id.btn_ver, "field 'btnVer'", Button.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayoutCompat.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDel'", Button.class);
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.nScrollView, "field 'nScrollView'", NestedScrollView.class);
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    MyComInfoActivity target = this.target;
    // target is null only after an earlier unbind, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCer = null;
    target.tvCode = null;
    target.tvEdit = null;
    target.llEdit = null;
    target.tvLegalName = null;
    target.tvLegalPhone = null;
    target.tvLegalId = null;
    target.tvChooseAddr = null;
    target.btnEdit = null;
    target.btnVer = null;
    target.llTips = null;
    target.btnDel = null;
    target.nScrollView = null;
    target.ptrFrame = null;

    // Base-class fields are cleared after this class's own.
    super.unbind();
  }
}
