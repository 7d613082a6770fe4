/*
 * Lets dagger.android inject MessageCenterActivity. The @Binds method places this subcomponent's
 * Builder in the AndroidInjector factory map under the MessageCenterActivity class key, and a
 * lookup for that class builds the subcomponent that performs the injection.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.messagecenter.MessageCenterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppModule_MessageCenterActivityInjector.MessageCenterActivitySubcomponent.class
)
public abstract class AppModule_MessageCenterActivityInjector {
  private AppModule_MessageCenterActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(MessageCenterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MessageCenterActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface MessageCenterActivitySubcomponent extends AndroidInjector<MessageCenterActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MessageCenterActivity> {
    }
  }
}
