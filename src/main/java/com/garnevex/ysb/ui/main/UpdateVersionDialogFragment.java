/*
 * Update dialog that shows the offered version's name and notes, with one button that reports the
 * model back through updateListener. An update is mandatory when its minimum version code is
 * greater than the installed one: the close icon is then hidden and the back key is swallowed.
 * Outside touches and cancel are always disabled. While the download runs, the hosting activity
 * calls updateProgress to swap the button for a progress bar and showUpdateButton to bring the
 * button back.
 */
package com.garnevex.ysb.ui.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnevex.ysb.R;
import com.garnevex.ysb.model.main.UpdateVersionModel;

import app.callback.ResultCallback;
import app.log.LoggerHolder;
import app.utils.AppUtils;

public class UpdateVersionDialogFragment extends DialogFragment {
    /**
     * The button's click calls this without a null check, so it must be set before the user can
     * tap update.
     */
    public ResultCallback<UpdateVersionModel> updateListener;

    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.btn_update)
    public Button btnUpdate;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    public TextView tvProgress;
    @BindView(R.id.ic_close)
    public AppCompatImageView icClose;

    public UpdateVersionModel versionModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_update_version, container, false);
        // The title feature must be requested before the dialog's content is shown. Cancel is
        // turned off for every update, so an optional one closes only through the close icon.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        ButterKnife.bind(this, view);
        initData(getArguments());
        setListeners();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window exists by onStart, so the fixed 300 × 400 dp size is set here.
            dialog.getWindow()
                    .setLayout(AppUtils.dpToPx(getContext(),300), AppUtils.dpToPx(getContext(),400));
        }
    }

    public final void initData(Bundle bundle) {
        try {
            if (bundle.getParcelable("updateVersionModel") != null) {
                versionModel = bundle.getParcelable("updateVersionModel");
                // For example, minimum 10 and installed 9 make the update mandatory: the button
                // reads update_must and the close icon is hidden. Minimum 9 with installed 9 makes
                // it optional.
                if (versionModel.getMinVersion()>AppUtils.getVersionCode(getContext())){
                    btnUpdate.setText(R.string.update_must);
                    icClose.setVisibility(View.GONE);
                }else {
                    btnUpdate.setText(R.string.update_now);
                    icClose.setVisibility(View.VISIBLE);
                }
                tvVersion.setText(versionModel.getVersionName()!=null?versionModel.getVersionName():"");
                tvContent.setText(versionModel.getContent() != null ? versionModel.getContent() : "");
            }
        }catch (Exception e){
            // Without arguments the bundle is null and the exception is only logged, leaving the
            // layout's default texts.
            LoggerHolder.getLogger().error("UpdateVersionDialogFragment:initDate",e.toString());
        }

    }

    public final void setListeners(){
        btnUpdate.setOnClickListener((v)->{
            // Both codes are 0 and the model passed back is the one read from the arguments.
            updateListener.onResult(0,0, versionModel);
        });

        icClose.setOnClickListener((v)->{
            dismiss();
        });

        getDialog().setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // a mandatory update cannot be dismissed with the back key
                    if (versionModel!=null&&versionModel.getMinVersion() > AppUtils.getVersionCode(getContext())) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void showUpdateButton(){
        btnUpdate.setVisibility(View.VISIBLE);
        tvProgress.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    public void updateProgress(long total, long current) {
        // Percentage rounded down by integer division. For example, 30 of 120 bytes gives 25%,
        // shown in the primary colour, while anything from 51% up is shown in white.
        long p = current * 100 / total;
        if (p > 50) {
            tvProgress.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        } else {
            tvProgress.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }
        btnUpdate.setVisibility(View.GONE);
        tvProgress.setVisibility(View.VISIBLE);
        tvProgress.setText(p + "%");
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress((int) p);
    }

    public void setUpdateListener(ResultCallback<UpdateVersionModel> updateListener) {
        this.updateListener = updateListener;
    }
}
