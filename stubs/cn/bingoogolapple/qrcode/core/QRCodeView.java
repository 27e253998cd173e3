/*
 * Stand-in for BGAQRCode (cn.bingoogolapple.qrcode, not served): the scanner view. The camera is
 * a device and is not rebuilt here: startCamera() only marks the preview open. Camera frames are
 * handed to onPreviewFrame (NV21, as Android's camera delivers them); while spotting, each frame is
 * decoded by the subclass and the first text found goes to the Delegate on the main thread.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint rectPaint = new Paint();
    private Delegate delegate;
    private boolean previewing;
    private boolean spotting;
    private boolean showRect;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
        rectPaint.setColor(Color.GREEN);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Opens the (stand-in) back camera's preview; recognition waits for startSpot(). */
    public void startCamera() {
        previewing = true;
    }

    /** Stops recognition and the preview and hides the scan box. */
    public void stopCamera() {
        spotting = false;
        previewing = false;
        hideScanRect();
    }

    public void showScanRect() {
        showRect = true;
        invalidate();
    }

    public void hideScanRect() {
        showRect = false;
        invalidate();
    }

    /** Starts recognition (opening the camera if it is not open). */
    public void startSpot() {
        if (!previewing) {
            startCamera();
        }
        spotting = true;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * One camera frame. While spotting, it is decoded; on a find, spotting stops and the Delegate
     * hears the text.
     */
    public void onPreviewFrame(byte[] data, int width, int height) {
        if (!previewing || !spotting) {
            return;
        }
        final String result = processData(data, width, height);
        if (result == null) {
            return;
        }
        spotting = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onScanQRCodeSuccess(result);
                }
            }
        });
    }

    /** The text of the code in the frame, or null when there is none. */
    protected abstract String processData(byte[] data, int width, int height);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showRect) {
            int side = Math.min(getWidth(), getHeight()) * 2 / 3;
            int left = (getWidth() - side) / 2;
            int top = (getHeight() - side) / 2;
            canvas.drawRect(left, top, left + side, top + side, rectPaint);
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
