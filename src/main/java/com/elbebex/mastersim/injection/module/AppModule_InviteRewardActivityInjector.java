/*
 * Connects InviteRewardActivity to dagger.android injection. The Builder of the nested
 * subcomponent is bound into the injector factory map under the InviteRewardActivity class key,
 * and the subcomponent it creates supplies the activity's dependencies.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.invite.reward.InviteRewardActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppModule_InviteRewardActivityInjector.InviteRewardActivitySubcomponent.class
)
public abstract class AppModule_InviteRewardActivityInjector {
  private AppModule_InviteRewardActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(InviteRewardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InviteRewardActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface InviteRewardActivitySubcomponent extends AndroidInjector<InviteRewardActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InviteRewardActivity> {
    }
  }
}
