/*
 * Binds PaySuccActivity's buttons, recycler view, scroll view and success label by id into its
 * public fields, and unbind sets them back to null. The constructor calls BaseActivity_ViewBinding
 * first, then looks up each view and checks its type, failing if a required one is missing. unbind
 * throws if bindings were already cleared, and calls the parent's unbind after clearing its own
 * fields.
 */
package com.garnevex.ysb.ui.comservice;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseActivity_ViewBinding;

public class PaySuccActivity_ViewBinding extends BaseActivity_ViewBinding {
  public PaySuccActivity target;

  public PaySuccActivity_ViewBinding(PaySuccActivity target, View source) {
    super(target, source);

    this.target = target;

    target.btnBackMain = Utils.findRequiredViewAsType(source, R.id.btn_back_main, "field 'btnBackMain'", Button.class);

    target.btnToOrder = Utils.findRequiredViewAsType(source, R.id.btn_to_order, "field 'btnToOrder'", Button.class);

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);

    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.nScrollView, "field 'nScrollView'", NestedScrollView.class);


    target.tvSucc = Utils.findRequiredViewAsType(source, R.id.tv_succ, "field 'tvSucc'", TextView.class);

  }

  @Override
  public void unbind() {
    PaySuccActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind fail on the null check above.
    this.target = null;

    target.btnBackMain = null;

    target.btnToOrder = null;

    target.mRecyclerView = null;

    target.nScrollView = null;


    target.tvSucc = null;

    super.unbind();
  }
}
