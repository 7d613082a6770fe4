package com.elbebex.feed.ui.item;

import android.content.Context;

import com.elbebex.feed.video.JCVideoPlayer;

/** A feed row that plays media in the list; stopping the feed stops its playback. */
public class WkFeedMediaItemView extends WkFeedItemBaseView {

    public WkFeedMediaItemView(Context context) {
        super(context, 1);
    }

    public void stopPlayback() {
        JCVideoPlayer.releaseAll();
    }
}
