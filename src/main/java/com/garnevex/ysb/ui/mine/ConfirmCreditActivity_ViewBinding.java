/*
 * Binds the credit confirmation screen's list, scroll container, count label and apply button into
 * the activity's fields on top of the base activity binding. Unbind clears these fields and then
 * delegates to the base binding.
 */
package com.garnevex.ysb.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseActivity_ViewBinding;

public class ConfirmCreditActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ConfirmCreditActivity target;

  public ConfirmCreditActivity_ViewBinding(ConfirmCreditActivity target, View source) {
    // The base binding runs first and binds the views shared with every base activity, such as the
    // back button used by the activity.
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.nScrollView, "field 'nScrollView'", NestedScrollView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
  }

  @Override
  public void unbind() {
    ConfirmCreditActivity target = this.target;
    // Throws if unbind was already called, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.nScrollView = null;
    target.tvNumber = null;
    target.btnApply = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
