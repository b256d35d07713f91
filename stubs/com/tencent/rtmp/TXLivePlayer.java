// Stand-in for the Tencent player's com.tencent.rtmp.TXLivePlayer: no decoding here; it keeps the play
// state and reports PLAY_EVT_PLAY_BEGIN (posted to the main thread) when a play starts.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_VOD_MP4 = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private boolean started;
    private boolean paused;
    private Runnable pendingBegin;

    public TXLivePlayer(Context context) {
    }

    /**
     * The view is ignored, so no video appears in it, unlike the real player, which renders into
     * it.
     */
    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /** Returns 0 when started, -1 for an empty url. */
    public int startPlay(String url, int playType) {
        if (TextUtils.isEmpty(url)) return -1;
        stopPlay(false);
        started = true;
        paused = false;
        // Only the begin event is sent, while the real player also reports progress and end.
        pendingBegin = new Runnable() {
            @Override
            public void run() {
                pendingBegin = null;
                if (listener != null) {
                    Bundle param = new Bundle();
                    param.putString("EVT_MSG", "play begin");
                    listener.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, param);
                }
            }
        };
        handler.post(pendingBegin);
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        if (pendingBegin != null) {
            handler.removeCallbacks(pendingBegin);
            pendingBegin = null;
        }
        started = false;
        paused = false;
        return 0;
    }

    public void pause() {
        if (started) paused = true;
    }

    public void resume() {
        if (started) paused = false;
    }

    public boolean isPlaying() {
        return started && !paused;
    }

    public void setRenderMode(int mode) {
    }

}
