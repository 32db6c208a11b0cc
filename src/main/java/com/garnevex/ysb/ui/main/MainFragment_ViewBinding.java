/*
 * Connects a MainFragment to its banner, tab bar, pager and pull-to-refresh frame, and detaches
 * them on unbind. All four lookups are optional, so a field stays null if its id is absent from
 * the inflated layout.
 */
package com.garnevex.ysb.ui.main;

import android.view.View;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseFragment_ViewBinding;
import com.garnevex.ysb.views.CustomViewpager;
import com.garnevex.ysb.views.PerfectArcView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MainFragment_ViewBinding extends BaseFragment_ViewBinding {
  public MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mBanner = Utils.findOptionalViewAsType(source, R.id.banner, "field 'mBanner'", PerfectArcView.class);
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.tl_tab, "field 'tabLayout'", TabLayout.class);
    target.vpContainer = Utils.findOptionalViewAsType(source, R.id.vp_container, "field 'vpContainer'", CustomViewpager.class);
    target.ptrFrame = Utils.findOptionalViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's own fields are cleared before super.unbind releases the base bindings, which
    // reverses the constructor's order.
    target.mBanner = null;
    target.tabLayout = null;
    target.vpContainer = null;
    target.ptrFrame = null;

    super.unbind();
  }
}
