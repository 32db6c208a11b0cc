/*
 * Logs a user in with a phone number and an SMS code. Tapping the code button checks the number,
 * fetches a picture code and opens a LoginGetPicDialogFragment. That dialog sends the SMS request
 * and, on success, posts a message to this screen's handler, which starts a countdown on the code
 * button. Login goes ahead only after the agreement is accepted, either by tapping the check icon
 * or by any result from the agreement dialog, which also opens once when the screen starts.
 */
package com.garnevex.ysb.ui.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnevex.ysb.R;
import com.garnevex.ysb.model.login.CodePicModel;
import com.garnevex.ysb.ui.base.BaseActivity;
import com.garnevex.ysb.ui.mine.AgreementDialogFragment;
import com.garnevex.ysb.views.ClearTextEditText;

import app.api.BackendApi;
import app.callback.ApiCallback;
import app.utils.AppUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_mobile)
    public ClearTextEditText etMobile;
    @BindView(R.id.et_code)
    public ClearTextEditText etCode;
    @BindView(R.id.btn_code)
    public Button btnCode;
    @BindView(R.id.btn_login)
    public Button btnLogin;



    @BindView(R.id.nScrollView)
    public NestedScrollView nScrollView;
    @BindView(R.id.ptr_frame)
    public PtrFrameLayout ptrFrame;
    @BindView(R.id.container)
    public LinearLayoutCompat container;

    @BindView(R.id.iv_agree)
    public AppCompatImageView ivAgree;
    @BindView(R.id.tv_private)
    public TextView tvPrivate;
    @BindView(R.id.tv_service)
    public TextView tvService;

    public LoginGetPicDialogFragment picDialog;
    /**
     * Seconds left on the code button's cooldown. It is reset to 60 when the countdown reaches
     * zero, ready for the next run.
     */
    public int countdown = 60;

    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, so
     * updateCountdown runs on the main thread. Every message, whatever its what value, moves the
     * countdown one step.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            updateCountdown();
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        // Layout and binding come before super.onCreate because the base onCreate calls initView
        // and bindListeners, which use these fields at once.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppUtils.makeStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown, whose next tick would update this closed screen.
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void bindListeners() {
        ivBack.setOnClickListener(v -> finish());
        /**
         * 触发验证码
         */
        btnCode.setOnClickListener(v -> requestSmsCode(true));

        btnLogin.setOnClickListener(v -> doLogin());
        ivAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreed = !agreed;
                if(agreed){
                    ivAgree.setImageResource(R.mipmap.ic_agreement_p);
                }else{
                    ivAgree.setImageResource(R.mipmap.ic_agreement_n);
                }
            }
        });

        tvPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAgreementDialog(0);
            }
        });

        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAgreementDialog(1);
            }
        });

    }

    /**
     * 验证码按钮倒计时，每秒刷新一次，归零后恢复可点击
     */
    public final void updateCountdown() {
        // Example: the first message turns 60 into 59, shows the 59-second label, greys out the
        // button so taps do nothing, and schedules the next tick in 1000 ms. When a tick turns 1
        // into 0, no tick is scheduled and the button is restored, so the wait lasts about 59
        // seconds.
        countdown--;
        if (countdown != 0) {
            btnCode.setText(countdown + "s秒后重试");
            btnCode.setClickable(false);
            btnCode.setBackgroundResource(R.drawable.btn_code_gray);
            btnCode.setTextColor(ContextCompat.getColor(this, R.color.colorGrayBorder));
            handler.sendEmptyMessageDelayed(0, 1000);
        } else {
            countdown = 60;
            btnCode.setClickable(true);
            btnCode.setText(getString(R.string.login_btn_code));
            btnCode.setBackgroundResource(R.drawable.btn_code);
            btnCode.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }



    public void doLogin() {
        // Checks run in this order on trimmed text and stop at the first failure with a toast:
        // agreement, empty number, number not 11 characters, empty code, code not 6 characters.
        // Example: a 10-digit number with an empty code reports the number length, not the missing
        // code.
        if(!agreed){
            Toast.makeText(mContext, getString(R.string.agreement_not_agree), Toast.LENGTH_LONG).show();
            return;
        }

        if (etMobile.getText().toString().trim().length() == 0) {
            Toast.makeText(mContext, getString(R.string.login_no_mobile), Toast.LENGTH_LONG)
                    .show();
            return;
        } else if (etMobile.getText().toString().trim().length() != 11) {
            Toast.makeText(mContext, getString(R.string.login_no_real_mobile), Toast.LENGTH_LONG)
                    .show();
            return;
        } else if (etCode.getText().toString().trim().length() == 0) {
            Toast.makeText(mContext, getString(R.string.login_no_code), Toast.LENGTH_LONG).show();
            return;
        } else if (etCode.getText().toString().trim().length() != 6) {
            Toast.makeText(mContext, getString(R.string.login_no_real_code), Toast.LENGTH_LONG)
                    .show();
            return;
        }
        showLoading();

        // The loading dialog stays up until the callback, and both outcomes hide it.
        BackendApi.loginBySms(mContext, etMobile.getText().toString().trim(), etCode.getText().toString().trim(), new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                onLoginSuccess(data);
            }

            public void onLoginSuccess(String data) {
                Toast.makeText(mContext, getString(R.string.login_login_succ), Toast.LENGTH_LONG).show();

                finish();
                dismissLoading();
            }

            @Override
            public void onFailure(String errorMsg) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_LONG)
                        .show();
                dismissLoading();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adjustStatusView();
        setTitleText(getResources().getString(R.string.login_title));
        ivBack.setVisibility(View.VISIBLE);
        applyTitleTheme(false);
    }

    public AgreementDialogFragment agreementDialog;
    public boolean agreed;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Opens the agreement dialog on page 0, the same page the privacy link opens, as soon as
        // the screen starts.
        showAgreementDialog(0);
    }

    public final void showAgreementDialog(int currPage){
        // An earlier dialog that is still attached is dismissed first, so only one is shown.
        if (agreementDialog != null && agreementDialog.isAdded()) {
            agreementDialog.dismiss();
        }

        agreementDialog = new AgreementDialogFragment();
        Bundle bundle = new Bundle();
        // type is always 0 here. currPage picks the starting page: 0 from the privacy link, 1 from
        // the service link.
        bundle.putInt("type", 0);
        bundle.putInt("pageCount", currPage);
        agreementDialog.setArguments(bundle);
        agreementDialog.show(getSupportFragmentManager(), "AgreementDialogFragment");
        // The callback marks the agreement accepted whatever actionType or result it gets, and
        // switches the icon to its checked image.
        agreementDialog.setResultCallback((actionType, result, errorMessage) -> {
            agreed = true;
            ivAgree.setImageResource(R.mipmap.ic_agreement_p);
        });

    }

    /**
     * showPic true opens a new picture-code dialog, as the code button does. False, used by the
     * dialog's picture tap, only refreshes the image in a visible dialog. The number checks match
     * those in doLogin.
     */
    public void requestSmsCode(boolean showPic) {

        if (etMobile.getText().toString().trim().length() == 0) {
            Toast.makeText(mContext, getString(R.string.login_no_mobile), Toast.LENGTH_LONG)
                    .show();
            return;
        } else if (etMobile.getText().toString().trim().length() != 11) {
            Toast.makeText(mContext, getString(R.string.login_no_real_mobile), Toast.LENGTH_LONG)
                    .show();
            return;
        }
        showLoading();
        BackendApi.getCodePic(mContext, etMobile.getText().toString().trim(), new ApiCallback<CodePicModel>() {
            @Override
            public void onSuccess(CodePicModel codePicModel) {
                // With null data no dialog is shown or refreshed, but the loading dialog is still
                // hidden.
                if(codePicModel.getData() != null){
                    showPicDialog(codePicModel.getData(), showPic);
                }

                dismissLoading();
            }

            @Override
            public void onFailure(String errorMsg) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_LONG)
                        .show();
                dismissLoading();
            }
        });

    }

    /**
     * showPic 为true时弹出新的图片验证码对话框，否则刷新已显示对话框中的图片
     */
    public final void showPicDialog(CodePicModel.DataBean data, boolean showPic) {
        if(showPic) {
            // Each call with showPic true replaces picDialog, so later refreshes go to the newest
            // dialog.
            picDialog  = new LoginGetPicDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("codeDataBean", data);
            bundle.putString("mobile", etMobile.getText().toString().trim());
            picDialog.setArguments(bundle);
            picDialog.show(getSupportFragmentManager(), "LoginGetPicDialogFragment");
        }else{
           // A dialog that is gone or hidden is skipped, so a refresh that arrives late is
           // dropped.
           if(picDialog != null && picDialog.isVisible()){
               picDialog.updateCodePic(data);
           }
        }


    }

}
