/*
 * Covers SettingActivity, AboutUsActivity and CancelAccountActivity with TestBackend started
 * before each test. Logout and cancel account both open an AlertDialog that confirm accepts. The
 * test then waits for the screen's reaction and checks that the token in userPrefs is empty. About
 * us is checked for its version text and for its four agreement rows, each starting
 * WebViewActivity with the matching title.
 */
package com.garnevex.ysb.ui.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.garnevex.ysb.R;
import com.garnevex.ysb.TestBackend;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.ui.common.WebViewActivity;
import com.garnevex.ysb.ui.main.MainTabActivity;
import com.garnevex.ysb.ui.mine.AboutUsActivity;
import com.garnevex.ysb.ui.mine.CancelAccountActivity;
import com.garnevex.ysb.ui.mine.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, about us and cancel account. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /**
     * Presses the positive button of the latest dialog. It must follow the tap that opened the
     * dialog, and that dialog must be an androidx AlertDialog or the cast throws.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void logoutAfterConfirmingClearsTheUser() {
        // Logged in first, so logout has a token to clear.
        TestBackend.login();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.llChangeMobile.performClick();
        // Changing the mobile is only refused with a toast.
        assertEquals(setting.getString(R.string.setting_mobile_not_support), ShadowToast.getTextOfLatestToast());
        setting.llLogout.performClick();
        confirm();
        // The activity finishing marks the logout as done, and by then the token is empty.
        TestBackend.await(setting::isFinishing);
        assertEquals("", YSBApplication.getInstance().userPrefs.getToken());
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensTheFourAgreements() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("1.0.0", about.tvVersion.getText().toString());
        // Rows and titles pair by index, so both arrays must keep the same order and length.
        View[] rows = {about.llPrivate, about.llService, about.llAuth, about.llXYD};
        int[] titles = {R.string.aboutus_private_agreement, R.string.aboutus_service_agreement, R.string.aboutus_auth_agreement, R.string.aboutus_xyd_agreement};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            // Read at once after each click, since no wait is needed. Taking the intent also
            // removes it, so the next row reads its own.
            Intent page = shadowOf(about).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(about.getString(titles[i]), page.getStringExtra("title"));
        }
    }

    @Test
    public void cancelAccountAfterConfirmingOpensTheMainScreen() {
        TestBackend.login();
        CancelAccountActivity cancel = Robolectric.buildActivity(CancelAccountActivity.class).setup().get();
        cancel.llLogout.performClick();
        confirm();
        // Cancelling waits for a reply before it starts MainTabActivity, and by then the stored
        // token is empty.
        TestBackend.await(() -> shadowOf(cancel).peekNextStartedActivity() != null);
        assertEquals(MainTabActivity.class.getName(), shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", YSBApplication.getInstance().userPrefs.getToken());
    }
}
