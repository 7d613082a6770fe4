package com.elbebex.browser;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.elbebex.base.WkIntent;
import com.elbebex.browser.ui.WkWebBrowserActivity;
import com.elbebex.browser.ui.WkWebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowserDownloadExtraTest {

    private WkBrowserWebView open(Boolean allowDownload) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WkWebBrowserActivity.class)
                .setData(Uri.parse("https://page.test/related.html"));
        if (allowDownload != null) {
            intent.putExtra(WkIntent.WK_BROWSER_EXTRA_DOWNLOAD, allowDownload.booleanValue());
        }
        WkWebBrowserActivity activity = Robolectric.buildActivity(WkWebBrowserActivity.class, intent).setup().get();
        return ((WkWebFragment) activity.getWebFragment()).getWebView();
    }

    @Test
    public void theAllowDownloadExtraOfTheCallerDecidesDownloads() {
        assertNull(shadowOf(open(false)).getDownloadListener());
        assertNotNull(shadowOf(open(null)).getDownloadListener());
    }
}
