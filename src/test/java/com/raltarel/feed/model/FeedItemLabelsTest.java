package com.raltarel.feed.model;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.elbebex.mastersim.R;
import com.raltarel.feed.model2.FeedInfo;

import app.common.handler.AppContext;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedItemLabelsTest {
    private Context previous;

    @Before
    public void setUp() {
        previous = AppContext.getContext();
        AppContext.getInstance().init(RuntimeEnvironment.getApplication(), "appara");
    }

    @After
    public void tearDown() {
        if (previous != null) {
            AppContext.getInstance().init(previous, "appara");
        }
    }

    @Test
    public void anItemRebuiltFromItsJsonKeepsItsPublishTime() {
        FeedItem2 item = new FeedItem2();
        item.setPubTime(1500000000000L);
        FeedItem2 rebuilt = new FeedItem2(item.toJson().toString());
        assertEquals(1500000000000L, rebuilt.toJson().optLong("pubTime"));
    }

    @Test
    public void aVideoPlayedMoreThanTwoBillionTimesShowsItsCount() {
        VideoItem item = new VideoItem();
        item.setPlayCnt("3000000000");
        List<Label> labels = item.getDisplayTags().get(0);
        assertEquals(1, labels.size());
        assertEquals("3000000000" + RuntimeEnvironment.getApplication().getString(R.string.araapp_feed_play),
                labels.get(0).getText());
    }

    /** The cover of a feed's video is the picture of its first item, not the video's play count. */
    @Test
    public void aVideoFeedGivesThePictureOfItsFirstItemAsCover() {
        String json = "{\"item\":[{\"imgs\":[{\"url\":\"cover.png\"}],\"video\":{\"src\":\"v.mp4\",\"playCnt\":\"100\"}}]}";
        assertEquals("cover.png", new FeedInfo(json).getFirstVideoCoverUrl());
    }
}
