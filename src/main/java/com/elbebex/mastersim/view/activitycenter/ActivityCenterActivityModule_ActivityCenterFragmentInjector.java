/*
 * Binds the fragment's subcomponent builder as an AndroidInjector factory, so
 * ActivityCenterFragment gets its members through a per-fragment subcomponent.
 */
package com.elbebex.mastersim.view.activitycenter;

import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.android.AndroidInjector;

public abstract class ActivityCenterActivityModule_ActivityCenterFragmentInjector {
  /**
   * The private constructor means the class only holds the abstract binding and the nested
   * subcomponent.
   */
  private ActivityCenterActivityModule_ActivityCenterFragmentInjector() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActivityCenterFragmentSubcomponent.Builder builder);

  @PerFragment
  public interface ActivityCenterFragmentSubcomponent extends AndroidInjector<ActivityCenterFragment> {
    abstract class Builder extends AndroidInjector.Builder<ActivityCenterFragment> {}
  }
}
