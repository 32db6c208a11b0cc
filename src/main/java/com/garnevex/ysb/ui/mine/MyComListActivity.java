/*
 * Lists the user's companies, with the primary company in a separate header above the list, and
 * reloads both from the backend on every resume. The two requests run independently and either can
 * answer first. The header reply fills mainCompany, and the list reply refills companyList in
 * place for the adapter. In select mode a tapped company is posted on the default EventBus and the
 * screen closes. Otherwise the company opens in MyComInfoActivity, with hasMain set when a primary
 * company is known.
 */
package com.garnevex.ysb.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnevex.ysb.R;
import com.garnevex.ysb.adapter.MyComListAdapter;
import com.garnevex.ysb.model.mine.MyComInfoModel;
import com.garnevex.ysb.ui.base.BaseActivity;

import app.api.BackendApi;
import app.callback.ApiCallback;
import app.utils.AppUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的公司 公司列表
 */

public class MyComListActivity extends BaseActivity {

    @BindView(R.id.tv_name) public TextView tvName;
    @BindView(R.id.tv_cer) public TextView tvCer;
    @BindView(R.id.tv_code) public TextView tvCode;
    @BindView(R.id.tv_edit) public TextView tvEdit;
    @BindView(R.id.ll_edit) public LinearLayoutCompat llEdit;
    @BindView(R.id.ll_main_com) public LinearLayoutCompat llMainCom;
    @BindView(R.id.mRecyclerView) public RecyclerView mRecyclerView;
    @BindView(R.id.nScrollView) public NestedScrollView nScrollView;
    @BindView(R.id.ptr_frame) public PtrFrameLayout ptrFrame;


    /**
     * This is the same list instance the adapter was built with, so it is cleared and refilled
     * rather than replaced.
     */
    public List<MyComInfoModel> companyList = new ArrayList<>();
    /**
     * Null until the main-company request succeeds, and null again after it fails.
     */
    public MyComInfoModel mainCompany;
    public MyComListAdapter adapter;
    /**
     * True only when the intent's "isSelect" extra is 1.
     */
    public boolean selectMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_com_list);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppUtils.makeStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent().getIntExtra("isSelect", 0) == 1) {
            selectMode = true;
        }

        adjustStatusView();
        setTitleText(getResources().getString(R.string.com_list_title));
        ivBack.setVisibility(View.VISIBLE);
        // The menu icon opens AddAndEditComActivity without a company extra.
        ivMenu.setImageResource(R.mipmap.ic_add_com);
        ivMenu.setVisibility(View.VISIBLE);

        adapter = new MyComListAdapter(mContext, R.layout.adapter_com_list, companyList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the outer NestedScrollView scrolls the list together with the
        // header.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {}

    @Override
    public void bindListeners() {
        ivBack.setOnClickListener((v) -> {
            this.finish();
        });
        ivMenu.setOnClickListener((v) -> {
            startActivity(new Intent(mContext, AddAndEditComActivity.class));
        });

        adapter.setListener((view, position, model) -> {
            if(selectMode){
                EventBus.getDefault().post(model);
                finish();
            }else{
                Bundle bundle = new Bundle();
                // hasMain is sent only once the primary company has loaded with a non-zero id. A
                // tap before that reply arrives opens the details without it.
                if(mainCompany!=null && mainCompany.getId()!=0){
                    bundle.putInt("hasMain",1);
                }
                bundle.putParcelable("myComInfoModel", model);
                mContext.startActivity(new Intent(mContext, MyComInfoActivity.class).putExtras(bundle));
            }
        });
    }


    /**
     * 公司列表,详情
     */
    @Override
    public void onResume() {
        super.onResume();

        refreshData();
    }

    public final void refreshData() {
        // The two calls are not chained, so the header and the list may update in either order.
        loadMainCompany();
        loadCompanyList();
    }

    public final void loadCompanyList() {
        BackendApi.getCompanyList(mContext, true, new ApiCallback<List<MyComInfoModel>>() {
            @Override
            public void onSuccess(List<MyComInfoModel> data) {
                companyList.clear();
                companyList.addAll(data);
                adapter.notifyDataSetChanged();
            }

            // A failed load leaves the previous list on screen.
            @Override
            public void onFailure(String msg) {
            }
        });
    }

    public final void loadMainCompany() {
        BackendApi.getMainCompanyInfo(mContext, new ApiCallback<MyComInfoModel>() {
            @Override
            public void onSuccess(MyComInfoModel data) {
                mainCompany = data;
                llMainCom.setVisibility(View.VISIBLE);
                tvCer.setVisibility(View.VISIBLE);
                tvName.setText(mainCompany.getCompanyName() != null ? mainCompany.getCompanyName() : "");
                // When a code is present, the line reads the com_add_code_ph label, a colon and
                // the code, so code "X1" shows as the label followed by ":X1". A null name or code
                // shows empty text.
                tvCode.setText(mainCompany.getUniformCode() != null ? mContext.getString(R.string.com_add_code_ph)+":"+mainCompany.getUniformCode(): "");

                if (data.isIfCertification()) {
                    //已认证
                    tvCer.setText(R.string.com_list_is_cer);
                    tvCer.setTextColor(ContextCompat.getColor(mContext, R.color.colorIsCer));
                    tvCer.setBackgroundResource(R.drawable.bg_is_cer);
                    // A certified company hides the edit row and replaces any click listener set
                    // by an earlier uncertified load with one that does nothing.
                    llEdit.setVisibility(View.GONE);
                    llEdit.setOnClickListener((v) -> {});
                } else {
                    //未认证
                    tvCer.setText(R.string.com_list_no_cer);
                    tvCer.setTextColor(ContextCompat.getColor(mContext, R.color.colorHot));
                    tvCer.setBackgroundResource(R.drawable.bg_no_cer);
                    llEdit.setVisibility(View.VISIBLE);
                    llEdit.setOnClickListener((v) -> {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("myComInfoModel", data);
                        mContext.startActivity(new Intent(mContext, AddAndEditComActivity.class).putExtras(bundle));
                    });
                }

                // A header tap sends no hasMain, so the details screen gets its default of 0. In
                // select mode the header posts mainCompany instead of a list item.
                llMainCom.setOnClickListener((v) -> {
                    if(selectMode){
                        EventBus.getDefault().post(mainCompany);
                        finish();
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("myComInfoModel", data);

                        mContext.startActivity(new Intent(mContext, MyComInfoActivity.class).putExtras(bundle));
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                // The header is hidden and mainCompany forgotten, so a list tap sends no hasMain
                // for a main company that is no longer there.
                mainCompany = null;
                llMainCom.setVisibility(View.GONE);
            }
        });
    }

}
