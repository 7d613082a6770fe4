/*
 * Binds the fragment's three view fields from the inflated layout at construction and nulls them
 * in unbind, dropping its reference to the fragment so a second unbind throws
 * IllegalStateException.
 */
package com.elbebex.mastersim.view.main.trafficusage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.browser.WkBrowserWebView;
import com.elbebex.mastersim.R;

public class TrafficUsageCTFragment_ViewBinding implements Unbinder {
    private TrafficUsageCTFragment target;

    public TrafficUsageCTFragment_ViewBinding(TrafficUsageCTFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another type.
        target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WkBrowserWebView.class);
        target.webProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'webProgress'", LinearLayout.class);
        target.errorContent = Utils.findRequiredViewAsType(source, R.id.error_content, "field 'errorContent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TrafficUsageCTFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webContent = null;
        target.webProgress = null;
        target.errorContent = null;
    }
}
