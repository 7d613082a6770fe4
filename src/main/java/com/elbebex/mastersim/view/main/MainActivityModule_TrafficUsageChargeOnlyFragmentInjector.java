/*
 * Lets TrafficUsageChargeOnlyFragment be member-injected through a fragment-scoped subcomponent.
 * The subcomponent's builder is registered in the class-keyed map of injector factories.
 */
package com.elbebex.mastersim.view.main;

import com.elbebex.mastersim.injection.scope.PerFragment;
import com.elbebex.mastersim.view.main.trafficusage.TrafficUsageChargeOnlyFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = MainActivityModule_TrafficUsageChargeOnlyFragmentInjector.TrafficUsageChargeOnlyFragmentSubcomponent.class
)
public abstract class MainActivityModule_TrafficUsageChargeOnlyFragmentInjector {
    private MainActivityModule_TrafficUsageChargeOnlyFragmentInjector() {}

    /**
     * The builder is bound as a wildcard factory so that every fragment's factory fits one map
     * value type.
     */
    @Binds
    @IntoMap
    @ClassKey(TrafficUsageChargeOnlyFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrafficUsageChargeOnlyFragmentSubcomponent.Builder builder);

    @PerFragment
    @Subcomponent
    public interface TrafficUsageChargeOnlyFragmentSubcomponent extends AndroidInjector<TrafficUsageChargeOnlyFragment> {
        /**
         * The fragment instance is seeded into this builder before build(), which makes the
         * fragment itself injectable inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TrafficUsageChargeOnlyFragment> {
        }
    }
}
