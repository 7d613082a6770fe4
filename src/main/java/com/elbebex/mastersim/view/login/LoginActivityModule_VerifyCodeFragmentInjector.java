/*
 * Adds a factory for VerifyCodeFragment to the class-keyed map of AndroidInjector factories. The
 * factory is the builder of a per-fragment subcomponent, and each build creates an injector for
 * one fragment instance.
 */
package com.elbebex.mastersim.view.login;

import com.elbebex.mastersim.injection.scope.PerFragment;
import com.elbebex.mastersim.view.verifycode.VerifyCodeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = LoginActivityModule_VerifyCodeFragmentInjector.VerifyCodeFragmentSubcomponent.class
)
public abstract class LoginActivityModule_VerifyCodeFragmentInjector {
  /**
   * A private constructor, so the module is never instantiated.
   */
  private LoginActivityModule_VerifyCodeFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(VerifyCodeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerifyCodeFragmentSubcomponent.Builder builder);

  @Subcomponent
  @PerFragment
  public interface VerifyCodeFragmentSubcomponent extends AndroidInjector<VerifyCodeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VerifyCodeFragment> {}
  }
}
