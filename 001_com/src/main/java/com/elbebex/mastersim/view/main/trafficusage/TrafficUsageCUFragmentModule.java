package com.elbebex.mastersim.view.main.trafficusage;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.injection.scope.PerFragment;

/**
 * Binds TrafficUsageCUFragment as the Fragment within the PerFragment scope.
 */
public abstract class TrafficUsageCUFragmentModule {
    @PerFragment
    abstract Fragment fragment(TrafficUsageCUFragment fragment);
}
