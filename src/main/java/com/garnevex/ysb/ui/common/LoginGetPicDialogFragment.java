/*
 * Dialog pinned to the bottom of the screen, where the user types the characters from a picture
 * before an SMS code is sent. The picture and its key arrive in the arguments as a parcelable
 * under codeDataBean, with the number under mobile. Tapping the picture asks the host
 * LoginActivity for a new one, which comes back through updateCodePic. Confirming sends the
 * number, the typed code and the current key, and on success the dialog closes and the host's
 * countdown starts.
 */
package com.garnevex.ysb.ui.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnevex.ysb.R;
import com.garnevex.ysb.model.BaseModel;
import com.garnevex.ysb.model.login.CodePicModel;
import com.garnevex.ysb.ui.base.BaseActivity;
import com.garnevex.ysb.views.ClearTextEditText;

import androidx.fragment.app.DialogFragment;

import app.api.BackendApi;
import app.callback.ApiCallback;
import app.log.LoggerHolder;

public class LoginGetPicDialogFragment extends DialogFragment {

    @BindView(R.id.container)
    public LinearLayoutCompat container;
    @BindView(R.id.iv_close)
    public AppCompatImageView ivClose;
    @BindView(R.id.et_code)
    public ClearTextEditText etCode;
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;
    @BindView(R.id.iv_code_pic)
    public AppCompatImageView ivCodePic;

    public String mobile;
    /**
     * Current picture data. Its key is sent with the typed code, and updateCodePic replaces it so
     * the key of a refreshed picture is the one sent.
     */
    public CodePicModel.DataBean codeData;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog_edit);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialogfragment_login_get_pic, container, false);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.DialogBottomAnim;
        // Views are bound before loadPicFromArgs and bindClicks, because both use them.
        ButterKnife.bind(this, v);
        loadPicFromArgs(getArguments());
        bindClicks();

        return v;
    }

    public final void loadPicFromArgs(Bundle arguments) {
        // Missing arguments, null data or an invalid Base64 string end in the catch and are
        // logged, and the picture stays empty. Bytes that are not an image give a null bitmap,
        // which also leaves the picture empty.
        try{
            codeData = arguments.getParcelable("codeDataBean");
            mobile = arguments.getString("mobile");
            byte[] decode = Base64.decode(codeData.getPicBase64(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            ivCodePic.setImageBitmap(bitmap);
        }catch (Exception e){
            LoggerHolder.getLogger().v("LoginGetPicDialogFragment:initDate", e.toString());
        }

    }

    public final void bindClicks() {
        ivClose.setOnClickListener(v -> dismiss());
        btnConfirm.setOnClickListener(v -> submitCode());
        // Asks for a new picture with showPic false, so the host refreshes this dialog instead of
        // opening another one. The host must be a LoginActivity.
        ivCodePic.setOnClickListener(v -> ((LoginActivity)getActivity()).requestSmsCode(false));
    }

    public final void submitCode() {
        if (etCode.getText().toString().trim().length() == 0) {
            Toast.makeText(getActivity(), getString(R.string.login_no_code), Toast.LENGTH_LONG).show();
            return;
        } else if (etCode.getText().toString().trim().length() != 4) {
            Toast.makeText(getActivity(), getString(R.string.login_no_real_code), Toast.LENGTH_LONG)
                    .show();
            return;
        }
        ((BaseActivity)getActivity()).showLoading();
        BackendApi.sendSmsCode(getContext(), mobile, etCode.getText().toString().trim(), codeData.getKey(), new ApiCallback<BaseModel>(){

            @Override
            public void onSuccess(BaseModel baseModel) {
                // Message 0 sent to the host's handler starts updateCountdown, which takes 60 to
                // 59 and then ticks once a second.
                dismiss();
                Toast.makeText(getActivity(), getString(R.string.login_send_sms_succ), Toast.LENGTH_LONG)
                        .show();
                ((LoginActivity)getActivity()).handler.sendEmptyMessage(0);
                ((BaseActivity)getActivity()).dismissLoading();
            }

            @Override
            public void onFailure(String errorMsg) {
                // The dialog stays open on failure, so the user can retype the code or tap the
                // picture for a new one.
                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG)
                        .show();
                ((BaseActivity)getActivity()).dismissLoading();
            }
        });
    }

    public void updateCodePic(CodePicModel.DataBean data){
        // codeData is replaced before decoding, so the next submit sends this picture's key.
        codeData = data;
        byte[] decode = Base64.decode(codeData.getPicBase64(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        ivCodePic.setImageBitmap(bitmap);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start and pins the window to the bottom edge at full width.
        if (null != getDialog()) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wlp);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
