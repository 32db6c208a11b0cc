/*
 * Shows a paged list of financing products with pull-to-refresh and opens FinancingInfoActivity
 * for a tapped item. onFragmentReady wires the adapter, the header and the refresh handler, then
 * autoRefresh starts the first load. fetchList is the single loader for both refresh and
 * load-more. It shares the page counter, which refresh resets to 1 and each handled response
 * advances. Records are added to dataList, the list passed to the adapter's constructor, and
 * notifyDataSetChanged follows each change.
 */
package com.garnevex.ysb.ui.financingservice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnevex.ysb.R;
import com.garnevex.ysb.adapter.FinancingListAdapter;
import com.garnevex.ysb.model.main.FinancingListModel;
import com.garnevex.ysb.ui.base.BaseFragment;

import app.api.BackendApi;
import app.callback.ApiCallback;
import app.common.core.widget.LoadMoreFooterView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务描述: 金融服务fragment
 */
public class FinancingServiceFragment extends BaseFragment {
    @BindView(R.id.ptr_frame)
    public PtrFrameLayout ptrFrame;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public MaterialHeader materialHeader;

    public FinancingListAdapter adapter;
    /**
     * The next page to request, starting at 1. After the first successful refresh it is 2.
     */
    public int page = 1;
    /**
     * Number of records requested per page.
     */
    public int pageSize = 10;
    public List<FinancingListModel.DataBean.FinancinInfoModel> dataList = new ArrayList<>();
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_financing_service, container, false);
    }

    @Override
    public void onFragmentReady() {
        adjustStatusView();
        setTitleText(activity.getResources().getString(R.string.tab_title_financing_service));
        adapter = new FinancingListAdapter(activity,R.layout.adapter_financing_service,dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
        mRecyclerView.setAdapter(adapter);
        // Load-more starts disabled, so the load-more listener attached in setItemListeners has
        // effect only once load-more is enabled.
        adapter.getLoadMoreModule().setEnableLoadMore(false);

        initHeader();
        // initHeader must have created the header before this line, since it is installed both as
        // the header view and as a UI handler so it can draw the pull progress.
        ptrFrame.setHeaderView(materialHeader);
        ptrFrame.addPtrUIHandler(materialHeader);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting the page makes the response clear dataList instead of appending to it.
                page = 1;
                fetchList();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        // autoRefresh triggers onRefreshBegin, which performs the first fetch, so the handler has
        // to be set before this call.
        ptrFrame.autoRefresh();

        setItemListeners();
    }

    public final void fetchList() {
        // The request uses page as it is at call time. page changes only in a successful callback
        // or on refresh, so a failed request leaves it at the same page for a retry.
        BackendApi.getFinancingList(activity, page, pageSize, new ApiCallback<FinancingListModel>() {
            @Override
            public void onSuccess(FinancingListModel data) {
                if (data.getData() != null && data.getData().getRecords() != null) {
                    try {
                        // Page 1 replaces the list. A later page with zero records ends load-more;
                        // otherwise load-more completes. Example: a refresh returns 10 records and
                        // page becomes 2. Load-more then requests page 2 and gets 0 records, so
                        // loadMoreEnd fires and page still advances to 3.
                        if (page == 1) {
                            ptrFrame.refreshComplete();
                            adapter.getLoadMoreModule().loadMoreComplete();
                            dataList.clear();
                        } else {
                            if (data.getData().getRecords().size() == 0) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                        dataList.addAll(data.getData().getRecords());
                        page++;
                        adapter.notifyDataSetChanged();
                    } catch (Exception ex) {
                        if (page == 1) {
                            ptrFrame.refreshComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                } else {
                    // With no data or no records, only the indicator is stopped; the list and the
                    // page stay as they were.
                    if (page == 1) {
                        ptrFrame.refreshComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
            }


            @Override
            public void onFailure(String msg) {
                ptrFrame.refreshComplete();
                if (page == 1) {
                    ptrFrame.refreshComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });

    }

    public final void initHeader() {
        materialHeader = new MaterialHeader(activity);
        // The same primary colour fills each of the three colour-scheme slots.
        materialHeader.setColorSchemeColors(new int[]{activity.getResources().getColor(R.color.colorPrimary), activity.getResources().getColor(R.color.colorPrimary), activity.getResources().getColor(R.color.colorPrimary)});
    }

    public final void setItemListeners() {
        adapter.setListener((position, viewType, model) -> {
            Bundle bundle = new Bundle();
            // FinancingInfoActivity.initView reads this key, so the detail screen renders the
            // tapped model without fetching it.
            bundle.putParcelable("financinInfoModel", model);
            startActivity(new Intent(activity, FinancingInfoActivity.class).putExtras(bundle));
        });
        // Load-more calls the same fetchList, which uses the page already advanced by the previous
        // response.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> fetchList());

    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
