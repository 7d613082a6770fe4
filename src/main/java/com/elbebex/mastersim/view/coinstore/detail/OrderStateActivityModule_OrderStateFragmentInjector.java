/*
 * Registers how OrderStateFragment instances get injected. It declares a per-fragment subcomponent
 * that uses OrderStateFragmentModule, and binds that subcomponent's builder into the map of
 * injector factories keyed by the fragment class. A dispatching injector can then look up
 * OrderStateFragment.class and build one subcomponent per fragment.
 */
package com.elbebex.mastersim.view.coinstore.detail;

import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = OrderStateActivityModule_OrderStateFragmentInjector.OrderStateFragmentSubcomponent.class
)
public abstract class OrderStateActivityModule_OrderStateFragmentInjector {
    /**
     * The private constructor blocks instantiation; the class carries only Dagger declarations.
     */
    private OrderStateActivityModule_OrderStateFragmentInjector() {}

    /**
     * Keying the builder by OrderStateFragment.class lets the dispatcher pick it at runtime for
     * that exact fragment type.
     */
    @Binds
    @IntoMap
    @ClassKey(OrderStateFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            OrderStateFragmentSubcomponent.Builder builder);

    @PerFragment
    @Subcomponent(
            modules = {
                    OrderStateFragmentModule.class
            }
    )
    public interface OrderStateFragmentSubcomponent extends AndroidInjector<OrderStateFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OrderStateFragment> {}
    }
}
