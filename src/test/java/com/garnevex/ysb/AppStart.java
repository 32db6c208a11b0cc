/*
 * Launches the app's launcher activity under Robolectric against BackendStandIn and prints what
 * each screen shows. It waits for the splash to finish, builds the main tab screen from the Intent
 * the splash started, then selects each tab in menu order, waits, and prints the visible texts.
 * TestBackend.await drives the main looper throughout, so splash delays and network answers
 * complete.
 */
package com.garnevex.ysb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.garnevex.ysb.ui.main.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The start command (see README): runs the app in its host, Robolectric, against the backend
 * stand-in. It launches the manifest's launcher activity, lets the splash pass, selects each of
 * the four tabs and prints the activity and the texts it shows, then ends.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        TestBackend.start();
        // Uses the manifest's launcher entry, so the run follows whichever activity the manifest
        // names.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.garnevex.ysb");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() runs create, start, resume and visible, as a real launch would.
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        print(splash);
        TestBackend.await(splash::isFinishing);

        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class is fixed to MainTabActivity; only the extras come from the splash's Intent.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
        Menu tabs = main.navView.getMenu();
        for (int i = 0; i < tabs.size(); i++) {
            main.navView.setSelectedItemId(tabs.getItem(i).getItemId());
            // Two seconds of wall time with the looper idling let each tab's requests answer
            // before printing.
            long until = System.currentTimeMillis() + 2000;
            TestBackend.await(() -> System.currentTimeMillis() > until);
            System.out.println("== tab " + tabs.getItem(i).getTitle());
            print(main);
        }
    }

    private static void print(Activity activity) {
        // A LinkedHashSet drops repeated texts but keeps the order they were first found in.
        Set<String> texts = new LinkedHashSet<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println(activity.getClass().getSimpleName() + ": " + String.join(" | ", texts));
    }

    private static void collect(View view, Set<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped entirely.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each activity prints on a single line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
