/*
 * Lets a feed cell stop, autoplay, and forward player events.
 */
package com.raltarel.feed.ui.cells;

import com.raltarel.video.PlayerEventListener;

public interface VideoCell {
    void stopVideo();

    void autoPlay();

    void setVideoViewEventListener(PlayerEventListener listener);
}
