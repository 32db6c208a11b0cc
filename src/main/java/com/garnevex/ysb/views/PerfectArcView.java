/*
 * The listener is remembered on every setOnBannerListener call and applied again after every
 * setAdapter. That way, setting the listener first or replacing the adapter later leaves the click
 * handling in place.
 */
package com.garnevex.ysb.views;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

/**
 * The banner of the home screens: a Banner of the banner library, used through its own builder
 * calls. It keeps the listener it is given and hands it to each adapter it is given, as the
 * listener may be set before the first adapter and a new adapter comes with every load.
 */
public class PerfectArcView extends Banner {

    private OnBannerListener bannerListener;

    public PerfectArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Banner setOnBannerListener(OnBannerListener listener) {
        bannerListener = listener;
        // The listener is also passed on at once, for an adapter that is already set.
        return super.setOnBannerListener(listener);
    }

    @Override
    public Banner setAdapter(BannerAdapter adapter) {
        // The adapter is set first so that the re-applied listener reaches the new adapter. With
        // no listener stored, only this is returned.
        super.setAdapter(adapter);
        return bannerListener == null ? this : super.setOnBannerListener(bannerListener);
    }
}
