/*
 * Stand-in for Tencent LiteAV's on-demand player (com.tencent.rtmp, not served by Maven and
 * native): the listener through which TXVodPlayer reports its play events.
 */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {

    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
