/*
 * Declares a PerActivity-scoped injector subcomponent for WalletActivity, whose Builder is typed
 * as an AndroidInjector.Factory.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.wallet.WalletActivity;

import dagger.android.AndroidInjector;

public abstract class AppModule_WalletActivityInjector {
  /**
   * Private, so no other class can subclass or instantiate this holder.
   */
  private AppModule_WalletActivityInjector() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WalletActivitySubcomponent.Builder builder);

  @PerActivity
  public interface WalletActivitySubcomponent extends AndroidInjector<WalletActivity> {
    abstract class Builder extends AndroidInjector.Builder<WalletActivity> {}
  }
}
