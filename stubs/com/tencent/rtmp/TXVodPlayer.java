/*
 * Stand-in for Tencent LiteAV's on-demand player (com.tencent.rtmp, not served by Maven and
 * native). It decodes and draws nothing: it takes the calls and reports the play events the app
 * listens for, on the main looper: 2004 (play begins) when started or resumed, 2005 (progress)
 * each second of a nominal clip, 2006 (play ends) at its end unless looping, when it starts over.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private static final int PLAY_EVT_PLAY_BEGIN = 2004;
    private static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    private static final int PLAY_EVT_PLAY_END = 2006;
    /** The length of the nominal clip, in seconds. */
    private static final int DURATION = 15;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            progress++;
            if (progress < DURATION) {
                report(PLAY_EVT_PLAY_PROGRESS, "progress " + progress + "/" + DURATION);
                main.postDelayed(this, 1000);
            } else if (loop) {
                progress = 0;
                report(PLAY_EVT_PLAY_PROGRESS, "progress 0/" + DURATION);
                main.postDelayed(this, 1000);
            } else {
                playing = false;
                report(PLAY_EVT_PLAY_END, "play end");
            }
        }
    };
    private TXVodPlayConfig config;
    private TXCloudVideoView playerView;
    private ITXVodPlayListener listener;
    private boolean loop;
    private String url;
    private boolean playing;
    private int progress;

    public TXVodPlayer(Context context) {
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /** Starts the clip at url from its beginning; 0 when started, -1 for no url. */
    public int startPlay(String url) {
        main.removeCallbacks(tick);
        if (url == null || url.isEmpty()) {
            return -1;
        }
        this.url = url;
        progress = 0;
        playing = true;
        report(PLAY_EVT_PLAY_BEGIN, "play begin " + url);
        main.postDelayed(tick, 1000);
        return 0;
    }

    public void pause() {
        main.removeCallbacks(tick);
    }

    public void resume() {
        if (playing) {
            main.removeCallbacks(tick);
            report(PLAY_EVT_PLAY_BEGIN, "play resumed " + url);
            main.postDelayed(tick, 1000);
        }
    }

    /** Stops the clip; 0. */
    public int stopPlay(boolean clearLastFrame) {
        main.removeCallbacks(tick);
        playing = false;
        url = null;
        return 0;
    }

    private void report(final int event, String message) {
        final Bundle param = new Bundle();
        param.putString("EVT_MSG", message);
        param.putInt("EVT_PLAY_PROGRESS", progress);
        param.putInt("EVT_PLAY_DURATION", DURATION);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPlayEvent(TXVodPlayer.this, event, param);
                }
            }
        });
    }
}
