/*
 * Makes AuthActivity injectable through dagger.android. The @Binds method files the subcomponent
 * Builder in the injector factory map under the AuthActivity class key, and the subcomponent it
 * builds performs the injection.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.auth.AuthActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppModule_AuthActivityInjector.AuthActivitySubcomponent.class
)
public abstract class AppModule_AuthActivityInjector {
  private AppModule_AuthActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(AuthActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AuthActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface AuthActivitySubcomponent extends AndroidInjector<AuthActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AuthActivity> {
    }
  }
}
