/*
 * Lets dagger.android inject InviteActivity. The @Binds method puts this subcomponent's Builder
 * into the AndroidInjector factory map keyed by InviteActivity, and the subcomponent it builds
 * injects that activity.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.invite.InviteActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppModule_InviteActivityInjector.InviteActivitySubcomponent.class
)
public abstract class AppModule_InviteActivityInjector {
  private AppModule_InviteActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(InviteActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InviteActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface InviteActivitySubcomponent extends AndroidInjector<InviteActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InviteActivity> {
    }
  }
}
