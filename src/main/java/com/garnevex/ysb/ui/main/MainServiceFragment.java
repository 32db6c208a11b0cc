/*
 * Drives the home screen's first page: three picture slots filled from a banner request, and a
 * grouped list of services built from two chained requests. reload clears the shared items list
 * and starts the banner request and the group request together. The group callback, on success or
 * failure, starts the recommended-services request, and that request's callbacks are the ones that
 * notify the adapter. openBanner turns a banner into navigation according to its type, and
 * MainFragment also calls it for its top banner.
 */
package com.garnevex.ysb.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garnevex.ysb.R;
import com.garnevex.ysb.adapter.MainGroupAdapter;
import com.garnevex.ysb.model.main.BannerListModel;
import com.garnevex.ysb.model.main.BannerModel;
import com.garnevex.ysb.ui.base.BaseFragment;
import com.garnevex.ysb.ui.comservice.ComServiceInfoActivity;
import com.garnevex.ysb.ui.financingservice.FinancingInfoActivity;
import com.garnevex.ysb.views.PerfectArcView;

import app.callback.ApiCallback;

import app.api.BackendApi;
import app.config.ApiUrls;
import app.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainServiceFragment extends BaseFragment {
    @BindView(R.id.banner)
    public PerfectArcView mBanner;
    @BindView(R.id.ll_group_item_1)
    public SimpleDraweeView llGroupItem1;
    @BindView(R.id.ll_group_item_2)
    public SimpleDraweeView llGroupItem2;
    @BindView(R.id.ll_group_item_3)
    public SimpleDraweeView llGroupItem3;
    @BindView(R.id.ll_group_sub)
    public LinearLayout llGroupSub;
    @BindView(R.id.ll_group)
    public LinearLayout llGroup;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;

    /**
     * Each successful fetch replaces this list. Slots 1 to 3 show and open entries 0 to 2.
     */
    public List<BannerModel> bannerList;
    /**
     * Passed to groupAdapter and only changed in place before a notifyDataSetChanged. After a
     * reload, groups come first and recommended services follow them.
     */
    public List<MultiItemEntity> items;
    public MainGroupAdapter groupAdapter;

    public MainServiceFragment() {
        this.bannerList = new ArrayList<>();
        this.items = new ArrayList<>();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        return inflater.inflate(R.layout.fragment_main_service, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFragmentReady() {
        groupAdapter = new MainGroupAdapter(getContext(), items);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setAdapter(groupAdapter);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so that the list moves with its enclosing container instead of
        // scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Must come after groupAdapter is built, because it registers listeners on the adapter.
        initListeners();
        reload();
    }

    public final void loadBanners(){
        BackendApi.getBannerList(getContext(), "3", new ApiCallback<BannerListModel>() {
            @Override
            public void onSuccess(BannerListModel result) {
                bannerList = result.getData();
                // Picture urls are relative to the server base url
                if (bannerList.size() > 0){
                    llGroupItem1.setImageURI(Uri.parse(ApiUrls.creditBaseUrl + bannerList.get(0).getPictureUrl()));
                }
                if(bannerList.size() > 1){
                    llGroupItem2.setImageURI(Uri.parse(ApiUrls.creditBaseUrl + bannerList.get(1).getPictureUrl()));
                }
                if (bannerList.size() > 2){
                    llGroupItem3.setImageURI(Uri.parse(ApiUrls.creditBaseUrl + bannerList.get(2).getPictureUrl()));
                }
            }

            @Override
            public void onFailure(String err) {

            }
        });
    }

    public final void loadRecommendedServices() {
        BackendApi.getRecommendedServices(getContext(), new ApiCallback<List<MultiItemEntity>>() {
            @Override
            public void onSuccess(List<MultiItemEntity> result) {
                // Appended after any groups that loadServiceGroups already added.
                items.addAll(result);
                groupAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String err) {
                // Notifies on failure too, so the groups added by the earlier request, or the
                // clear done in reload, still reach the screen.
                groupAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The second request runs whether or not the first succeeds. The groups added here are shown
     * only once loadRecommendedServices notifies the adapter.
     */
    public final void loadServiceGroups() {
        BackendApi.getServiceGroups(getContext(), new ApiCallback<List<MultiItemEntity>>() {
            @Override
            public void onSuccess(List<MultiItemEntity> result) {
                items.addAll(result);
                loadRecommendedServices();
            }

            @Override
            public void onFailure(String err) {
                loadRecommendedServices();
            }
        });
    }

    public void reload(){
        // Cleared before the requests start, so fresh results are not appended to the previous
        // contents.
        this.items.clear();
        loadBanners();
        loadServiceGroups();
    }

    public void initListeners() {
        llGroupItem1.setOnClickListener(v -> {
            // Because of the size check, a tap on an unfilled slot does nothing.
            if (bannerList.size() > 0)
                openBanner(bannerList.get(0));
        });
        llGroupItem2.setOnClickListener(v -> {
            if (bannerList.size() > 1)
                openBanner(bannerList.get(1));
        });
        llGroupItem3.setOnClickListener(v -> {
            if (bannerList.size() > 2)
                openBanner(bannerList.get(2));
        });
        // The first handler switches the host's bottom navigation to the service tab, so the host
        // must be a MainTabActivity. The other two handlers both open ComServiceInfoActivity with
        // the tapped model's id.
        groupAdapter.setListeners(
                (adapter, view, model) -> ((MainTabActivity) getActivity()).navView.setSelectedItemId(R.id.navigation_com_service),
                (adapter, view, model) -> {
                    startActivity(new Intent(getContext(), ComServiceInfoActivity.class)
                            .putExtra("id", model.getId()));
                }, (adapter, view, model) ->
                        startActivity(new Intent(getContext(), ComServiceInfoActivity.class)
                                .putExtra("id", model.getId())));
    }

    public void openBanner(BannerModel bannerModel){
        // Stays 0 when the type is neither 0 nor 1, when the link is null or unparsable, or when
        // the JSON has no "id", since optInt returns 0 by default.
        int id = 0;
        // The link of such a banner is a JSON object carrying the target id
        if ((bannerModel.getType() == 0 || bannerModel.getType() == 1) && bannerModel.getLinkUrl() != null) {
            try {
                id = new JSONObject(bannerModel.getLinkUrl()).optInt("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Type 2 opens the link as a web page titled with the app name, using an empty URL when
        // the link is null. Type 0 opens a service detail with "id", and type 1 opens a financing
        // detail with "orderId". Any other type does nothing. For example, type 1 with link
        // {"id":42} starts FinancingInfoActivity with orderId 42.
        if(bannerModel.getType() == 2){
            AppUtils.openWebPage(getContext(),
                    bannerModel.getLinkUrl() != null ? bannerModel.getLinkUrl() : "",
                    getString(R.string.app_name),
                    false);
        }else if(bannerModel.getType() == 0){
            startActivity(new Intent(getContext(), ComServiceInfoActivity.class)
                    .putExtra("id", id));
        }else if(bannerModel.getType() == 1){
            startActivity(new Intent(getContext(), FinancingInfoActivity.class)
                    .putExtra("orderId", id));
        }
    }

}
