package com.elbebex.mastersim.view.waytoactive;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;

/**
 * Exposes the WayToActiveActivity instance as its Activity within the per-activity scope.
 */
public abstract class WayToActiveActivityModule {
    @PerActivity
    abstract Activity activity(WayToActiveActivity activity);
}
