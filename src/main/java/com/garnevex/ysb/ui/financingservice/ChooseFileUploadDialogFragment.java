/*
 * Presents a dialog pinned to the bottom of the screen, full width and animated with the
 * DialogBottomAnim style, that offers three ways to supply a file for one row of the host's list:
 * a file, an image or the camera. The row index arrives in the arguments under "position" and is
 * sent back unchanged with the choice, so the host knows which row to fill. Cancel only dismisses
 * and reports nothing.
 */
package com.garnevex.ysb.ui.financingservice;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnevex.ysb.R;

import androidx.fragment.app.DialogFragment;

import app.base.common.callback.SelectCallback;
import app.log.LoggerHolder;

public class ChooseFileUploadDialogFragment extends DialogFragment {
    @BindView(R.id.ll_file)
    public LinearLayoutCompat llFile;
    @BindView(R.id.ll_image)
    public LinearLayoutCompat llImage;
    @BindView(R.id.ll_camera)
    public LinearLayoutCompat llCamera;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;

    public SelectCallback<String> callback;
    public int position;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_choose_file_upload, container, false);
        // The window animation is set on the window attributes before the dialog appears, so the
        // dialog enters and leaves with that animation.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogBottomAnim;
        ButterKnife.bind(this, view);
        initArguments(getArguments());
        initListeners();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Bottom gravity plus MATCH_PARENT width makes the dialog span the screen along its
            // lower edge; this is applied in onStart, once the dialog's window exists.
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dialog style without a title
        setStyle(STYLE_NO_TITLE, R.style.dialog_edit);
    }

    public final void initArguments(Bundle bundle) {
        try {
            // A bundle without "position" gives 0, the first row; a null bundle throws, is only
            // logged, and also leaves position at 0.
            position = bundle.getInt("position");
        } catch (Exception e) {
            LoggerHolder.getLogger().error("LoginGetPicDialogFragment:initDate",e.toString());
        }
    }

    public final void initListeners() {
        // Cancel closes the dialog without calling the callback, so the host receives no
        // selection.
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        // Each choice calls dismiss() and then reports the row position with its type. callback must be
        // set before any click.
        llFile.setOnClickListener(v -> {
            dismiss();
            callback.onSelect(position,0,"");

        });
        llImage.setOnClickListener(v -> {
            dismiss();
            callback.onSelect(position,1,"");
        });
        llCamera.setOnClickListener(v -> {
            dismiss();
            callback.onSelect(position,2,"");
        });


    }

    public void setCallback(SelectCallback<String> callback) {
        this.callback = callback;
    }

}
