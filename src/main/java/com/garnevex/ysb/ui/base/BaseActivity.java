/*
 * Base for the app's screens. Its onCreate creates a loading dialog, then calls the subclass hooks
 * initView, initData and bindListeners in that order. The subclasses here set their layout, and
 * bind views where they use them, before calling super.onCreate, so the hooks find their views in
 * place. The title-bar fields are filled only when a subclass binds with ButterKnife, and they
 * stay null when a layout lacks those views, so the title helpers check them first. The loading
 * dialog is shown and hidden through showLoading and dismissLoading, and it is hidden when the
 * screen pauses.
 */
package com.garnevex.ysb.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garnevex.ysb.R;

import app.log.LoggerHolder;
import app.utils.AppUtils;
import app.core.base.widget.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {


    /**
     * 当前界面的上下文
     */
    public Context mContext;



    /**
     * Created in onCreate before initView. showLoading and dismissLoading do nothing while it is
     * null.
     */
    public LoadingDialog loadingDialog;

    /**
     * 显示加载中对话框
     */
    public void showLoading() {
        // The isShowing check makes a second call a no-op while the dialog is already up.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 隐藏加载中对话框
     */
    public void dismissLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public abstract void bindListeners();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after the base call and before createLoadingDialog, which needs it as the dialog's
        // context.
        mContext = this;
       // These steps run in this fixed order. Any exception stops the remaining steps and is
       // logged without a crash. For example, a failure in initView leaves bindListeners never
       // called.
       try{
        createLoadingDialog();
        initView(savedInstanceState);
        initData(savedInstanceState);
        onAfterCreate();
        bindListeners();}catch (Exception e){
           LoggerHolder.getLogger().error(getClass().getSimpleName() + ":onCreate", e.toString());
         }

    }

    public final void onAfterCreate() {
    }

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the loading dialog so it does not stay up after the screen leaves the foreground.
        dismissLoading();
    }

    public LinearLayout.LayoutParams createStatusBarParams() {
        // Full width and as tall as the status bar, so a placeholder view can fill the area under
        // a transparent status bar.
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.getStatusBarHeight(mContext));
    }

    public void createLoadingDialog() {
        loadingDialog = new LoadingDialog(mContext);
    }


    /**
     * 适配全面屏
     */
    public void adjustStatusView(){
        if(viewStatus != null)
            viewStatus.setLayoutParams(createStatusBarParams());
    }

    public void setTitleText(String titleText){
        if(tvTitle != null)
            if(titleText != null)
                tvTitle.setText(titleText);
    }

    public void applyTitleTheme(boolean colorPrimaryBackground){
        // If either view is null, the method returns and nothing changes.
        if(tvTitle == null || llTopView == null)
            return;

        // True gives a primary-colored bar with a white title and white icons and clears the dark
        // status-bar mode. False gives a white bar with first-level text color for the title and
        // icons and sets that mode.
        if(colorPrimaryBackground){
            llTopView.setBackgroundResource(R.color.colorPrimary);
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            ivBack.setColorFilter(ContextCompat.getColor(mContext, R.color.colorWhite));
            ivMenu.setColorFilter(ContextCompat.getColor(mContext, R.color.colorWhite));
            AppUtils.clearDarkStatusBar(this);
        }else{
            llTopView.setBackgroundResource(R.color.colorWhite);
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextLevel1));
            ivBack.setColorFilter(ContextCompat.getColor(mContext, R.color.colorTextLevel1));
            ivMenu.setColorFilter(ContextCompat.getColor(mContext, R.color.colorTextLevel1));
            AppUtils.setDarkStatusBar(this);
        }
    }

    @BindView(R.id.ll_top_view)
    public LinearLayout llTopView;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.iv_back)
    public AppCompatImageView ivBack;

    @BindView(R.id.iv_menu)
    public AppCompatImageView ivMenu;

    @BindView(R.id.view_status)
    public View viewStatus;
}
