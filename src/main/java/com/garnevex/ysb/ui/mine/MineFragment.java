/*
 * Runs the member-centre tab. It sizes the header image from the screen width and loads an ad
 * banner from the backend. It shows either the signed-in user's phone and company or guest
 * placeholders. It also shows badge counts for three order states. initData starts both network
 * loads, and onFragmentReady sizes the header and wires the entry rows. Every entry row except
 * about-us goes through YSBApplication.runIfLoggedIn, so the login check happens at click time
 * rather than when the listener is set.
 */
package com.garnevex.ysb.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.garnevex.ysb.R;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.model.main.BannerListModel;
import com.garnevex.ysb.model.main.BannerModel;
import com.garnevex.ysb.model.mine.OrderCountModel;
import com.garnevex.ysb.ui.base.BaseFragment;
import com.garnevex.ysb.ui.common.LoginActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import app.shared.core.adapter.BannerImageAdapter;
import app.api.BackendApi;
import app.callback.ApiCallback;
import app.mine.listeners.MineMyComListListener;
import app.mine.listeners.MineServiceComListListener;
import app.mine.listeners.MineSettingListener;
import app.mine.listeners.MineWebLinkListener;
import app.utils.AppUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员中心
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_header)
    public AppCompatImageView iv_header;

    @BindView(R.id.iv_photo)
    public AppCompatImageView ivPhoto;

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.tv_company)
    public TextView tvCompany;

    @BindView(R.id.ll_service_wait_pay)
    public LinearLayoutCompat llServiceWaitPay;

    @BindView(R.id.ll_service_wait_delivery)
    public LinearLayoutCompat llServiceWaitDelivery;

    @BindView(R.id.ll_service_complet)
    public LinearLayoutCompat llServiceComplet;

    @BindView(R.id.ll_company)
    public LinearLayoutCompat llCompany;

    @BindView(R.id.ll_financing)
    public LinearLayoutCompat llFinancing;

    @BindView(R.id.ll_aboutus)
    public LinearLayoutCompat llAboutus;

    @BindView(R.id.ll_setting)
    public LinearLayoutCompat llSetting;

    @BindView(R.id.banner)
    public Banner banner;

    @BindView(R.id.nScrollView)
    public NestedScrollView nScrollView;

    @BindView(R.id.ptr_frame)
    public PtrFrameLayout ptrFrame;

    @BindView(R.id.tv_count_wait_pay)
    public TextView tvCountWaitPay;

    @BindView(R.id.tv_count_wait_delivery)
    public TextView tvCountWaitDelivery;

    @BindView(R.id.tv_count_service_complet)
    public TextView tvCountServiceComplet;

    @BindView(R.id.navigation_mine)
    public FrameLayout navigationMine;

    @BindView(R.id.ll_is_login)
    public LinearLayoutCompat llIsLogin;

    @BindView(R.id.ll_order)
    public LinearLayoutCompat llOrder;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initData() {
        super.initData();
        // The banner and user-info requests are started together. Each fills in its own views when
        // its callback arrives, and neither waits for the other.
        loadBanner();
        loadUserInfo();
    }

    @Override
    public void onFragmentReady() {
        // The header is made as wide as the screen and 65% as tall. For example, a 1080 px screen
        // gives 1080 × 0.65 = 702 px, and the cast to int truncates any fraction.
        ViewGroup.LayoutParams params = iv_header.getLayoutParams();
        params.width = YSBApplication.getInstance().screenWidth;
        params.height = (int) (YSBApplication.getInstance().screenWidth * 0.65);
        iv_header.setLayoutParams(params);
        initClickListeners();
    }

    /**
     * 广告数据
     */
    public List<BannerModel> bannerList = new ArrayList<>();

    /**
     * 加载banner数据
     */
    public final void loadBanner() {
        // Requests the banner list using the fixed argument "2". The empty failure branch leaves
        // the banner without an adapter and the list unchanged.
        BackendApi.getBannerList(getContext(), "2", new ApiCallback<BannerListModel>(){
            @Override
            public void onSuccess(final BannerListModel responseEntity){
                // The field is replaced by the response's list instead of being filled in place.
                // initBannerView then builds a new adapter over this new list.
                bannerList = responseEntity.getData();
                initBannerView();
            }

            @Override
            public void onFailure(String msg){

            }
        });
    }

    /**
     * 初始化Banner控件
     * addBannerLifecycleObserver(this)用于生命感知
     */
    public void initBannerView() {
        // Each call builds a fresh BannerImageAdapter over the current bannerList. The indicator
        // is set to 10 dp by 10 dp with 1 dp corner radius, and each size is converted to pixels
        // through AppUtils.dpToPx.
        banner.addBannerLifecycleObserver(this)
                .setAdapter(new BannerImageAdapter(activity,bannerList))
                .setIndicator(new RectangleIndicator(activity), true)
                .setIndicatorSelectedColorRes(R.color.colorBannerSelectd)
                .setIndicatorNormalColorRes(R.color.colorBannerUnSelectd)
                .setIndicatorWidth(AppUtils.dpToPx(activity,10.0F), AppUtils.dpToPx(activity,10.0F))
                .setIndicatorRadius(AppUtils.dpToPx(activity,1.0F));
    }

    /**
     * 获取订单数量
     */
    public final void loadOrderCounts() {
        BackendApi.getOrderCount(getContext(), new ApiCallback<OrderCountModel>(){
            @Override
            public void onSuccess(final OrderCountModel responseEntity){
                // The same rule applies to each of the three badges. A count above zero shows the
                // badge, values up to 99 are printed as-is, and larger ones are capped: 5 shows
                // "5", 99 shows "99", 150 shows "99+". Zero or a negative count hides the badge
                // with INVISIBLE, which keeps its layout space.
                if(responseEntity.getPendingPayCount()>0){
                    tvCountWaitPay.setVisibility(View.VISIBLE);
                    tvCountWaitPay.setText(responseEntity.getPendingPayCount()<=99 ? responseEntity.getPendingPayCount()+"":"99+");
                } else {
                    tvCountWaitPay.setVisibility(View.INVISIBLE);
                }
                if(responseEntity.getPendingAcceptCount()>0){
                    tvCountWaitDelivery.setVisibility(View.VISIBLE);
                    tvCountWaitDelivery.setText(responseEntity.getPendingAcceptCount()<=99 ? responseEntity.getPendingAcceptCount()+"":"99+");
                } else {
                    tvCountWaitDelivery.setVisibility(View.INVISIBLE);
                }
                if(responseEntity.getPendingServiceCount()>0){
                    tvCountServiceComplet.setVisibility(View.VISIBLE);
                    tvCountServiceComplet.setText(responseEntity.getPendingServiceCount()<=99 ? responseEntity.getPendingServiceCount()+"":"99+");
                } else {
                    tvCountServiceComplet.setVisibility(View.INVISIBLE);
                }
            }
            @Override
            public void onFailure(String msg){
                // If the request fails, all three badges are hidden, so no stale count from an
                // earlier load stays on screen.
                tvCountWaitPay.setVisibility(View.INVISIBLE);
                tvCountWaitDelivery.setVisibility(View.INVISIBLE);
                tvCountServiceComplet.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * 获取用户信息
     */
    public final void loadUserInfo() {
        // updateUserInfo does not use the login check's message.
        YSBApplication.getInstance().runIfLoggedIn(new ApiCallback<String>() {
            @Override
            public void onSuccess(String message) {
                updateUserInfo(message);
            }

            @Override
            public void onFailure(String msg) {
                // In the guest state, placeholder strings replace the name and company, and
                // tapping the profile area opens the login screen. The badges are hidden because
                // no counts are requested in this branch.
                tvName.setText(R.string.mine_no_login_title);
                tvCompany.setText(R.string.mine_no_login_sub_title);
                llIsLogin.setOnClickListener(v -> {
                    openLoginActivity();
                });
                tvCountWaitPay.setVisibility(View.INVISIBLE);
                tvCountWaitDelivery.setVisibility(View.INVISIBLE);
                tvCountServiceComplet.setVisibility(View.INVISIBLE);
            }

            public void updateUserInfo(String s) {
                // The name row shows the stored mobile phone number from userPrefs rather than a
                // display name.
                tvName.setText(YSBApplication.getInstance().userPrefs.getMobilePhone());
                // Order counts are requested before the certification check, so the request goes
                // out for certified and uncertified users alike.
                loadOrderCounts();
                // For certified users, the company name is shown and an empty click listener is
                // set. Because setOnClickListener replaces the previous listener, this removes any
                // login or company-list handler left by an earlier pass.
                if(YSBApplication.getInstance().userPrefs.isCertified()){
                    tvCompany.setText(YSBApplication.getInstance().userPrefs.getCompany());
                    llIsLogin.setOnClickListener(v -> {
                    });
                } else {
                    tvCompany.setText(R.string.mine_no_cer);
                    // Uncertified users are sent to MyComListActivity when they tap the profile
                    // area, and the badges are hidden right away within this same call.
                    llIsLogin.setOnClickListener(v -> {
                        startActivity(new Intent(activity, MyComListActivity.class));
                    });
                    tvCountWaitPay.setVisibility(View.INVISIBLE);
                    tvCountWaitDelivery.setVisibility(View.INVISIBLE);
                    tvCountServiceComplet.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    /**
     * 设置点击事件监听
     */
    public final void initClickListeners() {
        // Financing, orders, company and settings each hand runIfLoggedIn a listener object that
        // holds this fragment. That object decides what happens after the login check.
        llFinancing.setOnClickListener(v -> {
            YSBApplication.getInstance().runIfLoggedIn(new MineWebLinkListener(this));
        });
        llOrder.setOnClickListener(v -> {
            YSBApplication.getInstance().runIfLoggedIn(new MineServiceComListListener(this));
        });
        llCompany.setOnClickListener(v -> {
            YSBApplication.getInstance().runIfLoggedIn(new MineMyComListListener(this));
        });
        llSetting.setOnClickListener(v -> {
            YSBApplication.getInstance().runIfLoggedIn(new MineSettingListener(this));
        });
        llAboutus.setOnClickListener(v -> {
            // About-us opens directly, with no login check.
            startActivity(new Intent(activity, AboutUsActivity.class));
        });
    }

    /**
     * 登录
     */
    public final void openLoginActivity() {
        // Starts the login screen from the host activity; nothing here waits for a result.
        startActivity(new Intent(activity, LoginActivity.class));
    }

}
