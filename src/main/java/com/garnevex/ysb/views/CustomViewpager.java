/*
 * A ViewPager whose height follows the current page. It measures the child at the current item
 * with an unspecified height, then measures itself with exactly that height.
 */
package com.garnevex.ysb.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CustomViewpager extends ViewPager {
    public CustomViewpager(Context context) {
        super(context);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = getChildAt(getCurrentItem());
        if (view != null) {
            // UNSPECIFIED lets the child report its full content height. A page measuring 600 px
            // makes the pager exactly 600 px tall. Without a child, the incoming spec is kept.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = view.getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
