/*
 * Stand-in for BubbleLayout (com.daasuu.bl, not served): a FrameLayout drawn as a light speech
 * bubble (rounded box with a small arrow at the top left); its children sit inside the box.
 */
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();
    private float arrowHeight;
    private float radius;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    /**
     * The arrow size, corner radius and colour are fixed here, and the arrow is always at the top
     * left, with attrs passed only to FrameLayout; the library's BubbleLayout reads these from XML
     * attributes.
     */
    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arrowHeight = 6 * density;
        radius = 4 * density;
        paint.setColor(Color.parseColor("#F2F2F2"));
        setWillNotDraw(false);
        setPadding(getPaddingLeft(), getPaddingTop() + (int) arrowHeight, getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        box.set(0, arrowHeight, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(box, radius, radius, Path.Direction.CW);
        float arrowLeft = 3 * arrowHeight;
        path.moveTo(arrowLeft, arrowHeight);
        path.lineTo(arrowLeft + arrowHeight, 0);
        path.lineTo(arrowLeft + 2 * arrowHeight, arrowHeight);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
