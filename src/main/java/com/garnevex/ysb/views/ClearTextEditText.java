/*
 * Adds a clear button as the end compound drawable of an edit field. showClearIcon is the only
 * place that shows or hides it, and it runs on every text change, on focus change and once at
 * construction. onTouchEvent checks whether the end drawable is present, so a release over the
 * icon clears the text only while the icon is visible. Clearing triggers afterTextChanged again,
 * which hides the icon because the length is zero.
 */
package com.garnevex.ysb.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.garnevex.ysb.R;

/**
 * An EditText that shows a clear icon at its end while it has focus and holds text; tapping the
 * icon empties it.
 */
public class ClearTextEditText extends AppCompatEditText {

    public Drawable clearIcon;

    /**
     * Only the XML-inflation constructor exists, so the view cannot be built from code without
     * attributes.
     */
    public ClearTextEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_clear_text);
        // setCompoundDrawables draws with the drawable's existing bounds, so without these
        // intrinsic bounds the icon would have zero size and stay invisible.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showClearIcon();
            }
        });
        // At construction the field has no focus, so this call clears any end drawable set in the
        // layout.
        showClearIcon();
    }

    public void showClearIcon() {
        boolean show = hasFocus() && length() > 0;
        // Indexes 0 to 3 are left, top, right and bottom. Only index 2 is replaced; the other
        // three are passed back unchanged.
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // super runs first so that hasFocus() in showClearIcon already reports the new state.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        showClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The total right padding includes the icon and its padding. For example, a width of 600
        // with a total right padding of 64 clears the text on releases at x ≥ 536.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
            // Returning true consumes the release, so it neither moves the cursor nor opens the
            // keyboard.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
