/*
 * Binds the product detail screen's views onto FinancingInfoActivity's public fields and releases
 * them on unbind. The constructor covers the product header, the base-info rows, the five titled
 * text sections with their content views, the scroll and pull-to-refresh containers, and the apply
 * bar. unbind nulls exactly the fields the constructor set, in the same order. renderProduct and
 * bindListeners in the activity write to these fields, so the binding must exist before either
 * runs.
 */
package com.garnevex.ysb.ui.financingservice;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseActivity_ViewBinding;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FinancingInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  public FinancingInfoActivity target;

  public FinancingInfoActivity_ViewBinding(FinancingInfoActivity target, View source) {
    // The base binding runs first, so the views it owns are in place before this class looks up
    // its own.
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws at bind time and
    // names the field in the message. Without this, a null field would only fail later inside
    // renderProduct.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvOrg'", TextView.class);
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.nScrollView, "field 'nScrollView'", NestedScrollView.class);
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrFrameLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayoutCompat.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    target.llBaseTop = Utils.findRequiredViewAsType(source, R.id.ll_base_top, "field 'llBaseTop'", LinearLayoutCompat.class);
    // The base-info TextViews that renderProduct fills come from the tv_base_* ids. Renaming such
    // an id in the layout means changing it here and in the matching @BindView annotation.
    target.tvBaseAmount = Utils.findRequiredViewAsType(source, R.id.tv_base_amount, "field 'tvBaseAmount'", TextView.class);
    target.tvBaseDate = Utils.findRequiredViewAsType(source, R.id.tv_base_date, "field 'tvBaseDate'", TextView.class);
    target.tvBaseRate = Utils.findRequiredViewAsType(source, R.id.tv_base_rate, "field 'tvBaseRate'", TextView.class);
    target.tvBaseGuarantyType = Utils.findRequiredViewAsType(source, R.id.tv_base_guaranty_type, "field 'tvBaseGuarantyType'", TextView.class);
    target.tvBaseOrg = Utils.findRequiredViewAsType(source, R.id.tv_base_org, "field 'tvBaseOrg'", TextView.class);
    target.tvBaseRepayType = Utils.findRequiredViewAsType(source, R.id.tv_base_repay_type, "field 'tvBaseRepayType'", TextView.class);
    target.llBaseBody = Utils.findRequiredViewAsType(source, R.id.ll_base_body, "field 'llBaseBody'", LinearLayoutCompat.class);
    target.llFeatureTop = Utils.findRequiredViewAsType(source, R.id.ll_feature_top, "field 'llFeatureTop'", LinearLayoutCompat.class);
    // Each section has a top row, a content TextView and an enclosing layout, and all three are
    // bound. Only the content TextView receives text in renderProduct.
    target.tvFeatureContent = Utils.findRequiredViewAsType(source, R.id.tv_feature_content, "field 'tvFeatureContent'", TextView.class);
    target.llFeature = Utils.findRequiredViewAsType(source, R.id.ll_feature, "field 'llFeature'", LinearLayoutCompat.class);
    target.llIntroductionTop = Utils.findRequiredViewAsType(source, R.id.ll_introduction_top, "field 'llIntroductionTop'", LinearLayoutCompat.class);
    target.tvIntroductionContent = Utils.findRequiredViewAsType(source, R.id.tv_introduction_content, "field 'tvIntroductionContent'", TextView.class);
    target.llIntroduction = Utils.findRequiredViewAsType(source, R.id.ll_introduction, "field 'llIntroduction'", LinearLayoutCompat.class);
    target.llCustomTop = Utils.findRequiredViewAsType(source, R.id.ll_custom_top, "field 'llCustomTop'", LinearLayoutCompat.class);
    target.tvCustomContent = Utils.findRequiredViewAsType(source, R.id.tv_custom_content, "field 'tvCustomContent'", TextView.class);
    target.llCustom = Utils.findRequiredViewAsType(source, R.id.ll_custom, "field 'llCustom'", LinearLayoutCompat.class);
    target.llAppyRequirementTop = Utils.findRequiredViewAsType(source, R.id.ll_appy_requirement_top, "field 'llAppyRequirementTop'", LinearLayoutCompat.class);
    target.tvAppyRequirementContent = Utils.findRequiredViewAsType(source, R.id.tv_appy_requirement_content, "field 'tvAppyRequirementContent'", TextView.class);
    target.llAppyRequirement = Utils.findRequiredViewAsType(source, R.id.ll_appy_requirement, "field 'llAppyRequirement'", LinearLayoutCompat.class);
    target.llPrepareTop = Utils.findRequiredViewAsType(source, R.id.ll_prepare_top, "field 'llPrepareTop'", LinearLayoutCompat.class);
    target.tvPrepareContent = Utils.findRequiredViewAsType(source, R.id.tv_prepare_content, "field 'tvPrepareContent'", TextView.class);
    target.llPrepare = Utils.findRequiredViewAsType(source, R.id.ll_prepare, "field 'llPrepare'", LinearLayoutCompat.class);
    target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", LinearLayoutCompat.class);
    // btnApply is the view to which bindListeners attaches the login-gated apply action.
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
    target.llApply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'llApply'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a repeated unbind throws
    // IllegalStateException instead of clearing an already released activity.
    FinancingInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the view tree be garbage collected even while the activity
    // object is still referenced.
    target.ivProduct = null;
    target.tvName = null;
    target.tvOrg = null;
    target.nScrollView = null;
    target.ptrFrame = null;
    target.container = null;
    target.tvApply = null;
    target.llBaseTop = null;
    target.tvBaseAmount = null;
    target.tvBaseDate = null;
    target.tvBaseRate = null;
    target.tvBaseGuarantyType = null;
    target.tvBaseOrg = null;
    target.tvBaseRepayType = null;
    target.llBaseBody = null;
    target.llFeatureTop = null;
    target.tvFeatureContent = null;
    target.llFeature = null;
    target.llIntroductionTop = null;
    target.tvIntroductionContent = null;
    target.llIntroduction = null;
    target.llCustomTop = null;
    target.tvCustomContent = null;
    target.llCustom = null;
    target.llAppyRequirementTop = null;
    target.tvAppyRequirementContent = null;
    target.llAppyRequirement = null;
    target.llPrepareTop = null;
    target.tvPrepareContent = null;
    target.llPrepare = null;
    target.llBase = null;
    target.btnApply = null;
    target.llApply = null;

    // The base class is unbound last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
