package com.elbebex.feed.core.base;

import android.app.Activity;

import app.common.core.Stopwatch;

/**
 * Base of the older feed's detail pages: times the stay (paused while the page is in the
 * background) and knows whether the first page is showing.
 */
public class BaseFeedActivity extends Activity {

    protected final String TAG = getClass().getSimpleName();
    protected final Stopwatch stayTimer = new Stopwatch(TAG);
    private boolean firstPage = true;

    @Override
    protected void onResume() {
        super.onResume();
        stayTimer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stayTimer.pause();
    }

    /** Whether the first page shows (the page keeps it for its subclasses' back handling). */
    protected void updateFirstPageState(boolean isFirstPage) {
        firstPage = isFirstPage;
    }

    protected void setFirstPageFlag(boolean isFirstPage) {
        firstPage = isFirstPage;
    }
}
