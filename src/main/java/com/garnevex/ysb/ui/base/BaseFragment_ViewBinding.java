/*
 * Fills a BaseFragment's title-bar fields from its inflated view and clears them on unbind, in the
 * same way as the activity binding. Missing ids leave the fields null instead of throwing. A
 * second unbind throws IllegalStateException, because the first sets target to null, so
 * BaseFragment unbinds once per created view.
 */
package com.garnevex.ysb.ui.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnevex.ysb.R;

public class BaseFragment_ViewBinding implements Unbinder {
  public BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.llTopView = Utils.findOptionalViewAsType(source, R.id.ll_top_view, "field 'llTopView'", LinearLayout.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findOptionalViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    target.ivMenu = Utils.findOptionalViewAsType(source, R.id.iv_menu, "field 'ivMenu'", AppCompatImageView.class);
    target.viewStatus = source.findViewById(R.id.view_status);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTopView = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.ivMenu = null;
    target.viewStatus = null;
  }
}
