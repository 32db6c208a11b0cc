/*
 * Drives LoginActivity under Robolectric with TestBackend answering its requests. The first test
 * walks the whole path: it reads and accepts the agreement dialog, passes the picture-code dialog,
 * waits for the SMS countdown and logs in, which stores the mobile and token in userPrefs. The
 * second test feeds one input after another, each passing the checks before it, and reads the
 * toast that each failing check leaves. Replies arrive asynchronously, so every step that needs
 * one waits with TestBackend.await before asserting.
 */
package com.garnevex.ysb.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garnevex.ysb.R;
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

/** The login screen, its agreement dialog, picture code, SMS code and SMS login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginActivity login;

    @Before
    public void setUp() {
        // Started before the activity is built, so any request the screen sends while setup runs
        // finds the backend up.
        TestBackend.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs what the activity queued during setup before a test inspects the screen, such as
        // the agreement dialog looked up by tag below.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreementPictureCodeAndSmsLoginSaveTheUser() {
        AgreementDialogFragment agreement = (AgreementDialogFragment) login.getSupportFragmentManager().findFragmentByTag("AgreementDialogFragment");
        // The dialog opens on its first tab, which loads agreementUrl + "2". Selecting the second
        // tab loads agreementUrl + "1", so tab order and URL suffix run opposite.
        assertEquals(2, agreement.tlTab.getTabCount());
        assertEquals(ApiUrls.agreementUrl + "2", shadowOf(agreement.webView).getLastLoadedUrl());
        agreement.tlTab.getTabAt(1).select();
        assertEquals(ApiUrls.agreementUrl + "1", shadowOf(agreement.webView).getLastLoadedUrl());
        agreement.tvOk.performClick();
        // The agreed flag is what the login checks first, as the second test shows with its
        // agreement_not_agree toast.
        assertTrue(login.agreed);

        String mobile = "13912345678";
        login.etMobile.setText(mobile);
        login.btnCode.performClick();
        // The picture-code dialog appears only after a reply, so the test waits for it instead of
        // asserting at once.
        TestBackend.await(() -> login.picDialog != null && login.picDialog.isVisible());
        LoginGetPicDialogFragment pic = login.picDialog;
        // A two-character picture code is refused with the login_no_real_code toast.
        pic.etCode.setText("12");
        pic.btnConfirm.performClick();
        assertEquals(login.getString(R.string.login_no_real_code), ShadowToast.getTextOfLatestToast());
        // The code issued for this mobile passes. The countdown then starts: the button shows the
        // 59-second text and is not clickable while counting.
        pic.etCode.setText(BackendStandIn.picCodeSentTo(mobile));
        pic.btnConfirm.performClick();
        TestBackend.await(() -> "59s秒后重试".equals(login.btnCode.getText().toString()));
        assertFalse(login.btnCode.isClickable());

        // Logs in with the SMS code issued for the same mobile. Success finishes the activity and
        // leaves the mobile and a non-empty token in userPrefs.
        login.etCode.setText(BackendStandIn.smsCodeSentTo(mobile));
        login.btnLogin.performClick();
        TestBackend.await(login::isFinishing);
        assertEquals(mobile, YSBApplication.getInstance().userPrefs.getMobilePhone());
        assertNotEquals("", YSBApplication.getInstance().userPrefs.getToken());

        // Moving the main looper clock on 60 seconds runs the countdown out, so the button becomes
        // clickable and gets its login_btn_code label back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(login.btnCode.isClickable());
        assertEquals(login.getString(R.string.login_btn_code), login.btnCode.getText().toString());
    }

    @Test
    public void eachCheckStopsTheLoginWithItsMessage() {
        // Nothing is agreed yet, so the agreement check wins over the empty fields.
        login.btnLogin.performClick();
        assertEquals(login.getString(R.string.agreement_not_agree), ShadowToast.getTextOfLatestToast());
        login.ivAgree.performClick();
        // Rows are mobile, SMS code and expected message, ordered so each passes the checks before
        // it: an empty mobile, a 10-digit mobile, an 11-digit mobile with no code, then a 5-digit
        // code.
        Object[][] cases = {
                {"", "", R.string.login_no_mobile},
                {"1391234567", "", R.string.login_no_real_mobile},
                {"13912345678", "", R.string.login_no_code},
                {"13912345678", "12345", R.string.login_no_real_code},
        };
        for (Object[] c : cases) {
            login.etMobile.setText((String) c[0]);
            login.etCode.setText((String) c[1]);
            login.btnLogin.performClick();
            assertEquals(login.getString((Integer) c[2]), ShadowToast.getTextOfLatestToast());
        }
        // No row got past the checks, so the activity was never finished.
        assertFalse(login.isFinishing());
    }
}
