/*
 * Keeps a password of at most six characters and mirrors its length in a row of six boxes, with a
 * dot in each filled one. Callers add characters with add and take them back with remove. The
 * listener fires when the sixth character arrives.
 */
package com.evrotix.ruex.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付密码输入框: six boxes that show a dot for each digit entered. When the sixth digit is in,
 * the listener gets the whole password.
 */
public class PayEditText extends LinearLayout {
    private static final int LENGTH = 6;
    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private OnInputFinishedListener onInputFinishedListener;

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        // The stroke is 1dp, truncated to whole pixels.
        border.setStroke((int) density, Color.parseColor("#999999"));
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(Color.parseColor("#333333"));
            // Each box gets its own drawable built from the shared constant state, instead of all
            // boxes sharing one drawable object.
            box.setBackground(border.getConstantState().newDrawable());
            boxes[i] = box;
            // Boxes share the width equally by weight and are 44dp high.
            addView(box, new LayoutParams(0, (int) (44 * density), 1));
        }
    }

    /** Adds one digit; ignored once six are in. */
    public void add(String value) {
        // Once full, further input is dropped, so the listener runs only once per fill. A remove
        // reopens the last box.
        if (password.length() >= LENGTH) {
            return;
        }
        password.append(value);
        // The box to mark is found from the new length, so each call is expected to add exactly
        // one character.
        boxes[password.length() - 1].setText("●");
        if (password.length() == LENGTH && onInputFinishedListener != null) {
            onInputFinishedListener.onInputFinished(password.toString());
        }
    }

    /** Removes the last digit. */
    public void remove() {
        if (password.length() == 0) {
            return;
        }
        // The box is cleared before the character is deleted because its index comes from the
        // length before removal. With six entered, box 5 is emptied.
        boxes[password.length() - 1].setText("");
        password.deleteCharAt(password.length() - 1);
    }

    public void setOnInputFinishedListener(OnInputFinishedListener onInputFinishedListener) {
        this.onInputFinishedListener = onInputFinishedListener;
    }

    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }
}
