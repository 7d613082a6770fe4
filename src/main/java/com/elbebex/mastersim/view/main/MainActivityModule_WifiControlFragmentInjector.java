/*
 * Lets WifiControlFragment be member-injected through a fragment-scoped subcomponent. The
 * subcomponent's builder is published under the fragment's class in the injector-factory map.
 */
package com.elbebex.mastersim.view.main;

import com.elbebex.mastersim.injection.scope.PerFragment;
import com.elbebex.mastersim.view.wifictrl.WifiControlFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = MainActivityModule_WifiControlFragmentInjector.WifiControlFragmentSubcomponent.class
)
public abstract class MainActivityModule_WifiControlFragmentInjector {
    /**
     * The private constructor blocks instantiation; the module is used only for its abstract
     * binding and subcomponent declaration.
     */
    private MainActivityModule_WifiControlFragmentInjector() {}

    @Binds
    @IntoMap
    @ClassKey(WifiControlFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WifiControlFragmentSubcomponent.Builder builder);

    @PerFragment
    @Subcomponent
    public interface WifiControlFragmentSubcomponent extends AndroidInjector<WifiControlFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WifiControlFragment> {
        }
    }
}
