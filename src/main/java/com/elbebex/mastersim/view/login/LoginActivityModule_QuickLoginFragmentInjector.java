/*
 * Adds a factory for QuickLoginFragment to the class-keyed map of AndroidInjector factories. The
 * factory is the builder of a per-fragment subcomponent, and each build creates an injector for
 * one fragment instance.
 */
package com.elbebex.mastersim.view.login;

import com.elbebex.mastersim.injection.scope.PerFragment;
import com.elbebex.mastersim.view.quicklogin.QuickLoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = LoginActivityModule_QuickLoginFragmentInjector.QuickLoginFragmentSubcomponent.class
)
public abstract class LoginActivityModule_QuickLoginFragmentInjector {
  /**
   * A private constructor, so the module is never instantiated.
   */
  private LoginActivityModule_QuickLoginFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(QuickLoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QuickLoginFragmentSubcomponent.Builder builder);

  @Subcomponent
  @PerFragment
  public interface QuickLoginFragmentSubcomponent extends AndroidInjector<QuickLoginFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QuickLoginFragment> {}
  }
}
