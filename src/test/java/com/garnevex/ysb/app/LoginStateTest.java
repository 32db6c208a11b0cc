package com.garnevex.ysb.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garnevex.ysb.model.login.LoginUserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.callback.ApiCallback;
import app.utils.PrefsStore;

/** What YSBApplication keeps of a login, and how runIfLoggedIn treats a missing one. */
@RunWith(RobolectricTestRunner.class)
public class LoginStateTest {

    @Test
    public void saveKeepsTheUserAndClearForgetsIt() {
        YSBApplication app = YSBApplication.getInstance();
        LoginUserModel.UserModel user = new LoginUserModel.UserModel();
        user.setToken("t-1");
        user.setMobile("13800000001");
        user.setCompanyName("示例科技");
        user.setIfCertification(true);
        app.saveLoginUser(user);

        PrefsStore prefs = app.userPrefs;
        assertEquals("t-1", prefs.getToken());
        assertEquals("13800000001", prefs.getMobilePhone());
        assertEquals("示例科技", prefs.getCompany());
        assertTrue(prefs.isCertified());

        app.clearLoginUser();
        assertEquals("", prefs.getToken());
        assertEquals("", prefs.getCompany());
        assertFalse(prefs.isCertified());
    }

    @Test
    public void runIfLoggedInWithoutTokenFailsAtOnce() {
        List<String> failures = new ArrayList<>();
        YSBApplication.getInstance().runIfLoggedIn(new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                failures.add("success " + s);
            }

            @Override
            public void onFailure(String errorMsg) {
                failures.add(errorMsg);
            }
        });
        assertEquals(List.of("no login"), failures);
    }
}
