/*
 * Playback contract implemented by VideoPlayerView, covering transport, looping, speed, position
 * queries, back handling and event relay.
 */
package com.raltarel.video;

public interface VideoPlayer {
    void onEvent(int what, int msg, String s1, Object extra);

    void play();

    void pause();

    void stop();

    void setSpeed(float speed);

    void setLoop(boolean loop);

    long getCurrentPosition();

    long getDuration();

    boolean onBackPressed();

    long getPlayTime();
}
