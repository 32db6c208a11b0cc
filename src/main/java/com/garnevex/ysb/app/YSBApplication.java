/*
 * Sets up the app process and keeps app-wide state. On creation it stores itself as a static
 * singleton, starts the image-loading and push SDKs, creates the preference store and caches the
 * screen width. It then registers lifecycle callbacks that keep a static list of live activities
 * and a count of started ones. The static finish helpers work on that list. Login state lives in
 * the preference store: saveLoginUser writes it, clearLoginUser resets it, and runIfLoggedIn uses
 * the stored token to decide whether to ask the backend.
 */
package com.garnevex.ysb.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.garnevex.ysb.model.login.LoginUserModel;

import com.facebook.drawee.backends.pipeline.Fresco;
import app.callback.ApiCallback;
import app.api.BackendApi;
import app.utils.PrefsStore;
import app.utils.AppUtils;
import app.log.LoggerHolder;

import java.util.LinkedList;

public class YSBApplication extends Application {

    /**
     * Created in initSdks, so it is null until onCreate has run; every login method below reads or
     * writes through it.
     */
    public PrefsStore userPrefs;
    public static YSBApplication instance;

    /**
     * Goes up in onActivityStarted and down in onActivityStopped, so it counts activities between
     * onStart and onStop; zero means none is started.
     */
    public int startedCount;

    /**
     * Holds activities in creation order. The lifecycle callbacks add to it and remove from it,
     * and finishActivity also removes from it.
     */
    public static LinkedList<Activity> activityStack;

    public int screenWidth;


    public static YSBApplication getInstance() {
        return instance;
    }

    /**
     * finish() only asks the activity to close, so each entry leaves the list later, through
     * onActivityDestroyed, not while this loop runs.
     */
    public static void finishAll() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
    }

    /**
     * An empty stored token counts as logged out and goes straight to onFailure with "no login".
     * Only a non-empty token reaches the backend check.
     */
    public void runIfLoggedIn(ApiCallback<String> onLoggedIn) {
        // The literal comes first, so a null token does not throw; a null token counts as
        // non-empty and goes to the backend check.
        if (!"".equals(userPrefs.getToken())) {
            BackendApi.checkLoginStatus(this, onLoggedIn);
        } else
            onLoggedIn.onFailure("no login");
    }

    /**
     * The list must exist before registerActivityCallbacks runs, because its callbacks add to it;
     * onCreate calls the two methods in that order.
     */
    public final void initSdks() {
        activityStack = new LinkedList<>();

        Fresco.initialize(this);
        userPrefs = new PrefsStore(this);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // Read once at startup and kept in this field; it is not recomputed later.
        screenWidth = AppUtils.getScreenWidth(this);
    }

    public final void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                LoggerHolder.getLogger().v("onActivityCreated: ", activity.getLocalClassName());
                LoggerHolder.getLogger().v("Pid: ", android.os.Process.myPid() + "");
                YSBApplication.activityStack.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LoggerHolder.getLogger().v("onActivityDestroyed: ", activity.getLocalClassName());
                YSBApplication.activityStack.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before the SDKs start, so code run during initialisation can already reach the
        // singleton.
        instance = this;

        initSdks();
        registerActivityCallbacks();
    }

    public void saveLoginUser(LoginUserModel.UserModel loginUser) {
        userPrefs.setToken(loginUser.getToken());
        userPrefs.setMobilePhone(loginUser.getMobile());
        // The numeric id is stored as text by concatenating it with an empty string.
        userPrefs.setUserId(loginUser.getId() + "");
        userPrefs.setUserCode(loginUser.getUserCode());
        userPrefs.setCompany(loginUser.getCompanyName());
        userPrefs.setIdentifyStatus(loginUser.getIdentifyStatus());
        userPrefs.setIfCertification(loginUser.isIfCertification());
    }

    public void clearLoginUser() {
        userPrefs.setToken("");
        userPrefs.setMobilePhone("");
        userPrefs.setUserId("");
        userPrefs.setUserCode("");
        userPrefs.setCompany("");
        // -1 is the reset value for identify status, paired with empty strings and false for the
        // other fields.
        userPrefs.setIdentifyStatus(-1);
        userPrefs.setIfCertification(false);
    }

    public static void finishActivity(Activity activity) {
        // Does nothing if the list was never created, is empty, or the activity is null. The entry
        // is removed at once, so the later onActivityDestroyed removal finds nothing to remove.
        if (null == activityStack || activityStack.isEmpty() || activity == null) {
            return;
        }
        activityStack.remove(activity);
        activity.finish();
    }

    public static void finishActivitiesOf(Class<?> clazz) {
        if (null == activityStack || activityStack.isEmpty()) {
            return;
        }

        // iterate over a copy, finishActivity removes from the stack
        for (Activity activity : new LinkedList<>(activityStack)) {
            // Matches the exact runtime class only, so subclasses of clazz are left running.
            if (activity.getClass().equals(clazz)) {
                finishActivity(activity);
            }
        }
    }
}
