/*
 * Attaches the member-centre fragment's 20 views to a MineFragment and detaches them again. The
 * constructor defers to BaseFragment_ViewBinding first. It then finds each view by id in the
 * inflated source view, checks its type, and assigns it to the fragment's matching public field.
 * unbind clears those same fields and then calls the base unbind. The stored target reference
 * doubles as the "still bound" flag, so a second unbind fails.
 */
package com.garnevex.ysb.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseFragment_ViewBinding;
import com.youth.banner.Banner;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * This reference is non-null between construction and the first unbind, and null afterwards.
   */
  public MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    // Base-class bindings are established before this fragment's own fields are assigned.
    super(target, source);

    this.target = target;

    // If a required view is missing or has an unexpected type, findRequiredViewAsType throws,
    // naming the field in its message. The fragment therefore never sees a null bound field while
    // binding is in effect.
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", AppCompatImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.llServiceWaitPay = Utils.findRequiredViewAsType(source, R.id.ll_service_wait_pay, "field 'llServiceWaitPay'", LinearLayoutCompat.class);
    target.llServiceWaitDelivery = Utils.findRequiredViewAsType(source, R.id.ll_service_wait_delivery, "field 'llServiceWaitDelivery'", LinearLayoutCompat.class);
    target.llServiceComplet = Utils.findRequiredViewAsType(source, R.id.ll_service_complet, "field 'llServiceComplet'", LinearLayoutCompat.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayoutCompat.class);
    target.llFinancing = Utils.findRequiredViewAsType(source, R.id.ll_financing, "field 'llFinancing'", LinearLayoutCompat.class);
    target.llAboutus = Utils.findRequiredViewAsType(source, R.id.ll_aboutus, "field 'llAboutus'", LinearLayoutCompat.class);
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayoutCompat.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.nScrollView, "field 'nScrollView'", NestedScrollView.class);
    // ptrFrame is bound even though MineFragment does not configure it.
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrFrameLayout.class);
    target.tvCountWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_count_wait_pay, "field 'tvCountWaitPay'", TextView.class);
    target.tvCountWaitDelivery = Utils.findRequiredViewAsType(source, R.id.tv_count_wait_delivery, "field 'tvCountWaitDelivery'", TextView.class);
    target.tvCountServiceComplet = Utils.findRequiredViewAsType(source, R.id.tv_count_service_complet, "field 'tvCountServiceComplet'", TextView.class);
    target.navigationMine = Utils.findRequiredViewAsType(source, R.id.navigation_mine, "field 'navigationMine'", FrameLayout.class);
    target.llIsLogin = Utils.findRequiredViewAsType(source, R.id.ll_is_login, "field 'llIsLogin'", LinearLayoutCompat.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Because the target is nulled before the fields are cleared, a second unbind throws instead
    // of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the destroyed view tree, so the views
    // are not kept alive by the fragment after its view goes away.
    target.iv_header = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvCompany = null;
    target.llServiceWaitPay = null;
    target.llServiceWaitDelivery = null;
    target.llServiceComplet = null;
    target.llCompany = null;
    target.llFinancing = null;
    target.llAboutus = null;
    target.llSetting = null;
    target.banner = null;
    target.nScrollView = null;
    target.ptrFrame = null;
    target.tvCountWaitPay = null;
    target.tvCountWaitDelivery = null;
    target.tvCountServiceComplet = null;
    target.navigationMine = null;
    target.llIsLogin = null;
    target.llOrder = null;

    // The base unbind runs after this class's fields are cleared, mirroring the constructor order
    // in reverse.
    super.unbind();
  }
}
