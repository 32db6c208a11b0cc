/*
 * Shows a dialog with a QR code whose image is loaded from ApiUrls.creditBaseUrl joined with the
 * redirect URL of the ApplyMethodModel.MethodModel passed in the arguments under "methodModel".
 * The host must call setCallback before the user taps anything. The order button reports type 0
 * with an empty value, and a tap on the QR image reports type 1 with the full joined URL.
 * onCreateView binds the views, then reads the arguments, then wires the listeners, so the view
 * fields are set before either later step uses them.
 */
package com.garnevex.ysb.ui.financingservice;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garnevex.ysb.R;
import com.garnevex.ysb.model.financing.ApplyMethodModel;

import androidx.fragment.app.DialogFragment;

import app.base.common.callback.SelectCallback;
import app.config.ApiUrls;
import app.log.LoggerHolder;

public class ApplyMethodDialogFragment extends DialogFragment {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ll_top_view)
    public LinearLayout llTopView;
    @BindView(R.id.tv_des)
    public TextView tvDes;
    @BindView(R.id.navigation_financing_service)
    public LinearLayout navigationFinancingService;
    @BindView(R.id.btn_to_order)
    public Button btnToOrder;
    @BindView(R.id.iv_qr_code)
    public SimpleDraweeView ivQRCode;
    public ApplyMethodModel.MethodModel model;

    public SelectCallback<String> callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_apply_method, container, false);
        // The title feature is dropped and the window background made transparent, so only the
        // inflated layout shows as the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, view);
        initArguments(getArguments());
        initListeners();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is 75% of the screen width in pixels, truncated; for example a 1080-pixel-wide
            // display gives 810 pixels, while the height wraps the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public final void initArguments(Bundle arguments) {
        try {
            // Without a "methodModel" entry, model stays null and no image is loaded; a null
            // arguments bundle throws inside the try and is only logged.
            if (arguments.getParcelable("methodModel") != null) {
                model = arguments.getParcelable("methodModel");
                ivQRCode.setImageURI(Uri.parse(ApiUrls.creditBaseUrl+model.getRedirectUrl()));
            }
        } catch (Exception e) {
            LoggerHolder.getLogger().error("ApplyMethodDialogFragment:initDate",e.toString());
        }
    }

    public final void initListeners() {
        btnToOrder.setOnClickListener(v -> {
             // The position argument is fixed at 0; the second argument tells the host which
             // control was tapped.
             callback.onSelect(0,0,"");
        });
        ivQRCode.setOnClickListener(v -> {
            callback.onSelect(0,1,ApiUrls.creditBaseUrl+model.getRedirectUrl());

        });
    }

    public void setCallback(SelectCallback<String> callback) {
        this.callback = callback;
    }
}
