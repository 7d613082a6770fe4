/*
 * Declares the scoped subcomponent that injects a FeedbackListFragment, and an abstract method
 * that maps its Builder to an AndroidInjector factory; the private constructor keeps the holder
 * class from being instantiated.
 */
package com.elbebex.mastersim.view.feedback;

import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.android.AndroidInjector;

public abstract class FeedbackListActivityModule_FeedbackListFragmentInjector {

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeedbackListFragmentSubcomponent.Builder builder);

  @PerFragment
  public interface FeedbackListFragmentSubcomponent extends AndroidInjector<FeedbackListFragment> {
    abstract class Builder extends AndroidInjector.Builder<FeedbackListFragment> {
    }
  }

  private FeedbackListActivityModule_FeedbackListFragmentInjector() {
  }
}
