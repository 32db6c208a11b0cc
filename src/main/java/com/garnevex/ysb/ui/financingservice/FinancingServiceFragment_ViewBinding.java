/*
 * Connects a FinancingServiceFragment to its pull-to-refresh frame and list views, and detaches
 * them again. Both lookups are optional, so either field stays null when the layout has no view
 * with that id. The base binding runs first on bind and last on unbind.
 */
package com.garnevex.ysb.ui.financingservice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseFragment_ViewBinding;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FinancingServiceFragment_ViewBinding extends BaseFragment_ViewBinding {
  public FinancingServiceFragment target;

  public FinancingServiceFragment_ViewBinding(FinancingServiceFragment target, View source) {
    super(target, source);
    this.target = target;

    target.ptrFrame = Utils.findOptionalViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrFrameLayout.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FinancingServiceFragment target = this.target;
    // A second unbind fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrFrame = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
