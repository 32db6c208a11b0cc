/*
 * Shows a paged list of company service orders with pull-to-refresh and load-more. A pull or the
 * initial autoRefresh calls refreshList, which resets the page to 1. loadOrderList then fetches
 * pageSize items for pageNum. On success it clears or appends the rows, advances pageNum, and
 * tells the refresh header or the load-more footer which state to show. Tapping a row opens
 * MineComOrderInfoActivity with that order's number under the "orderNo" extra.
 */
package com.garnevex.ysb.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnevex.ysb.R;
import com.garnevex.ysb.adapter.ComServiceOrderListAdapter;
import com.garnevex.ysb.model.mine.ComServiceOrderInfoModel;
import com.garnevex.ysb.ui.base.BaseActivity;

import app.api.BackendApi;
import app.callback.ApiCallback;
import app.utils.AppUtils;
import app.common.core.widget.LoadMoreFooterView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class MineServiceComListActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.ptr_frame)
    public PtrFrameLayout ptrFrame;

    public MaterialHeader materialHeader;

    /**
     * pageNum is the next page to request, and 1 means a refresh that replaces the list. It
     * advances only after a non-null response that is applied without an exception.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    public ComServiceOrderListAdapter adapter;
    /**
     * This list is handed to the adapter once in initView and is only cleared and appended in
     * place afterwards, never reassigned.
     */
    public List<ComServiceOrderInfoModel> dataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState){
        // The layout is set and the views are bound before super.onCreate, so the bound fields are
        // already non-null when the base class's onCreate runs.
        setContentView(R.layout.activity_mine_service_com_list);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppUtils.makeStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState){

    }

    @Override
    public void initView(Bundle savedInstanceState){
        adjustStatusView();
        setTitleText(getResources().getString(R.string.mine_com_list_title));
        ivBack.setVisibility(View.VISIBLE);

        // 创建列表适配器
        adapter = new ComServiceOrderListAdapter(mContext,R.layout.adapter_mine_com_service_order_info, dataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());

        mRecyclerView.setAdapter(adapter);
        // Load-more is switched off at setup, so only pull-to-refresh fetches pages here.
        adapter.getLoadMoreModule().setEnableLoadMore(false);

        initHeader();

        ptrFrame.setHeaderView(materialHeader);
        ptrFrame.addPtrUIHandler(materialHeader);
        // A pull starts only when PtrDefaultHandler reports that the content cannot scroll further
        // up. Each completed pull goes through refreshList.
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshList();//下拉刷新加载新数据
            }
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                //判断能否下拉
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        // The first page is loaded by starting a refresh programmatically, which runs
        // onRefreshBegin and then refreshList.
        ptrFrame.autoRefresh();
    }

    /**
     * 初始化下拉刷新头部
     */
    public final void initHeader() {
        materialHeader = new MaterialHeader(mContext);
        // All three colours of the spinner are the primary colour, so the header does not cycle
        // through different hues.
        int[] colors = new int[]{mContext.getResources().getColor(R.color.colorPrimary),
                mContext.getResources().getColor(R.color.colorPrimary),
                mContext.getResources().getColor(R.color.colorPrimary)};
        materialHeader.setColorSchemeColors(colors);
    }

    /**
     * 刷新列表
     */
    public final void refreshList() {
        // Resetting to 1 makes the success path clear the old rows before adding new ones.
        pageNum = 1;
        loadOrderList();
    }

    /**
     * 加载订单列表
     */
    public final void loadOrderList() {
        BackendApi.getCompanyOrderList(mContext, pageNum, pageSize,new ApiCallback<List<ComServiceOrderInfoModel>>(){
            @Override
            public void onSuccess(final List<ComServiceOrderInfoModel> responseEntity){
                if(responseEntity!=null){
                    try{
                        // Page 1 stops the refresh spinner, resets the load-more state, and clears
                        // existing rows. Later pages keep the existing rows. An empty later page
                        // calls loadMoreEnd to show that nothing is left, and a non-empty page
                        // calls loadMoreComplete.
                        if(pageNum==1){
                            ptrFrame.refreshComplete();
                            adapter.getLoadMoreModule().loadMoreComplete();
                            dataList.clear();
                        } else {
                            if(responseEntity.size()==0){
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                        dataList.addAll(responseEntity);
                        // Trace: a refresh fetches page 1 and success sets pageNum to 2, so the
                        // next load-more asks for page 2 and success then sets it to 3.
                        pageNum+=1;
                        adapter.notifyDataSetChanged();
                    }catch(Exception e){
                        // If applying the response throws, only the indicator is reset, refresh
                        // for page 1 and load-more failure otherwise. pageNum is not advanced, so
                        // the same page is requested again.
                        if(pageNum==1){
                            ptrFrame.refreshComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                }else{
                    // A null response stops the indicator but leaves the rows and pageNum
                    // untouched.
                    if(pageNum==1){
                        ptrFrame.refreshComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
            }

            @Override
            public void onFailure(String msg){
                // On failure the request can be retried without skipping, because pageNum is not
                // advanced.
                ptrFrame.refreshComplete();
                if(pageNum==1){
                    ptrFrame.refreshComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    /**
     * 设置事件监听
     */
    @Override
    public void bindListeners() {

        //返回
        ivBack.setOnClickListener(v -> {
            finish();
        });

        adapter.setListener((parent, view, model) -> {
            // The row's order number from getOrderSn is passed under the key "orderNo", so the
            // detail screen must read that exact key.
            startActivity(new Intent(mContext, MineComOrderInfoActivity.class).putExtra("orderNo", model.getOrderSn()));
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Each load-more request uses the current pageNum, which the last successful load
            // already advanced.
            loadOrderList();
        });
    }

}
