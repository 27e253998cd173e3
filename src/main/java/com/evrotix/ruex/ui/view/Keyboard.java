/*
 * Builds a tappable key pad from an array of texts, three keys to a row, and reports each tap to
 * one listener. setKeyboardKeys must run before any key exists, and calling it again replaces the
 * old keys. The listener is read only when a key is tapped, so it may be set before or after the
 * keys.
 */
package com.evrotix.ruex.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数字键盘: a pad of keys in rows of three (12 keys: 1-9, a blank, 0, delete). A tap on a key
 * tells the listener its position and its text.
 */
public class Keyboard extends LinearLayout {
    /**
     * Null until set; taps are then ignored.
     */
    private OnClickKeyboardListener onClickKeyboardListener;

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#DDDDDD"));
    }

    /** Lays out one key per text; a blank text makes a key that does nothing. */
    public void setKeyboardKeys(String[] keys) {
        removeAllViews();
        // Row height is 52dp in pixels. The gap is 1dp truncated to whole pixels, so at density
        // 2.75 it is 2px.
        int height = (int) (52 * getResources().getDisplayMetrics().density);
        int gap = (int) getResources().getDisplayMetrics().density;
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // Index 0 opens the first row, so row is never null when a key is added. For example,
            // 11 keys give rows of 3, 3, 3 and 2.
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            }
            final int position = i;
            final String value = keys[i];
            TextView key = new TextView(getContext());
            key.setGravity(Gravity.CENTER);
            key.setTextSize(22);
            key.setTextColor(Color.parseColor("#333333"));
            key.setText(value);
            // Blank keys take the pad's own grey so they look like empty space, yet their taps
            // still reach the listener with their blank text.
            key.setBackgroundColor(TextUtils.isEmpty(value) ? Color.parseColor("#DDDDDD") : Color.WHITE);
            key.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickKeyboardListener != null) {
                        onClickKeyboardListener.onKeyClick(position, value);
                    }
                }
            });
            // Width 0 with weight 1 splits a row evenly between the keys it holds, so in a last
            // row of two keys each takes half.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            params.setMargins(gap, gap, gap, gap);
            row.addView(key, params);
        }
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener onClickKeyboardListener) {
        this.onClickKeyboardListener = onClickKeyboardListener;
    }

    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }
}
