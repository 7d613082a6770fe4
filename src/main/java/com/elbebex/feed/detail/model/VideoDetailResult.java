package com.elbebex.feed.detail.model;

import android.util.SparseArray;

import com.elbebex.feed.core.model.NewsItem;

import java.util.List;

/** A video detail: its head, the related videos by page (0, 1...) and an optional banner item. */
public class VideoDetailResult {

    public VideoDetailHeader header;
    public NewsItem bannerNews;
    public SparseArray<List<NewsItem>> pages;
}
