/*
 * Makes CoinStoreActivity injectable through dagger.android. The subcomponent Builder is bound
 * into the injector factory map under the CoinStoreActivity class key, and the subcomponent it
 * builds supplies the activity's dependencies.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.coinstore.CoinStoreActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppModule_CoinStoreActivityInjector.CoinStoreActivitySubcomponent.class
)
public abstract class AppModule_CoinStoreActivityInjector {
  private AppModule_CoinStoreActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(CoinStoreActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CoinStoreActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface CoinStoreActivitySubcomponent extends AndroidInjector<CoinStoreActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CoinStoreActivity> {
    }
  }
}
