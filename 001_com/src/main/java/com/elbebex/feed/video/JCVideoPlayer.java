package com.elbebex.feed.video;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the feed's video players. One player plays at a time (the current one); scrolling it
 * out of a list or stopping the feed releases it.
 */
public abstract class JCVideoPlayer extends FrameLayout {

    private static JCVideoPlayer currentPlayer;

    public JCVideoPlayer(Context context) {
        super(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stops playing and lets go of the media. */
    protected abstract void onRelease();

    public static void releaseAll() {
        JCVideoPlayer player = currentPlayer;
        currentPlayer = null;
        if (player != null) {
            player.onRelease();
        }
    }

    /** A list scrolled: the current player is released once none of it is on screen. */
    public static void onListScrolled() {
        if (currentPlayer != null && !currentPlayer.getGlobalVisibleRect(new Rect())) {
            releaseAll();
        }
    }
}
