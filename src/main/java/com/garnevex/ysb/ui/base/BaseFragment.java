/*
 * Base for fragments hosted by a BaseActivity. The subclass builds its view in createView, then
 * onCreateView binds the title-bar fields to that view and keeps the unbinder for onDestroyView.
 * onFragmentReady runs when the host activity is created, while initData runs on every resume. The
 * loading and status-bar helpers work through the host activity saved in onCreate.
 */
package com.garnevex.ysb.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.garnevex.ysb.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract  class BaseFragment extends Fragment {
    /**
     * 宿主Activity
     */

    public BaseActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        // Fields are bound only here, after createView returns, so they are still null inside
        // createView.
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

    /**
     * 每次界面回到前台时刷新数据
     */
    public void initData() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value of getActivity() must be a BaseActivity, or this cast throws. Later helpers use activity
        // without a null check.
        activity = (BaseActivity) getActivity();
    }

    @Override
    public void onActivityCreated(Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        onFragmentReady();
    }



    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    public Unbinder unbinder;

    @Override
    public void onPause() {
        super.onPause();
        hideLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView. Each new view gets a new unbinder there, so
        // this single unbind per view never hits the already-cleared check.
        unbinder.unbind();
    }

    public void hideLoading() {
        activity.dismissLoading();
    }

    /**
     * 适配全面屏
     */
    public void adjustStatusView(){
        // The placeholder gets the host's status-bar height at full width. Layouts without
        // view_status are left as they are.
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
