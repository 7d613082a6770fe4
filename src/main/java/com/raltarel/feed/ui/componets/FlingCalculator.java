/*
 * Turns a fling velocity in pixels per second into the distance a spline-decelerated fling travels
 * and how long it lasts. The constructor derives pixels per inch from display density and a
 * compensation factor. getSplineDeceleration gives the log term that both the distance and
 * duration formulas build on. The calculations keep no state beyond those two values.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.view.ViewConfiguration;

/**
 * Calculates fling distance and duration from a velocity.
 *
 */
public class FlingCalculator {
    private static float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));
    private static float FRICTION = ViewConfiguration.getScrollFriction();

    private Context context;
    private float ppi;
    private float globalCompensation;

    public FlingCalculator(Context context) {
        this.context = context;
        ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        globalCompensation = ppi * 386.0878f * 0.84f;
    }

    public double getSplineDeceleration(int velocity) {
        // Takes the absolute velocity, so flings in either direction give the same distance and
        // duration.
        return Math.log(0.35f * Math.abs(velocity) / (FRICTION * globalCompensation));
    }

    public double getSplineFlingDistance(int velocity) {
        final double l = getSplineDeceleration(velocity);
        final double decelMinusOne = (DECELERATION_RATE - 1.0);
        return FRICTION * globalCompensation * 
            Math.exp(DECELERATION_RATE / decelMinusOne * l);
    }

    public int getSplineFlingDuration(int velocity) {
        final double l = getSplineDeceleration(velocity);
        final double decelMinusOne = (DECELERATION_RATE - 1.0);
        // Duration is in milliseconds, truncated to int.
        return (int) (1000.0 * Math.exp(l / decelMinusOne));
    }
}
