/*
 * Adds a factory for SimActiveFragment to the class-keyed map of AndroidInjector factories. The
 * factory is the builder of a per-fragment subcomponent, which produces an injector for each
 * fragment instance.
 */
package com.elbebex.mastersim.view.login;

import com.elbebex.mastersim.injection.scope.PerFragment;
import com.elbebex.mastersim.view.simactive.SimActiveFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = LoginActivityModule_SimActiveFragmentInjector.SimActiveFragmentSubcomponent.class
)
public abstract class LoginActivityModule_SimActiveFragmentInjector {
  /**
   * A private constructor, so the module is never instantiated.
   */
  private LoginActivityModule_SimActiveFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(SimActiveFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SimActiveFragmentSubcomponent.Builder builder);

  @Subcomponent
  @PerFragment
  public interface SimActiveFragmentSubcomponent extends AndroidInjector<SimActiveFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SimActiveFragment> {}
  }
}
