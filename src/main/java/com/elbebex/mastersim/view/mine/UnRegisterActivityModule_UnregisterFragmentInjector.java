/*
 * Declares a Dagger subcomponent, scoped per fragment, that injects UnregisterFragment, plus an
 * abstract method that maps its Builder to an injector factory; the private constructor keeps the
 * holder class from being instantiated.
 */
package com.elbebex.mastersim.view.mine;

import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.android.AndroidInjector;

public abstract class UnRegisterActivityModule_UnregisterFragmentInjector {
  private UnRegisterActivityModule_UnregisterFragmentInjector() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UnregisterFragmentSubcomponent.Builder builder);

  @PerFragment
  public interface UnregisterFragmentSubcomponent extends AndroidInjector<UnregisterFragment> {
    abstract class Builder extends AndroidInjector.Builder<UnregisterFragment> {}
  }
}
