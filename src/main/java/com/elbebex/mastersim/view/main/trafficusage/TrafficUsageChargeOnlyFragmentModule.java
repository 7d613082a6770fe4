/*
 * Declares an abstract method that takes the charge-only fragment and returns it as a Fragment,
 * marked with the per-fragment scope.
 */
package com.elbebex.mastersim.view.main.trafficusage;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.injection.scope.PerFragment;

public abstract class TrafficUsageChargeOnlyFragmentModule {
    @PerFragment
    abstract Fragment fragment(TrafficUsageChargeOnlyFragment fragment);
}
