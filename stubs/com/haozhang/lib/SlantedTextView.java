/*
 * Replacement for com.haozhang.lib.SlantedTextView (served by no registry): a corner label that
 * shows its text, with the member the app calls.
 */
package com.haozhang.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Draws plain centered text, without the library's slanted colored band.
 */
public class SlantedTextView extends AppCompatTextView {

    public SlantedTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public SlantedTextView setText(String text) {
        super.setText(text);
        return this;
    }
}
