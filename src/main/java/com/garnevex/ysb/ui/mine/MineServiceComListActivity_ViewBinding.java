/*
 * Binds the order list activity's RecyclerView and PtrFrameLayout by id after the base binding,
 * and clears both in unbind before calling the base unbind. The target reference is nulled first,
 * so a second unbind throws IllegalStateException.
 */
package com.garnevex.ysb.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseActivity_ViewBinding;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MineServiceComListActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MineServiceComListActivity target;

  public MineServiceComListActivity_ViewBinding(MineServiceComListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    MineServiceComListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ptrFrame = null;

    super.unbind();
  }
}
