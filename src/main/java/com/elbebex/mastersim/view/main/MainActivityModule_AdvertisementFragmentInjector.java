/*
 * Lets AdvertisementFragment receive member injection. A fragment-scoped subcomponent performs the
 * injection, and its builder is registered as an injector factory in a map keyed by fragment
 * class.
 */
package com.elbebex.mastersim.view.main;

import com.elbebex.mastersim.injection.scope.PerFragment;
import com.elbebex.mastersim.view.advertisement.AdvertisementFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = MainActivityModule_AdvertisementFragmentInjector.AdvertisementFragmentSubcomponent.class
)
public abstract class MainActivityModule_AdvertisementFragmentInjector {
    private MainActivityModule_AdvertisementFragmentInjector() {}

    /**
     * Registers the builder under the AdvertisementFragment class key. Dagger rejects two map
     * entries that share one key.
     */
    @Binds
    @IntoMap
    @ClassKey(AdvertisementFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdvertisementFragmentSubcomponent.Builder builder);

    @PerFragment
    @Subcomponent
    public interface AdvertisementFragmentSubcomponent extends AndroidInjector<AdvertisementFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AdvertisementFragment> {
        }
    }
}
