/*
 * Shows a paged list of services that can be re-sorted by default, price or sales order.
 * Pull-to-refresh resets pageNo to 1 and loads, a load-more request loads the current pageNo, and
 * a sort tab changes sortType and triggers a refresh; all three end in loadComServiceList. That
 * method fills dataList, the list given to the adapter, and advances pageNo after each page it
 * adds. A row tap opens the service detail screen with the row's id.
 */
package com.garnevex.ysb.ui.comservice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnevex.ysb.R;
import com.garnevex.ysb.adapter.ComServiceListAdapter;
import com.garnevex.ysb.model.main.ComServiceInfoModel;
import com.garnevex.ysb.ui.base.BaseFragment;

import app.api.BackendApi;
import app.callback.ApiCallback;
import app.common.core.widget.LoadMoreFooterView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class ComServiceFragment extends BaseFragment {

    @BindView(R.id.tv_sort_default)
    public TextView tvSortDefault;
    @BindView(R.id.tv_sort_price)
    public TextView tvSortPrice;
    @BindView(R.id.tv_sort_sales)
    public TextView tvSortSales;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ptr_frame)
    public PtrFrameLayout ptrFrame;

    public MaterialHeader header;
    /**
     * Next page to request, starting at 1. It is reset only by a refresh and advanced only after a
     * page is added, so after page 1 loads it is 2.
     */
    public int pageNo = 1;
    /**
     * Number of rows asked for in each request.
     */
    public int pageSize = 10;
    public List<ComServiceInfoModel> dataList = new ArrayList<>();
    public ComServiceListAdapter adapter;
    public String sortType = "DEFAULT"; //DEFAULT(默认),PRICE(价格),SALES(销量)


    public ComServiceFragment() {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_com_service, container, false);
    }

    @Override
    public void onFragmentReady() {
        adjustStatusView();
        setTitleText(activity.getResources().getString(R.string.tab_title_com_service));

        adapter = new ComServiceListAdapter(activity, R.layout.item_service_info, dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        // Load-more gets its footer view but is switched off here.
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
        mRecyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setEnableLoadMore(false);

        initHeader();
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        // Pull-down is allowed only when the content is scrolled to its top, and each refresh
        // starts again from page 1.
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageNo = 1;
                loadComServiceList();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

        // autoRefresh() runs onRefreshBegin, which makes the first request; the sort tabs below
        // reuse it to reload in a new order.
        ptrFrame.autoRefresh();
        bindListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void loadComServiceList() {
        BackendApi.searchServices(activity, sortType, pageNo, pageSize, new ApiCallback<List<ComServiceInfoModel>>() {
            @Override
            public void onSuccess(List<ComServiceInfoModel> list) {
                // A null list only stops the spinner for the current mode; the rows and pageNo
                // stay as they were.
                if (list == null) {
                    if (pageNo == 1) {
                        ptrFrame.refreshComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    return;
                }
                try {
                    // Page 1 clears the old rows before the new ones are added and reopens a
                    // load-more that an earlier list ended. On later pages an empty list ends
                    // load-more, but pageNo still advances.
                    if (pageNo == 1) {
                        ptrFrame.refreshComplete();
                        adapter.getLoadMoreModule().loadMoreComplete();
                        dataList.clear();
                    } else {
                        if (list.size() == 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                    // Example: a refresh returns 10 rows, so dataList holds 10 and pageNo becomes
                    // 2; a load-more that then returns 4 rows gives 14 rows and pageNo 3.
                    dataList.addAll(list);
                    pageNo = pageNo + 1;
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    if (pageNo == 1) {
                        ptrFrame.refreshComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }

            }

            @Override
            public void onFailure(String ex) {
                // Failure leaves pageNo unchanged, so the next pull or load-more asks for the same
                // page again.
                ptrFrame.refreshComplete();
                if (pageNo == 1) {
                    ptrFrame.refreshComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }


    public final void initHeader() {
        header = new MaterialHeader(activity);
        // All three scheme colours are the primary colour, so the spinner keeps a single colour.
        header.setColorSchemeColors(new int[]{
                activity.getResources().getColor(R.color.colorPrimary),
                activity.getResources().getColor(R.color.colorPrimary),
                activity.getResources().getColor(R.color.colorPrimary)
        });
    }

    public final void bindListeners() {
        // A row tap opens ComServiceInfoActivity with the tapped model's id as the "id" extra.
        adapter.setListener((position, type, model) -> {startActivity(new Intent(getContext(), ComServiceInfoActivity.class).putExtra("id", model.getId()));});

        // Load-more requests the page in pageNo, which the last successful page already advanced.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadComServiceList();
        });

        tvSortDefault.setOnClickListener( v -> {
            // sortType is set before ptrFrame.autoRefresh(), so the following request uses the new order.
            // Each tab highlights itself and greys the other two.
            sortType = "DEFAULT";
            tvSortDefault.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            tvSortPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorTextLevel4));
            tvSortSales.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorTextLevel4));
            ptrFrame.autoRefresh();
        });

        // Same steps as the default tab, with price order highlighted.
        tvSortPrice.setOnClickListener( v -> {
            sortType = "PRICE";
            tvSortDefault.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorTextLevel4));
            tvSortPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            tvSortSales.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorTextLevel4));
            ptrFrame.autoRefresh();
        });

        // Same steps, for sales order.
        tvSortSales.setOnClickListener( v -> {
            sortType = "SALES";
            tvSortDefault.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorTextLevel4));
            tvSortPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorTextLevel4));
            tvSortSales.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            ptrFrame.autoRefresh();
        });
    }
}
