/*
 * Connects CashRewardActivity to dagger.android injection. The Builder of the nested subcomponent
 * enters the injector factory map under the CashRewardActivity class key, and the subcomponent it
 * creates injects that activity.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.cashreward.CashRewardActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppModule_CashRewardActivityInjector.CashRewardActivitySubcomponent.class
)
public abstract class AppModule_CashRewardActivityInjector {
  private AppModule_CashRewardActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(CashRewardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CashRewardActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface CashRewardActivitySubcomponent extends AndroidInjector<CashRewardActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CashRewardActivity> {
    }
  }
}
