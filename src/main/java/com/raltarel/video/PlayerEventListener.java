/*
 * Callback that receives each VideoPlayerView event, with the player itself passed as the first
 * argument.
 */
package com.raltarel.video;

public interface PlayerEventListener {
    void onEvent(VideoPlayer player, int what, int msg, String s1, Object extra);
}
