/*
 * Stand-in for Tencent LiteAV's video surface (com.tencent.rtmp.ui, not served by Maven and
 * native): a plain frame the player is pointed at; it draws no video.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
