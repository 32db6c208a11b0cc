/*
 * Binds and clears the twelve view fields of ComServiceInfoActivity, which its onCreate requests
 * through ButterKnife.bind. The constructor runs the base activity binding first, then looks each
 * view up by id as a required view of the given type. unbind() reverses this: it nulls the same
 * twelve fields and then lets the base binding clear its own. A binding can be unbound only once.
 */
package com.garnevex.ysb.ui.comservice;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseActivity_ViewBinding;

public class ComServiceInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ComServiceInfoActivity target;

  public ComServiceInfoActivity_ViewBinding(ComServiceInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup here is required: a missing id or a view of another type makes the lookup
    // throw, so the layout must contain all twelve views with matching types.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.mSrollView = Utils.findRequiredViewAsType(source, R.id.mSrollView, "field 'mSrollView'", NestedScrollView.class);
    target.imagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.imagesRecyclerView, "field 'imagesRecyclerView'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
    target.likeRecyclerView = Utils.findRequiredViewAsType(source, R.id.likeRecyclerView, "field 'likeRecyclerView'", RecyclerView.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
    target.llApply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'llApply'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    ComServiceInfoActivity target = this.target;
    // Clearing target first means a second unbind() throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity stops referring to views after unbinding; any later
    // use of them in the activity sees null.
    target.tvName = null;
    target.tvDetail = null;
    target.mSrollView = null;
    target.imagesRecyclerView = null;
    target.tvPrice = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.likeRecyclerView = null;
    target.llContact = null;
    target.btnApply = null;
    target.llApply = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
