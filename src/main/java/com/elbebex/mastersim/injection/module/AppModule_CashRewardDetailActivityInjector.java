/*
 * Lets dagger.android inject CashRewardDetailActivity. The @Binds method files this subcomponent's
 * Builder in the AndroidInjector factory map under the CashRewardDetailActivity class key, and a
 * lookup for that class builds the subcomponent that injects the activity.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.cashreward.CashRewardDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppModule_CashRewardDetailActivityInjector.CashRewardDetailActivitySubcomponent.class
)
public abstract class AppModule_CashRewardDetailActivityInjector {
  private AppModule_CashRewardDetailActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(CashRewardDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CashRewardDetailActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface CashRewardDetailActivitySubcomponent extends AndroidInjector<CashRewardDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CashRewardDetailActivity> {
    }
  }
}
