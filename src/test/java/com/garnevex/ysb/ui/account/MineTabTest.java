package com.garnevex.ysb.ui.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garnevex.ysb.R;
import com.garnevex.ysb.TestBackend;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.model.BaseModel;
import com.garnevex.ysb.ui.main.MainTabActivity;
import com.garnevex.ysb.ui.mine.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.api.BackendApi;
import app.callback.ApiCallback;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    static String next(MainTabActivity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName() + " " + i.getStringExtra("loadUrl");
    }

    @Test
    public void mineTab() {
        ActivityController<MainTabActivity> c = Robolectric.buildActivity(MainTabActivity.class).setup();
        MainTabActivity a = c.get();
        a.navView.setSelectedItemId(R.id.navigation_mine);
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment m = a.mineFragment;
        System.out.println("added " + m.isAdded() + " view " + m.getView() + " tab " + a.currentTab + " sel " + a.navView.getSelectedItemId() + " " + R.id.navigation_mine);
        TestBackend.await(() -> m.banner.getAdapter() != null);
        System.out.println("name " + m.tvName.getText() + " / " + m.tvCompany.getText() + " banners " + m.banner.getRealCount());
        while (next(a) != null) ;
        m.llIsLogin.performClick();
        System.out.println("tap header -> " + next(a));
        m.llSetting.performClick();
        System.out.println("tap setting -> " + next(a));
        m.llAboutus.performClick();
        System.out.println("tap about -> " + next(a));

        String mobile = TestBackend.login();
        YSBApplication app = YSBApplication.getInstance();
        int[] done = {0};
        ApiCallback<BaseModel> cb = new ApiCallback<BaseModel>() {
            public void onSuccess(BaseModel b) { done[0]++; }
            public void onFailure(String e) { fail(e); }
        };
        BackendApi.saveCompany(app, 0, "示例科技", "91330100MA2XXXXX0A", "张三", "330102199001011234", "", 1, "p", 2, "c", 3, "a", 4, "s", cb);
        TestBackend.await(() -> done[0] == 1);
        for (int i = 0; i < 100; i++) BackendApi.submitServiceOrder(app, 0, "91330100MA2XXXXX0A", "", 101, 1011, 1, "", cb);
        TestBackend.await(() -> done[0] == 101);
        c.pause().resume();
        TestBackend.await(() -> m.tvCountWaitPay.getVisibility() == View.VISIBLE);
        System.out.println("name " + m.tvName.getText() + " / " + m.tvCompany.getText() + " badges " + m.tvCountWaitPay.getText() + " " + m.tvCountWaitDelivery.getVisibility() + " " + m.tvCountServiceComplet.getVisibility());
        m.llIsLogin.performClick();
        System.out.println("tap header -> " + next(a));
        m.llFinancing.performClick();
        TestBackend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        System.out.println("tap financing -> " + next(a) + " token " + app.userPrefs.getToken());
        m.llOrder.performClick();
        TestBackend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        System.out.println("tap order -> " + next(a));
        m.llCompany.performClick();
        TestBackend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        System.out.println("tap company -> " + next(a));
        m.llSetting.performClick();
        TestBackend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        System.out.println("tap setting -> " + next(a));
        app.clearLoginUser();
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("name " + m.tvName.getText() + " / " + m.tvCompany.getText() + " badges " + m.tvCountWaitPay.getVisibility());
    }
}
