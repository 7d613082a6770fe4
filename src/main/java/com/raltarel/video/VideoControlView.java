/*
 * Base control overlay for VideoPlayerView. Every hook is a no-op, so subclasses override only the
 * ones they use. setPlayer stores the back-reference that VideoPlayerView passes in
 * setControlView.
 */
package com.raltarel.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoControlView extends FrameLayout {

    protected VideoPlayerView player;

    public VideoControlView(Context context) {
        super(context);
        init(context);
    }

    public VideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Runs from each constructor during construction. In a subclass override, that subclass's own
     * field initializers have not yet run.
     */
    protected void init(Context context) {

    }

    public void setBuffering(boolean buffering) {

    }

    public void setIdle(boolean idle) {

    }

    public void setMuted(boolean muted) {

    }

    public void setPlayer(VideoPlayerView player) {
        this.player = player;
    }

    public void setShowPlay(boolean showPlay) {

    }

    public void setTitle(CharSequence title) {

    }

    public void updateFullscreenLayout(boolean fullscreen, boolean requestedOrientation) {

    }

    public void showConfirm(VideoItem videoItem) {

    }

    public void setVideoInfo(VideoItem videoItem) {

    }

    public void onPlay() {
    }

    public void onPause() {
    }

    public void setListMode(boolean listMode) {

    }

}
