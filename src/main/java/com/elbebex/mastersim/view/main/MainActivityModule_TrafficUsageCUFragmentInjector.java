/*
 * Lets TrafficUsageCUFragment be member-injected through a fragment-scoped subcomponent. The
 * subcomponent's builder is published in the class-keyed map of injector factories.
 */
package com.elbebex.mastersim.view.main;

import com.elbebex.mastersim.injection.scope.PerFragment;
import com.elbebex.mastersim.view.main.trafficusage.TrafficUsageCUFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = MainActivityModule_TrafficUsageCUFragmentInjector.TrafficUsageCUFragmentSubcomponent.class
)
public abstract class MainActivityModule_TrafficUsageCUFragmentInjector {
    private MainActivityModule_TrafficUsageCUFragmentInjector() {}

    @Binds
    @IntoMap
    @ClassKey(TrafficUsageCUFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrafficUsageCUFragmentSubcomponent.Builder builder);

    @PerFragment
    @Subcomponent
    public interface TrafficUsageCUFragmentSubcomponent extends AndroidInjector<TrafficUsageCUFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TrafficUsageCUFragment> {
        }
    }
}
