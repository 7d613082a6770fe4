/*
 * Declares a per-fragment binding that exposes ActivityCenterFragment as a plain androidx
 * Fragment.
 */
package com.elbebex.mastersim.view.activitycenter;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.injection.scope.PerFragment;

public abstract class ActivityCenterFragmentModule {

    @PerFragment
    abstract Fragment fragment(ActivityCenterFragment fragment);
}
