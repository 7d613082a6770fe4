/*
 * Blends a view's background colour between two ARGB colours by a fraction, setting the end colour
 * outright once percent reaches 1 or more.
 */
package com.elbebex.feed.detail.ui;

import android.graphics.Color;
import android.view.View;

import com.elbebex.feed.core.Keepable;
import com.elbebex.feed.core.utils.DebugLog;

public class BackgroundChanger implements Keepable {
    private View mView;
    private int startColor;
    private int endColor;
    private float percent;

    public BackgroundChanger(View view, int fromColor, int toColor) {
        mView = view;
        startColor = fromColor;
        endColor = toColor;
    }

    public void setPercent(float percent) {
        this.percent = percent;
        if (percent >= 1) {
            DebugLog.d("BackgroundChanger", "percent: " + percent);
            mView.setBackgroundColor(endColor);
        } else {
            // Each channel is shifted down and masked to 0..255; the mask also removes the sign
            // bits that an arithmetic shift brings in for colours with alpha 0x80 or more.
            int fromA = (startColor >> 24 & 0xFF);
            int fromR = (startColor >> 16 & 0xFF);
            int fromG = (startColor >> 8 & 0xFF);
            int fromB = (startColor & 0xFF);
            int toA = (endColor >> 24 & 0xFF);
            int toR = (endColor >> 16 & 0xFF);
            int toG = (endColor >> 8 & 0xFF);
            int toB = (endColor & 0xFF);
            // Each channel is interpolated linearly and truncated. Example: fromR 0, toR 255,
            // percent 0.5 gives 127.
            int r = (int) (fromR + (toR - fromR) * percent);
            int g = (int) (fromG + (toG - fromG) * percent);
            int b = (int) (fromB + (toB - fromB) * percent);
            int a = (int) (fromA + (toA - fromA) * percent);
            mView.setBackgroundColor(Color.argb(a, r, g, b));
        }
    }

    public float getPercent() {
        return percent;
    }
}
