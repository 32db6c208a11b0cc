package com.garnevex.ysb.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseActivity_ViewBinding;

/**
 * Adds this screen's views to the bindings the base class makes.
 */
public class ConfirmCreditActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ConfirmCreditActivity target20;

  public ConfirmCreditActivity_ViewBinding(ConfirmCreditActivity target20, View source) {
    // The base bindings are made first.
    super(target20, source);

    this.target20 = target20;

    // Each lookup throws if the id is missing or has the wrong type.
    target20.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target20.nScrollView = Utils.findRequiredViewAsType(source, R.id.nScrollView, "field 'nScrollView'", NestedScrollView.class);
    target20.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target20.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
  }

  @Override
  public void unbind() {
    ConfirmCreditActivity target20 = this.target20;
    // A repeated unbind throws.
    if (target20 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target20 = null;

    target20.mRecyclerView = null;
    target20.nScrollView = null;
    target20.tvNumber = null;
    target20.btnApply = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
