/*
 * Connects a MainServiceFragment to its banner, three picture slots, group containers, service
 * list and content container, and detaches them on unbind. Only the banner lookup is optional. The
 * other seven are required, so binding fails at once if the layout lacks any of those ids, instead
 * of leaving a null to surface later in onFragmentReady or the click setup.
 */
package com.garnevex.ysb.ui.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseFragment_ViewBinding;
import com.garnevex.ysb.views.PerfectArcView;

public class MainServiceFragment_ViewBinding extends BaseFragment_ViewBinding {
  public MainServiceFragment target;

  public MainServiceFragment_ViewBinding(MainServiceFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mBanner = Utils.findOptionalViewAsType(source, R.id.banner, "field 'mBanner'", PerfectArcView.class);
    target.llGroupItem1 = Utils.findRequiredViewAsType(source, R.id.ll_group_item_1, "field 'llGroupItem1'", SimpleDraweeView.class);
    target.llGroupItem2 = Utils.findRequiredViewAsType(source, R.id.ll_group_item_2, "field 'llGroupItem2'", SimpleDraweeView.class);
    target.llGroupItem3 = Utils.findRequiredViewAsType(source, R.id.ll_group_item_3, "field 'llGroupItem3'", SimpleDraweeView.class);
    target.llGroupSub = Utils.findRequiredViewAsType(source, R.id.ll_group_sub, "field 'llGroupSub'", LinearLayout.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainServiceFragment target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are set to null before super.unbind, so none of this fragment's own view
    // fields outlive the binding.
    target.mBanner = null;
    target.llGroupItem1 = null;
    target.llGroupItem2 = null;
    target.llGroupItem3 = null;
    target.llGroupSub = null;
    target.llGroup = null;
    target.mRecyclerView = null;
    target.llContent = null;

    super.unbind();
  }
}
