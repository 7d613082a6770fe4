/*
 * Declares the Dagger bindings for MainActivity's scope. It exposes the activity as a plain
 * Activity and contributes a fragment-scoped injector for each of eight fragment types hosted by
 * the activity. The per-fragment modules in this package carry out those contributions. Each one
 * adds its fragment's injector factory to a class-keyed map, and the activity's dispatching
 * fragment injector looks up that map.
 */
package com.elbebex.mastersim.view.main;

import android.app.Activity;

import com.elbebex.mastersim.dialogs.ScratchDialogFragment;
import com.elbebex.mastersim.feed.FeedFragment;
import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.injection.scope.PerFragment;
import com.elbebex.mastersim.view.advertisement.AdvertisementFragment;
import com.elbebex.mastersim.view.main.optcard.OperationCardFragment;
import com.elbebex.mastersim.view.main.trafficusage.TrafficUsageCUFragment;
import com.elbebex.mastersim.view.main.trafficusage.TrafficUsageChargeOnlyFragment;
import com.elbebex.mastersim.view.mine.MineParentFragment;
import com.elbebex.mastersim.view.wifictrl.WifiControlFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MainActivityModule {

    @Binds
    @PerActivity
    abstract Activity activity(MainActivity mainActivity);

    /**
     * A fragment type left out of this list has no factory in the map, so the dispatching injector
     * cannot inject it.
     */
    @PerFragment
    @ContributesAndroidInjector()
    abstract FeedFragment feedFragmentInjector();

    @PerFragment
    @ContributesAndroidInjector()
    abstract AdvertisementFragment advertisementFragmentInjector();

    @PerFragment
    @ContributesAndroidInjector()
    abstract MineParentFragment mineParentFragmentInjector();

    @PerFragment
    @ContributesAndroidInjector()
    abstract WifiControlFragment wifiControlFragmentInjector();

    @PerFragment
    @ContributesAndroidInjector()
    abstract OperationCardFragment operationCardFragmentInjector();

    @PerFragment
    @ContributesAndroidInjector()
    abstract TrafficUsageCUFragment trafficUsageCUFragmentInjector();

    @PerFragment
    @ContributesAndroidInjector()
    abstract TrafficUsageChargeOnlyFragment trafficUsageChargeOnlyFragmentInjector();

    @PerFragment
    @ContributesAndroidInjector()
    abstract ScratchDialogFragment scratchDialogFragmentInjector();
}
