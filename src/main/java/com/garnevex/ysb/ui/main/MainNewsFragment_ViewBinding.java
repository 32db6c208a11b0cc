/*
 * Connects a MainNewsFragment to its banner and news list. The banner lookup is optional and may
 * leave the field null. The list lookup is required and fails at bind time if the layout lacks
 * newsRecyclerView. unbind clears both fields and rejects a second call.
 */
package com.garnevex.ysb.ui.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseFragment_ViewBinding;
import com.garnevex.ysb.views.PerfectArcView;

public class MainNewsFragment_ViewBinding extends BaseFragment_ViewBinding {
  public MainNewsFragment target;

  public MainNewsFragment_ViewBinding(MainNewsFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mBanner = Utils.findOptionalViewAsType(source, R.id.banner, "field 'mBanner'", PerfectArcView.class);
    target.newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.newsRecyclerView, "field 'newsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared before super.unbind, mirroring the constructor.
    target.mBanner = null;
    target.newsRecyclerView = null;

    super.unbind();
  }
}
