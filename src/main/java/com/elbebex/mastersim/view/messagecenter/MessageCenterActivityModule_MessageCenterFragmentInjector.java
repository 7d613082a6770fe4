/*
 * Declares a PerFragment subcomponent that injects MessageCenterFragment and is built through an
 * AndroidInjector.Builder. bindAndroidInjectorFactory maps that builder to an
 * AndroidInjector.Factory, and the private constructor blocks instantiation.
 */
package com.elbebex.mastersim.view.messagecenter;

import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.android.AndroidInjector;

public abstract class MessageCenterActivityModule_MessageCenterFragmentInjector {
  private MessageCenterActivityModule_MessageCenterFragmentInjector() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MessageCenterFragmentSubcomponent.Builder builder);

  @PerFragment
  public interface MessageCenterFragmentSubcomponent extends AndroidInjector<MessageCenterFragment> {
    abstract class Builder extends AndroidInjector.Builder<MessageCenterFragment> {}
  }
}
