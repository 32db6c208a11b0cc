/*
 * Connects ChooseFileUploadDialogFragment to its layout. It finds the three option rows and the
 * cancel text by id in the given root view and stores them in the fragment's public fields, and
 * unbind sets those four fields back to null. The constructor must run before the fragment's
 * listeners are set, and unbind may be called once.
 */
package com.garnevex.ysb.ui.financingservice;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnevex.ysb.R;

public class ChooseFileUploadDialogFragment_ViewBinding implements Unbinder {
  public ChooseFileUploadDialogFragment target;

  public ChooseFileUploadDialogFragment_ViewBinding(ChooseFileUploadDialogFragment target,
      View source) {
    this.target = target;

    target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayoutCompat.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayoutCompat.class);
    target.llCamera = Utils.findRequiredViewAsType(source, R.id.ll_camera, "field 'llCamera'", LinearLayoutCompat.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseFileUploadDialogFragment target = this.target;
    // Calling unbind twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFile = null;
    target.llImage = null;
    target.llCamera = null;
    target.tvCancel = null;
  }
}
