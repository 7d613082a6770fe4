/*
 * An Activity that shows a WkVideoDetaillayout as its whole content, filled from the news item
 * held by FeedUtils and from intent extras. onCreate finishes at once if there is no news item.
 * Pause, resume, destroy and configuration changes are forwarded to the layout, JCVideoPlayer gets
 * first chance at the back key, and all players are released when the activity is destroyed.
 */
package com.elbebex.feed.detail.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;

import com.raltarel.core.ui.ToolbarHost;

import com.elbebex.feed.core.FeedConfig;
import com.elbebex.feed.core.base.ActivityHelper;
import com.elbebex.feed.core.helper.FeedUtils;
import com.elbebex.feed.video.JCVideoPlayer;

public class WkVideoDetailActiviy extends ToolbarHost {
    private WkVideoDetaillayout detailLayout;
    /**
     * Keeps JCVideoPlayer.releaseAll to at most one call per activity instance.
     */
    boolean playerReleased = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        ActivityHelper.attachActivity(this);
        ActivityHelper.configureActivity(this);

        detailLayout = new WkVideoDetaillayout(this);

        setContentView(detailLayout);

        Bundle bundle = getIntent().getExtras();
        // Defaults apply without extras. If extras exist but lack isReportStart, it stays
        // true.
        String channelId = "1";
        boolean cmt = false;
        boolean isReportStart = true;
        if (bundle != null) {
            channelId = bundle.getString("channelId", "1");
            cmt = bundle.getBoolean("cmt");
            isReportStart = bundle.getBoolean("isReportStart", true);
        }

        // The layout is already the content view when this check finishes the activity, so onPause
        // and onDestroy still find a non-null detailLayout.
        if (FeedUtils.getNewsItem() == null) {
            finish();
            return;
        }
        detailLayout.showVideoWithReplay(channelId, FeedUtils.getNewsItem(), cmt, isReportStart);

    }

    @Override
    protected void onPause() {
        super.onPause();
        detailLayout.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        detailLayout.onResume();
    }

    @Override
    public void onBackPressed() {
        // If the player consumes the back press, the activity is not closed.
        if (JCVideoPlayer.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detailLayout.release();
        releasePlayer();
    }

    private void releasePlayer(){
        if(!playerReleased){
            playerReleased = true;
            JCVideoPlayer.releaseAll();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A null check that guards forwarding before the layout exists.
        if(detailLayout!=null){
            detailLayout.handleConfigurationChanged(newConfig);
        }
    }

    protected boolean isSwipeBackEnabled() {
        return FeedConfig.isSwipeBackEnabled();
    }
}
