/*
 * Binds the financing apply screen's views from a layout root onto public fields of
 * FinancingApplyActivity, and clears them again on unbind. Every lookup is required, so the
 * constructor can only run once the layout under source contains each id. unbind may be called
 * only once.
 */
package com.garnevex.ysb.ui.financingservice;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseActivity_ViewBinding;
import com.garnevex.ysb.views.ClearTextEditText;

public class FinancingApplyActivity_ViewBinding extends BaseActivity_ViewBinding {
  public FinancingApplyActivity target;

  /**
   * super runs first so the base binding sets up its own views before the fields below. Each
   * lookup throws if the id is absent or the view is not of the given class, and the quoted field
   * name appears in that error message.
   */
  public FinancingApplyActivity_ViewBinding(FinancingApplyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", ClearTextEditText.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", ClearTextEditText.class);
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.nScrollView, "field 'nScrollView'", NestedScrollView.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
    target.llApply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'llApply'", LinearLayoutCompat.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayoutCompat.class);
    target.fileRecyclerView = Utils.findRequiredViewAsType(source, R.id.fileRecyclerView, "field 'fileRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field is cleared before anything else, so a second unbind finds
    // null and throws instead of touching a released activity.
    FinancingApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the activity's views be collected after unbind. The base
    // class is unbound last, the reverse of the constructor's order.
    target.tvName = null;
    target.tvCompany = null;
    target.etAmount = null;
    target.etDate = null;
    target.nScrollView = null;
    target.btnApply = null;
    target.llApply = null;
    target.container = null;
    target.fileRecyclerView = null;

    super.unbind();
  }
}
