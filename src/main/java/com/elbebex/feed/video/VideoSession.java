package com.elbebex.feed.video;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * What the feed's video players share while a video plays: the pre-roll advert shown at the end
 * (whether it shows, when it began, the seconds left of its countdown), whether the controls are
 * up, where playback stands, and a player waiting for the network to come back.
 */
public class VideoSession {

    private static final VideoSession instance = new VideoSession();

    /** Milliseconds played and length of the current video. */
    public static int playPosition;
    public static int playDuration;
    /** A player paused for the network waits for it to connect again. */
    public static boolean waitingForNetwork;

    public boolean adShowing;
    public long adStartTime;
    public int adRemainingTime;
    public boolean controlsVisible;
    public JCVideoPlayer pendingPlayer;

    /**
     * Message 3 (obj: the advert's seconds) counts the advert down once a second on the current
     * player; at 0 the advert ends and the player leaves it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 3) {
                return;
            }
            removeMessages(4);
            if (!adShowing) {
                adShowing = true;
                adStartTime = System.currentTimeMillis();
                adRemainingTime = (Integer) msg.obj;
            }
            sendEmptyMessageDelayed(4, 1000);
        }

        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 4) {
                if (!adShowing) {
                    return;
                }
                adRemainingTime--;
                JCVideoPlayer player = VideoPlayerManager.getCurrentPlayer();
                if (adRemainingTime <= 0) {
                    closeAd();
                    if (player != null) {
                        player.onLeaveAd();
                    }
                } else {
                    if (player != null) {
                        player.setAdTime(adRemainingTime);
                    }
                    sendEmptyMessageDelayed(4, 1000);
                }
                return;
            }
            super.dispatchMessage(msg);
        }
    };

    public static VideoSession getInstance() {
        return instance;
    }

    /** The advert ends: its countdown stops. */
    public void closeAd() {
        adShowing = false;
        adRemainingTime = 0;
        handler.removeMessages(4);
    }

    /** The reader opened the advert: it ends as when closed. */
    public void onAdClick() {
        closeAd();
    }

    /** A pause that came from the network makes the current player the one to resume once it connects. */
    public void setPauseByNetwork(boolean byNetwork) {
        pendingPlayer = byNetwork ? VideoPlayerManager.getCurrentPlayer() : null;
    }
}
