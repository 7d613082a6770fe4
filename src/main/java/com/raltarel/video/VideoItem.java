package com.raltarel.video;

/**
 * Settings and stats of the video a VideoPlayerView plays; the control views read it back.
 */
public class VideoItem {
    public String src;
    public String title;
    public String poster;
    public boolean autoPlay;
    public boolean loop;
    public boolean muted;
    public boolean controls;
    public long preload;
    public int networkTipMode;
    public int tipType;
    public long duration;
    public long size;
}
