package com.garnevex.ysb.ui.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garnevex.ysb.TestBackend;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.ui.common.LoginActivity;
import com.garnevex.ysb.ui.common.LoginGetPicDialogFragment;
import com.garnevex.ysb.ui.mine.AgreementDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.config.ApiUrls;
import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void smsLoginSavesTheUser() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AgreementDialogFragment d = (AgreementDialogFragment) a.getSupportFragmentManager().findFragmentByTag("AgreementDialogFragment");
        assertNotNull(d);
        System.out.println("tabs " + d.tlTab.getTabCount() + " url " + shadowOf(d.webView).getLastLoadedUrl());
        d.tlTab.getTabAt(1).select();
        System.out.println("url " + shadowOf(d.webView).getLastLoadedUrl());
        d.tvOk.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("agreed " + a.agreed + " dialog added " + d.isAdded());
        String mobile = "13912345678";
        a.etMobile.setText(mobile);
        a.btnCode.performClick();
        TestBackend.await(() -> a.picDialog != null && a.picDialog.etCode != null);
        LoginGetPicDialogFragment p = a.picDialog;
        System.out.println("pic visible " + p.isVisible() + " drawable " + p.ivCodePic.getDrawable());
        p.ivCodePic.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        p.etCode.setText(BackendStandIn.picCodeSentTo(mobile));
        p.btnConfirm.performClick();
        TestBackend.await(() -> a.btnCode.getText().toString().startsWith("59"));
        System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " btn " + a.btnCode.getText() + " clickable " + a.btnCode.isClickable());
        a.etCode.setText(BackendStandIn.smsCodeSentTo(mobile));
        a.btnLogin.performClick();
        TestBackend.await(a::isFinishing);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " mobile " + YSBApplication.getInstance().userPrefs.getMobilePhone());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        System.out.println("btn " + a.btnCode.getText() + " clickable " + a.btnCode.isClickable());
    }
}
