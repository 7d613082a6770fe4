/*
 * Binds the usage fragment as the Fragment in per-fragment scope, so dependencies asking for a
 * Fragment receive this instance.
 */
package com.elbebex.mastersim.view.main.trafficusage;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;

import com.elbebex.mastersim.injection.scope.PerFragment;

@Module
public abstract class TrafficUsageCUFragmentModule {
    @Binds
    @PerFragment
    abstract Fragment fragment(TrafficUsageCUFragment fragment);
}
