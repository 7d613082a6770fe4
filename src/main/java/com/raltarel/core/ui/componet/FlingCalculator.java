/*
 * Estimates how far a fling travels from its velocity, using constants computed once at class load
 * from display density and the platform scroll friction. splineFlingDistance calls
 * splineFlingDuration for a logarithmic term and raises it through exp, so both depend on the same
 * static state.
 */
package com.raltarel.core.ui.componet;

import android.content.Context;
import android.view.ViewConfiguration;

import app.common.handler.AppContext;

public class FlingCalculator {
    private static Context context = AppContext.getContext();
    private static float ppi;
    private static float DECELERATION_RATE;//Math.log(0.78) / Math.log(0.9)
    private static float mDeceleration;
    static {
        ViewConfiguration.get(context).getScaledTouchSlop();
        ViewConfiguration.get(context)
                .getScaledMaximumFlingVelocity();
        ViewConfiguration.get(context)
                .getScaledMinimumFlingVelocity();

        // Pixels per inch from density; density 2 gives 320.
        ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));
        mDeceleration = ppi * 386.0878f * 0.84f;
    }
    private static final float INFLEXION = 0.35f;
    private static float mFlingFriction = ViewConfiguration.getScrollFriction();

    public static double splineFlingDuration(int velocity) {
        // Returns a logarithm rather than a time; velocity 0 gives negative infinity, which makes
        // the distance below 0.
        final double duration = Math.log(Math.abs(velocity) * INFLEXION / (mFlingFriction * mDeceleration));
        return duration;
    }

    public static double splineFlingDistance(int velocity) {
        final double l = splineFlingDuration(velocity);
        final double decel_minus_one = DECELERATION_RATE - 1.0;
        // Always non-negative because velocity enters through Math.abs; callers restore the sign.
        final double distance = (mFlingFriction * mDeceleration * Math.exp(DECELERATION_RATE / decel_minus_one * l));
        return distance;
    }
}
