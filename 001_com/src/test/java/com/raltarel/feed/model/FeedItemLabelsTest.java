package com.raltarel.feed.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedItemLabelsTest {

    @Test
    public void anItemRebuiltFromItsJsonKeepsItsPublishTime() {
        FeedItem2 item = new FeedItem2();
        item.setPubTime(1500000000000L);
        FeedItem2 rebuilt = new FeedItem2(item.toJson().toString());
        assertEquals(1500000000000L, rebuilt.toJson().optLong("pubTime"));
    }
}
