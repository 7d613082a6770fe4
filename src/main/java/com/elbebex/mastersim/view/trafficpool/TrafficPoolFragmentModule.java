/*
 * Binds TrafficPoolFragment as the generic Fragment type within fragment scope.
 */
package com.elbebex.mastersim.view.trafficpool;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.injection.scope.PerFragment;

public abstract class TrafficPoolFragmentModule {

    @PerFragment
    abstract Fragment fragment(TrafficPoolFragment trafficPoolFragment);
}
