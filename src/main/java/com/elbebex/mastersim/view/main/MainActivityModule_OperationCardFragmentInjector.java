/*
 * Lets OperationCardFragment be member-injected through a fragment-scoped subcomponent. The
 * subcomponent's builder is registered under the fragment's class in the map of injector
 * factories.
 */
package com.elbebex.mastersim.view.main;

import com.elbebex.mastersim.injection.scope.PerFragment;
import com.elbebex.mastersim.view.main.optcard.OperationCardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = MainActivityModule_OperationCardFragmentInjector.OperationCardFragmentSubcomponent.class
)
public abstract class MainActivityModule_OperationCardFragmentInjector {
    private MainActivityModule_OperationCardFragmentInjector() {}

    @Binds
    @IntoMap
    @ClassKey(OperationCardFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OperationCardFragmentSubcomponent.Builder builder);

    @PerFragment
    @Subcomponent
    public interface OperationCardFragmentSubcomponent extends AndroidInjector<OperationCardFragment> {
        /**
         * AndroidInjector.Builder seeds the fragment instance before build(), so bindings inside
         * the subcomponent can depend on the OperationCardFragment itself.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OperationCardFragment> {
        }
    }
}
