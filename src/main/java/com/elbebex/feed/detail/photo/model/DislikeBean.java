package com.elbebex.feed.detail.photo.model;

import com.elbebex.feed.core.Keepable;

/** A reason a reader may give for not liking a news item (carried, not read, by the photo detail). */
public class DislikeBean implements Keepable {
}
