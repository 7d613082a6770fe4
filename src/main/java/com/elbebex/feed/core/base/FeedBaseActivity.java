package com.elbebex.feed.core.base;

import android.app.ActionBar;
import android.app.Activity;

/** Base of the older feed's full-screen pages (image viewer): they may hide the window's title bar. */
public class FeedBaseActivity extends Activity {

    public void setTitleBarVisible(boolean visible) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            if (visible) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }
}
