/*
 * A ListView that leaves per-item accessibility info unset and reports any
 * IndexOutOfBoundsException thrown during touch handling as a consumed event.
 */
package com.elbebex.conn.sdk.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ListView;

public class WkSDKWifiListView extends ListView {

    public WkSDKWifiListView(Context context) {
        super(context);
    }

    public WkSDKWifiListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WkSDKWifiListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The empty body replaces ListView's per-item accessibility setup, so the list adds no extra
     * info to its items.
     */
    @SuppressLint("Override")
    public void onInitializeAccessibilityNodeInfoForItem(View view, int position, AccessibilityNodeInfo infoCompat) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If the base touch handling throws IndexOutOfBoundsException, the event is reported as
        // handled instead of propagating.
        try {
            return super.onTouchEvent(ev);
        } catch (IndexOutOfBoundsException e) {
            return true;
        }
    }
}
