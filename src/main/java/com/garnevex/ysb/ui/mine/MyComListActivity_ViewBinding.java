/*
 * ButterKnife view binding for MyComListActivity. After the base binding runs, each bound view is
 * found by id in source and stored into the activity's field, and the lookup throws if a view is
 * missing or has a different type. unbind sets the same fields to null, then clears the base ones,
 * and throws if run a second time.
 */
package com.garnevex.ysb.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseActivity_ViewBinding;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyComListActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MyComListActivity target;

  public MyComListActivity_ViewBinding(MyComListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCer = Utils.findRequiredViewAsType(source, R.id.tv_cer, "field 'tvCer'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayoutCompat.class);
    target.llMainCom = Utils.findRequiredViewAsType(source, R.id.ll_main_com, "field 'llMainCom'", LinearLayoutCompat.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.nScrollView, "field 'nScrollView'", NestedScrollView.class);
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    MyComListActivity target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCer = null;
    target.tvCode = null;
    target.tvEdit = null;
    target.llEdit = null;
    target.llMainCom = null;
    target.mRecyclerView = null;
    target.nScrollView = null;
    target.ptrFrame = null;

    super.unbind();
  }
}
