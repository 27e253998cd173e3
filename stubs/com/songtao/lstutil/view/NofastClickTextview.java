/*
 * Stand-in for the lstutil utility library (not served): a TextView that ignores a click coming
 * less than a second (SystemClock.uptimeMillis) after the last one it passed on, so a double tap
 * does not send a request twice. The first click always passes.
 */
package com.songtao.lstutil.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NofastClickTextview extends AppCompatTextView {
    private static final long MIN_CLICK_INTERVAL = 1000;
    private long lastClickTime = -1;

    public NofastClickTextview(Context context) {
        super(context);
    }

    public NofastClickTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NofastClickTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime >= 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return super.performClick();
    }
}
