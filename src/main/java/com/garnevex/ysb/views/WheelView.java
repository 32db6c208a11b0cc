/*
 * setItems pads the list with offset blank strings at both ends and adds one fixed-height TextView
 * per entry. onMeasure sizes the view to exactly offset * 2 + 1 rows. Releasing a touch starts
 * scrollerTask, which waits for a fling to settle, snaps and reports. setOffset must come before
 * setItems, since the padding is built from offset then.
 */
package com.garnevex.ysb.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: a vertical list of rows, `offset` empty rows above and below the items, showing
 * offset * 2 + 1 rows with the middle one chosen. When a scroll by the user comes to rest the wheel
 * snaps to the nearest row and reports it with its index counted from the first empty row, so item
 * i is reported as offset + i. setSeletion only moves the wheel and reports nothing.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onItemSelected(int selectedIndex, String item);
    }

    /**
     * One TextView child per entry of items, in the same order; showSelected relies on child i
     * matching items index i.
     */
    public LinearLayout rows;
    public List<String> items = new ArrayList<>();
    public int offset = 1;
    public int selectedIndex = 1;
    /**
     * Row height in pixels, fixed at construction: 40 dp, which is 80 px at density 2.
     */
    public int itemHeight;
    public int lastScrollY;
    public OnWheelViewListener listener;

    /** Runs until the scroll stops, then snaps to the nearest row and reports it. */
    public final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            // The view is still scrolling, probably from a fling, so the task records the position
            // and checks again in 50 ms.
            if (getScrollY() != lastScrollY) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            // Worked example: itemHeight 80 and scrollY 130 give round(1.625) = 2, so the wheel
            // scrolls to 160. With offset 1 the selectedIndex is 3, which is the third real item.
            int row = Math.round(getScrollY() / (float) itemHeight);
            scrollTo(0, row * itemHeight);
            selectedIndex = row + offset;
            showSelected();
            // selectedIndex indexes the padded list. With items a, b, c and offset 1 the list is
            // "", a, b, c, "" (size 5), so only indexes 1 to 3 are reported.
            if (listener != null && selectedIndex < items.size() - offset) {
                listener.onItemSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        setVerticalScrollBarEnabled(false);
        // Converts 40 dp to pixels once; a later change of offset does not affect it.
        itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        // Old rows are dropped so the row count always equals items.size().
        rows.removeAllViews();
        for (String item : items) {
            TextView tv = new TextView(getContext());
            tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setText(item);
            rows.addView(tv);
        }
        requestLayout();
    }

    /** Moves the wheel to item `position` (0 = first item); the listener is not called. */
    public void setSeletion(int position) {
        selectedIndex = position + offset;
        showSelected();
        // The scroll is posted because before the first layout the view cannot yet scroll to that
        // position.
        post(() -> scrollTo(0, position * itemHeight));
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    public void showSelected() {
        // Walks every row and colours only the one at selectedIndex with the first colour. The
        // cast assumes all children are the TextViews added by setItems.
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((TextView) rows.getChildAt(i)).setTextColor(i == selectedIndex ? Color.parseColor("#222222") : Color.parseColor("#AAAAAA"));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The given height spec is ignored: offset 1 and itemHeight 80 always give 240 px, so the
        // middle row is the selection.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // A fling continues after the finger lifts, so the current position is recorded here
            // for scrollerTask to compare against.
            lastScrollY = getScrollY();
            postDelayed(scrollerTask, 50);
        }
        return super.onTouchEvent(ev);
    }
}
