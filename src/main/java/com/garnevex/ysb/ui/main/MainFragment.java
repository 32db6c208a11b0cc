/*
 * Hosts the home screen: a top banner, a tab bar, and a two-page pager holding a
 * MainServiceFragment and a MainNewsFragment, all under one pull-to-refresh frame. The constructor
 * builds the two child fragments once, and they are shared by the pager adapter, the refresh path
 * and the banner click handler. onFragmentReady wires up the pager, tabs, refresh header and
 * listeners, then fetches banners. A pull runs reloadAll, which refetches the banners and asks
 * each child to reload its own data. The refresh spinner stops when the banner request ends,
 * whichever way it ends, without waiting for the children.
 */
package com.garnevex.ysb.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.garnevex.ysb.R;
import com.garnevex.ysb.model.main.BannerListModel;
import com.garnevex.ysb.model.main.BannerModel;
import com.garnevex.ysb.ui.base.BaseFragment;
import com.garnevex.ysb.views.CustomViewpager;
import com.garnevex.ysb.views.PerfectArcView;
import com.youth.banner.indicator.RectangleIndicator;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.shared.core.adapter.BannerImageAdapter;
import app.callback.ApiCallback;

import app.api.BackendApi;
import app.utils.AppUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment {
    @BindView(R.id.banner)
    public PerfectArcView mBanner;
    @BindView(R.id.tl_tab)
    public TabLayout tabLayout;
    @BindView(R.id.vp_container)
    public CustomViewpager vpContainer;
    @BindView(R.id.ptr_frame)
    public PtrFrameLayout ptrFrame;

    /**
     * Tab titles in page order. getPageTitle indexes this array by pager position, so it needs one
     * entry per fragment in MainPagerAdapter.
     */
    public String[] titles = {"粤商服务", "政策咨询"};
    /**
     * Each successful banner fetch replaces this list, and the banner click handler indexes it by
     * the clicked position.
     */
    public List<BannerModel> bannerList;
    public MaterialHeader materialHeader;
    public MainServiceFragment serviceFragment;
    public MainNewsFragment newsFragment;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events arrive only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    public MainFragment() {
        this.bannerList = new ArrayList<>();
        this.serviceFragment = new MainServiceFragment();
        this.newsFragment = new MainNewsFragment();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFragmentReady() {

        // With this behavior only the visible page is resumed, and the other page stays at most
        // started.
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        vpContainer.setAdapter(mainPagerAdapter);
        // A limit of one keeps the single neighbouring page alive, so with two pages neither is
        // torn down when the user switches tabs.
        vpContainer.setOffscreenPageLimit(1);
        // Posted so that it runs after setupWithViewPager below has created the tabs.
        tabLayout.post(() -> AppUtils.setTabSpacing(tabLayout, 100, 100));
        tabLayout.setupWithViewPager(vpContainer);
        // The header must exist before the next two lines install it as the frame's header and UI
        // handler.
        initHeader();
        ptrFrame.setHeaderView(materialHeader);
        ptrFrame.addPtrUIHandler(materialHeader);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                reloadAll();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        initListeners();
        loadBanners();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(int msg) {

    }

    public final void loadBanners(){
        BackendApi.getBannerList(getContext(), "1", new ApiCallback<BannerListModel>() {
            @Override
            public void onSuccess(BannerListModel result) {
                bannerList = result.getData();
                setupBanner();
                // Ends the pull-to-refresh animation. The failure branch does the same, so the
                // spinner stops either way.
                ptrFrame.refreshComplete();
            }

            @Override
            public void onFailure(String err) {
                ptrFrame.refreshComplete();
            }
        });
    }

    public final void initHeader() {
        materialHeader = new MaterialHeader(activity);
        materialHeader.setColorSchemeColors(new int[]{
                activity.getResources().getColor(R.color.colorPrimary),
                activity.getResources().getColor(R.color.colorPrimary),
                activity.getResources().getColor(R.color.colorPrimary)
        });
    }

    /**
     * Fires three independent requests, and each child updates its own list when its response
     * returns.
     */
    public final void reloadAll() {
        loadBanners();
        serviceFragment.reload();
        newsFragment.refreshNews();
    }

    public void initListeners() {
        mBanner.setOnBannerListener((data, position) -> {
            // The clicked position indexes bannerList, and the service page's openBanner handles
            // routing by banner type.
            serviceFragment.openBanner(bannerList.get(position));
        });
        vpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Makes the pager measure again for the newly selected page.
                vpContainer.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setupBanner(){
        // Lets the banner follow this fragment's lifecycle.
        mBanner.addBannerLifecycleObserver(this);
        // A new adapter is built on every successful fetch, over the freshly replaced list.
        mBanner.setAdapter(new BannerImageAdapter(activity, this.bannerList));
        mBanner.setIndicator(new RectangleIndicator(activity), true);
        mBanner.setBannerRound(200f);
        mBanner.setIndicatorSelectedColorRes(R.color.colorBannerSelectd);
        mBanner.setIndicatorNormalColorRes(R.color.colorBannerUnSelectd);
        // The indicator is 10dp wide in both its normal and selected states, converted to pixels
        // for the current screen.
        mBanner.setIndicatorWidth(AppUtils.dpToPx(activity, 10.0f), AppUtils.dpToPx(activity, 10.0f));
        mBanner.setIndicatorRadius(AppUtils.dpToPx(activity, 1.0f));
    }

    /**
     * Serves the two shared child fragments in a fixed order that matches titles: the service page
     * first, the news page second.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragments;

        public MainPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
            fragments = new ArrayList<>();
            fragments.add(serviceFragment);
            fragments.add(newsFragment);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
