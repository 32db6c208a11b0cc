/*
 * A LinearLayoutManager that makes ViewPager2 smooth scrolls finish in a time taken from the arc
 * view. applyScrollSpeed puts it on the ViewPager2's inner RecyclerView. Through reflection, it
 * also swaps it into ViewPager2's own mLayoutManager field and into the mLayoutManager fields of
 * the page transformer and scroll event adapters, so all of them read positions from the manager
 * that actually lays out the pages.
 */
package com.garnevex.ysb.views;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;

public class PerScrollSpeedManger extends LinearLayoutManager {
    public PerfectArcView arcView;

    public PerScrollSpeedManger(PerfectArcView arcView, LinearLayoutManager layoutManager) {
        // Orientation is copied from the replaced manager, and reverse layout is always off.
        super(arcView.getContext(), layoutManager.getOrientation(), false);
        this.arcView = arcView;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            public int calculateTimeForDeceleration(int dx) {
                return arcView.getScrollTime();
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    public static void applyScrollSpeed(PerfectArcView arcView) {
        // A scroll time under 100, for example 80, leaves the default manager and speed in place.
        if (arcView.getScrollTime() < 100) {
            return;
        }
        try {
            ViewGroup viewpager = arcView.getViewPager2();
            // Child 0 of a ViewPager2 is its internal RecyclerView.
            RecyclerView recyclerView = (RecyclerView) viewpager.getChildAt(0);
            recyclerView.setOverScrollMode(ViewPager2.OVER_SCROLL_NEVER);
            PerScrollSpeedManger manger = new PerScrollSpeedManger(arcView, (LinearLayoutManager) recyclerView.getLayoutManager());
            recyclerView.setLayoutManager(manger);
            //需要替换ViewPager2及其内部变量的LayoutManager
            Field mLayoutManagerField = ViewPager2.class.getDeclaredField("mLayoutManager");
            mLayoutManagerField.setAccessible(true);
            mLayoutManagerField.set(viewpager, manger);

            Field mPageTransformerAdapterField = ViewPager2.class.getDeclaredField("mPageTransformerAdapter");
            mPageTransformerAdapterField.setAccessible(true);
            Object mPageTransformerAdapter = mPageTransformerAdapterField.get(viewpager);
            if (mPageTransformerAdapter != null) {
                Field mLayoutManager = mPageTransformerAdapter.getClass().getDeclaredField("mLayoutManager");
                mLayoutManager.setAccessible(true);
                mLayoutManager.set(mPageTransformerAdapter, manger);
            }

            Field mScrollEventAdapterField = ViewPager2.class.getDeclaredField("mScrollEventAdapter");
            mScrollEventAdapterField.setAccessible(true);
            Object mScrollEventAdapter = mScrollEventAdapterField.get(viewpager);
            if (null != mScrollEventAdapter) {
                Field mLayoutManager = mScrollEventAdapter.getClass().getDeclaredField("mLayoutManager");
                mLayoutManager.setAccessible(true);
                mLayoutManager.set(mScrollEventAdapter, manger);
            }
        } catch (Exception e) {
            // Any missing field or failed cast only prints a stack trace. Swaps made before the
            // failure stay in place.
            e.printStackTrace();
        }
    }

}
