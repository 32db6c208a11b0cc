/*
 * Shows a dialog offering two phone numbers to dial and an optional QR image loaded from the
 * "qrCodeUrl" argument. onCreateView inflates the layout, binds the views, then reads the
 * arguments and wires the taps, in that order because both later steps use the bound views.
 * onStart sizes the window once the dialog exists. A QR tap hands the stored path to the callback
 * set through setQrCallback.
 */
package com.garnevex.ysb.ui.comservice;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garnevex.ysb.R;

import androidx.fragment.app.DialogFragment;

import app.callback.ResultCallback;
import app.config.ApiUrls;
import app.log.LoggerHolder;
import app.utils.AppUtils;

/**
 * Dialog with two phone numbers, a QR image and a close icon. Every tap handler calls dismiss() before
 * doing anything else.
 */
public class CallAgentPhoneDialogFragment extends DialogFragment {

    @BindView(R.id.ll_top_view)
    public LinearLayout llTopView;
    @BindView(R.id.iv_qr_code)
    public SimpleDraweeView ivQrCode;
    @BindView(R.id.tv_mobile_1)
    public TextView tvMobile1;
    @BindView(R.id.tv_mobile_2)
    public TextView tvMobile2;
    @BindView(R.id.navigation_financing_service)
    public LinearLayout navigationFinancingService;
    @BindView(R.id.iv_close)
    public AppCompatImageView ivClose;
    /**
     * Relative QR path from the arguments; stays null when the argument is missing or empty, or
     * when the bundle could not be read.
     */
    public String qrCodeUrl;
    /**
     * Receives the QR path when the image is tapped; it must be set before that tap, because the
     * handler calls it without a check.
     */
    public ResultCallback<String> qrCallback;


    public CallAgentPhoneDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialogfragment_call_agent_phone, container, false);
        // Drops the title bar and makes the window background transparent, so only the inflated
        // layout's own background shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, v);
        initData(getArguments());
        initClickListeners();
        return v;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The dialog width is 70% of the screen width, truncated to whole pixels: a screen
            // 1080 px wide gives 756. The height wraps the content.
            int width = (int) (dm.widthPixels * 0.7);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    public final void initData(Bundle bundle) {
        try {
            // A null bundle throws here and is caught below, leaving no image and qrCodeUrl null;
            // an empty path is skipped as well.
            if (bundle.getString("qrCodeUrl") != null && !bundle.getString("qrCodeUrl").equals(""))  {
                qrCodeUrl = bundle.getString("qrCodeUrl");
                // The path is relative to the file host, as the order page downloads it.
                ivQrCode.setImageURI(Uri.parse(ApiUrls.creditBaseUrl + qrCodeUrl));
            }
        } catch (Exception e) {
            LoggerHolder.getLogger().v("CallAgentPhoneDialogFragment:initDate", e.toString());
        }

    }

    public final void initClickListeners() {
        tvMobile1.setOnClickListener(v -> {
            dismiss();
            AppUtils.callPhone(getContext(), tvMobile1.getText().toString());
        });
        tvMobile2.setOnClickListener(v -> {
            dismiss();
            AppUtils.callPhone(getContext(), tvMobile2.getText().toString());
        });

        ivQrCode.setOnClickListener(v -> {
            dismiss();
            // Both result codes are 0. A missing path is passed on as an empty string, never as
            // null.
            qrCallback.onResult(0,0, qrCodeUrl == null ? "" : qrCodeUrl);
        });
        ivClose.setOnClickListener(v -> dismiss());
    }



    public void setQrCallback(ResultCallback<String> qrCallback) {
        this.qrCallback = qrCallback;
    }
}
