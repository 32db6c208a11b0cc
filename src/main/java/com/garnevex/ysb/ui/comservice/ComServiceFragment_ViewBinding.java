/*
 * Binds a ComServiceFragment's views from a source view and clears them again on unbind. The
 * constructor first lets the base binding run, then fills two optional and three required view
 * fields. unbind() nulls those same five fields before the base class clears its own, and it may
 * run only once per binding.
 */
package com.garnevex.ysb.ui.comservice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseFragment_ViewBinding;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ComServiceFragment_ViewBinding extends BaseFragment_ViewBinding {
  public ComServiceFragment target;

  public ComServiceFragment_ViewBinding(ComServiceFragment target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookups leave the field null when the layout has no such id, so the fragment must
    // null-check ptrFrame and mRecyclerView; the required lookups below throw instead.
    target.ptrFrame = Utils.findOptionalViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrFrameLayout.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvSortDefault = Utils.findRequiredViewAsType(source, R.id.tv_sort_default, "field 'tvSortDefault'", TextView.class);
    target.tvSortPrice = Utils.findRequiredViewAsType(source, R.id.tv_sort_price, "field 'tvSortPrice'", TextView.class);
    target.tvSortSales = Utils.findRequiredViewAsType(source, R.id.tv_sort_sales, "field 'tvSortSales'", TextView.class);
  }

  @Override
  public void unbind() {
    ComServiceFragment target = this.target;
    // Clearing target first makes a second unbind() throw rather than silently null the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrFrame = null;
    target.mRecyclerView = null;
    target.tvSortDefault = null;
    target.tvSortPrice = null;
    target.tvSortSales = null;

    super.unbind();
  }
}
