/*
 * Stand-in for AVLoadingIndicatorView (com.wang.avi, not served): a loading indicator, three dots
 * in a row of which one at a time is large, moving on every 150 ms while the view is shown.
 */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private static final long STEP = 150;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int phase = (int) ((SystemClock.uptimeMillis() / STEP) % 3);
        float cell = getWidth() / 3f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            float r = cell / (i == phase ? 3f : 5f);
            canvas.drawCircle(cell * i + cell / 2f, cy, r, paint);
        }
        if (isShown()) {
            postInvalidateDelayed(STEP);
        }
    }
}
