package com.garnevex.ysb.views;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * The banner of the home screens: a Banner of the banner library, used through its own builder
 * calls.
 */
public class PerfectArcView extends Banner {

    public PerfectArcView(Context context) {
        super(context);
    }

    public PerfectArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PerfectArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
