/*
 * Sets up member injection for AdvertisementItemFragment. A per-child-fragment subcomponent
 * injects the fragment, and that subcomponent's builder is bound as the AndroidInjector factory
 * for the fragment. The private constructor keeps the holder class from being instantiated.
 */
package com.elbebex.mastersim.view.advertisement;

import com.elbebex.mastersim.injection.scope.PerChildFragment;

import dagger.android.AndroidInjector;

public abstract class AdvertisementFragmentModule_AdvertisementItemFragmentInjector {
  private AdvertisementFragmentModule_AdvertisementItemFragmentInjector() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdvertisementItemFragmentSubcomponent.Builder builder);

  @PerChildFragment
  public interface AdvertisementItemFragmentSubcomponent extends AndroidInjector<AdvertisementItemFragment> {
    abstract class Builder extends AndroidInjector.Builder<AdvertisementItemFragment> {}
  }
}
