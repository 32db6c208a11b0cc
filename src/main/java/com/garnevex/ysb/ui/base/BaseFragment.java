package com.garnevex.ysb.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract  class BaseFragment extends Fragment {
    /**
     * 宿主Activity
     */

    public BaseActivity activity;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        // Binding runs right after createView returns, so createView must return the inflated
        // layout and cannot use bound fields itself.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }


    /**
     * 创建视图
     */
    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 将数据初始化写在这里
     */
    public void onFragmentReady() {

    }


    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // The value of g() must be a BaseActivity, or this cast throws. Later helpers use activity
        // without a null check.
        activity = (BaseActivity) g();
    }

    @Override
    public void b(Bundle saveInstanceState) {
        super.b(saveInstanceState);
        // onFragmentReady runs after the superclass call. Subclasses put their data loading there.
        onFragmentReady();
    }



    @Override
    public void Z() {
        super.Z();

    }

    public Unbinder unbinder;

    @Override
    public void Y() {
        super.Y();
        // Closes any loading dialog on the host, through activity.
        hideLoading();
    }

    @Override
    public void W() {
        super.W();
        unbinder.unbind();
    }

    public void hideLoading() {
        activity.dismissLoading();
    }

    /**
     * 适配全面屏
     */
    public void adjustStatusView(){
        // viewStatus is an optional binding and may be null.
        if(viewStatus != null)
            viewStatus.setLayoutParams(activity.createStatusBarParams());
    }

    public void setTitleText(String titleText){
        if(tvTitle != null)
            if(titleText != null)
                tvTitle.setText(titleText);
    }

    /**
     * 自定义添加控件
     */
    @BindView(com.garnevex.ysb.R.id.ll_top_view)
    public LinearLayout llTopView;

    @BindView(com.garnevex.ysb.R.id.tv_title)
    public TextView tvTitle;

    @BindView(com.garnevex.ysb.R.id.iv_back)
    public AppCompatImageView ivBack;

    @BindView(com.garnevex.ysb.R.id.iv_menu)
    public AppCompatImageView ivMenu;

    @BindView(com.garnevex.ysb.R.id.view_status)
    public View viewStatus;

}
