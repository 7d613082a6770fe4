/*
 * Declares a callback that receives an int target and the FeedItem2 concerned.
 */
package com.raltarel.feed.share;

import com.raltarel.feed.model.FeedItem2;

public interface ResultCallback {
    void onResult(int target, FeedItem2 feedItem2);
}
