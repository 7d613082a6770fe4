/*
 * Lets dagger.android inject OrderStateActivity. The @Binds method maps the OrderStateActivity
 * class key to this subcomponent's Builder in the AndroidInjector factory map, and that builder
 * creates the subcomponent that injects the activity.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.coinstore.detail.OrderStateActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppModule_OrderStateActivityInjector.OrderStateActivitySubcomponent.class
)
public abstract class AppModule_OrderStateActivityInjector {
  private AppModule_OrderStateActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(OrderStateActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrderStateActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface OrderStateActivitySubcomponent extends AndroidInjector<OrderStateActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OrderStateActivity> {
    }
  }
}
