/*
 * Defines a fragment-scoped subcomponent that injects TrafficPoolFragment. It binds that
 * subcomponent's Builder as the AndroidInjector.Factory used for the fragment. The private
 * constructor keeps this holder from being instantiated.
 */
package com.elbebex.mastersim.view.trafficpool;

import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.android.AndroidInjector;

public abstract class TrafficPoolActivityModule_TrafficPoolFragmentInjector {
  private TrafficPoolActivityModule_TrafficPoolFragmentInjector() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrafficPoolFragmentSubcomponent.Builder builder);

  @PerFragment
  public interface TrafficPoolFragmentSubcomponent extends AndroidInjector<TrafficPoolFragment> {
    abstract class Builder extends AndroidInjector.Builder<TrafficPoolFragment> {}
  }
}
