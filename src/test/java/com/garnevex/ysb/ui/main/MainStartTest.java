/*
 * Checks the launch path and the main screen's shell. SplashActivity finishes and starts
 * MainTabActivity, which is then built from that same intent. The bottom navigation switches among
 * the four fragments in main.fragments, showing exactly one at a time. The application logs the
 * push init with its package name and declares JPushService, and back shows an exit dialog before
 * finishing.
 */
package com.garnevex.ysb.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.view.KeyEvent;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.garnevex.ysb.R;
import com.garnevex.ysb.TestBackend;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.service.JPushService;
import com.garnevex.ysb.ui.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Start: splash, then the four tabs; back asks to exit; push starts with the application. */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void splashOpensTheFourTabsAndNavigationSwitchesThem() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes asynchronously, so the test waits for it to finish.
        TestBackend.await(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());

        // Built from the splash intent, so whatever it passes reaches the main activity.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
        Menu menu = main.navView.getMenu();
        assertEquals(4, menu.size());
        assertEquals("首页", menu.getItem(0).getTitle().toString());
        assertEquals("我的", menu.getItem(3).getTitle().toString());
        // Waiting for the banner lets the home tab's load finish before the tabs switch.
        TestBackend.await(() -> main.mainFragment.bannerList.size() == 3);

        // The order starts at the second tab and ends back at home, so the fragment shown is (i +
        // 1) % 4; for example, i = 3 gives 0, the home fragment.
        int[] tabs = {R.id.navigation_com_service, R.id.navigation_financing_service, R.id.navigation_mine, R.id.navigation_main};
        for (int i = 0; i < tabs.length; i++) {
            main.navView.setSelectedItemId(tabs[i]);
            TestBackend.await(() -> true);
            Fragment shown = main.fragments.get((i + 1) % 4);
            assertEquals((i + 1) % 4, main.currentTab);
            for (Fragment f : main.fragments) {
                // Shown means added and not hidden; every other fragment must be hidden or not yet
                // added.
                assertEquals(f == shown, f.isAdded() && !f.isHidden());
            }
        }
        // After one round, all four fragments are in the fragment manager.
        assertEquals(4, main.getSupportFragmentManager().getFragments().stream().filter(main.fragments::contains).count());
    }

    @Test
    public void theApplicationStartsPushAndItsServiceIsRegistered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof YSBApplication);
        // The push init is checked through JPushInterface log lines that carry the app's package
        // name.
        assertTrue(ShadowLog.getLogsForTag("JPushInterface").stream().anyMatch(log -> log.msg.contains(app.getPackageName())));
        // getServiceInfo throws when the manifest does not declare the service, so reaching the
        // assertion proves registration.
        ServiceInfo push = app.getPackageManager().getServiceInfo(new ComponentName(app, JPushService.class), 0);
        assertEquals(JPushService.class.getName(), push.name);
    }

    @Test
    public void backAsksBeforeFinishing() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Returning true means back is consumed instead of finishing the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(main.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button confirms the exit, and finishing is awaited because it may follow
        // queued work.
        TestBackend.await(main::isFinishing);
    }
}
