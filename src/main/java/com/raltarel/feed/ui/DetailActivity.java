/*
 * Activity that hosts one fragment, whose class name comes from the "fragment" intent extra, and
 * passes it the remaining extras as arguments. Intents missing an intent, extras or fragment name
 * show a toast and finish at once. Create, pause, resume and destroy are reported with the
 * "utm_source" extra. The activity also keeps a layer count that ArticleDetailFragment sets and
 * reads to decide when back should finish the activity.
 */
package com.raltarel.feed.ui;

import android.content.Intent;
import android.os.Bundle;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.ui.FragmentHostActivity;
import com.raltarel.feed.report2.FeedReporter;
import com.elbebex.mastersim.R;

public class DetailActivity extends FragmentHostActivity {
    /**
     * -1 until an ArticleDetailFragment calls setLayerCount. It is then set to getCount() - 1.
     */
    private int layerCount = -1;
    private String utmSource;

    /**
     * Set begin count
     */
    public void setLayerCount() {
        //当前文章的栈序层数
        layerCount = getCount() - 1;
    }

    /**
     * Get count
     */
    public int getLayerCount() {
        // Still -1 if no article page has called setLayerCount.
        return layerCount;
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so that the exit uses the slide-right animation.
        overridePendingTransition(R.anim.araapp_framework_slide_left_enter, R.anim.araapp_framework_slide_right_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.overridePendingTransition(R.anim.araapp_framework_slide_right_enter, R.anim.araapp_framework_slide_left_exit);
        hideTopBar();
        Intent intent = getIntent();
        // Each early return leaves utmSource null, so the pause, resume and destroy reports below
        // are skipped for rejected intents.
        if (intent == null) {
            AndroidUtils.showToastText(this, "Intent Invalid");
            finish();
            return;
        }
        
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            AndroidUtils.showToastText(this, "Intent Invalid args");
            finish();
            return;
        }
        
        String fragment = bundle.getString("fragment");
        if (fragment == null || fragment.length() == 0) {
            AndroidUtils.showToastText(this, "Intent Invalid fragment");
            finish();
            return;
        }
        
        // The key is removed before the bundle becomes the fragment's arguments, so the fragment
        // does not see it.
        bundle.remove("fragment");
        openFragment(fragment, bundle, false);
        
        // Read after the fragment is opened, from the same bundle. It defaults to "default", so a
        // valid intent always enables the lifecycle reports.
        utmSource = bundle.getString("utm_source", "default");
        FeedReporter.getInstance().reportActivityCreate(this, utmSource);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (utmSource != null) {
            // Reports the total stay time, only for activities that passed the intent checks.
            FeedReporter.getInstance().reportActivityDestroy(this, utmSource, getStayTime());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (utmSource != null) {
            // Reports the stay time since the last resume, as returned by getPauseStayTime.
            FeedReporter.getInstance().reportActivityPause(this, utmSource, getPauseStayTime());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (utmSource != null) {
            FeedReporter.getInstance().reportActivityResume(this, utmSource);
        }
    }
}
