/*
 * Shows the splash layout with a transparent status bar, then waits three seconds on a background
 * thread before opening the main tab screen and closing itself. The three hooks from the base
 * class are left empty.
 */
package com.garnevex.ysb.ui;

import android.content.Intent;
import android.os.Bundle;

import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseActivity;
import com.garnevex.ysb.ui.main.MainTabActivity;

import app.utils.AppUtils;

/**
 * 启动页
 */

public class SplashActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
        AppUtils.makeStatusBarTransparent(this);
        super.onCreate(savedInstanceState);

        startMainDelayed();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void bindListeners() {

    }

    /**
     * 延时进入主程序
     */
    public void startMainDelayed(){
        // The wait runs on a new thread so the UI thread stays free for the 3000 ms. An interrupt
        // only prints the stack trace and then moves on to the main screen at once.
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                startActivity(new Intent(SplashActivity.this, MainTabActivity.class));
                finish();

            }
        }.start();
    }

}
