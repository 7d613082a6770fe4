package com.elbebex.browser.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    private Intent route(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void routesAThirdPartyUrlToTheRightBrowser() {
        Intent plain = route("https://page.test/a.html");
        assertEquals(WkWebBrowserActivity.class.getName(), plain.getComponent().getClassName());
        assertEquals("third", plain.getStringExtra("from"));
        assertEquals("https://page.test/a.html", plain.getDataString());

        Intent wrapped = route("https://page.test/jump?url=https%3A%2F%2Fother.test%2F");
        assertEquals(WkBrowserActivity.class.getName(), wrapped.getComponent().getClassName());
    }

    @Test
    public void internalSourcesAndTtPagesOpenWkBrowserAndNoUrlOpensNothing() {
        Intent fromFeed = new Intent().setData(Uri.parse("https://page.test/a.html")).putExtra("from", "feed");
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, fromFeed).setup().get();
        Intent feed = shadowOf(activity).getNextStartedActivity();
        assertEquals(WkBrowserActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("feed", feed.getStringExtra("from"));

        Intent viewedFromFeed = new Intent(Intent.ACTION_VIEW, Uri.parse("https://page.test/a.html")).putExtra("from", "favor");
        activity = Robolectric.buildActivity(BrowserActivity.class, viewedFromFeed).setup().get();
        Intent favor = shadowOf(activity).getNextStartedActivity();
        assertEquals(WkBrowserActivity.class.getName(), favor.getComponent().getClassName());
        assertEquals("third", favor.getStringExtra("from"));

        Intent tt = route("https://page.test/a.html?tt_type=video");
        assertEquals(WkBrowserActivity.class.getName(), tt.getComponent().getClassName());

        activity = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_VIEW)).setup().get();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
