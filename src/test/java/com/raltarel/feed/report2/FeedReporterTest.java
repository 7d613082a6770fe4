package com.raltarel.feed.report2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.raltarel.feed.FeedTestEnv;
import com.raltarel.feed.model.ArticleItem;
import com.raltarel.feed.model.TrackingInfo;
import com.raltarel.stub.FeedServer;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedReporterTest {

    @Test
    public void aClickBeaconWithPosCarriesPageAndPosition() throws Exception {
        FeedServer server = FeedTestEnv.start();
        MockWebServer beacons = new MockWebServer();
        beacons.start();
        try {
            ArticleItem item = new ArticleItem();
            item.pageNo = 2;
            item.position = 5;
            item.addTrackingInfo(new TrackingInfo(new JSONObject().put("click", new JSONArray()
                    .put(new JSONObject().put("url", beacons.url("/c?ad=1").toString()).put("pos", true)))));

            FeedReporter.getInstance().reportClick(item, 0);

            RecordedRequest beacon = beacons.takeRequest(30, TimeUnit.SECONDS);
            assertNotNull(beacon);
            assertEquals("/c?ad=1&wkpNo=2&wkpIndex=5", beacon.getPath());
        } finally {
            beacons.shutdown();
            server.stop();
        }
    }
}
