package com.elbebex.mastersim.view.quicklogin;

import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.android.AndroidInjector;

/**
 * This module declares that {@link QuickLoginGuideFragment} fragment must be injected by the
 * {@link QuickLoginGuideFragmentSubcomponent}.
 *
 */
public abstract class QuickLoginGuideActivityModule_QuickLoginGuideFragmentModuleInjector {
  /**
   * Never instantiated; only declares bindings.
   */
  private QuickLoginGuideActivityModule_QuickLoginGuideFragmentModuleInjector() {}

  /** See {@link QuickLoginGuideFragment}. */
  @PerFragment
  public interface QuickLoginGuideFragmentSubcomponent extends AndroidInjector<QuickLoginGuideFragment> {
    abstract class Builder extends AndroidInjector.Builder<QuickLoginGuideFragment> {}
  }

  /**
   * This method binds class {@link QuickLoginGuideFragment} to {@link
   * QuickLoginGuideFragmentSubcomponent}.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QuickLoginGuideFragmentSubcomponent.Builder builder);
}
