/*
 * Lets MineParentFragment be member-injected through a fragment-scoped subcomponent. The
 * subcomponent's builder is published in a class-keyed map of injector factories.
 */
package com.elbebex.mastersim.view.main;

import com.elbebex.mastersim.injection.scope.PerFragment;
import com.elbebex.mastersim.view.mine.MineParentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = MainActivityModule_MineParentFragmentInjector.MineParentFragmentSubcomponent.class
)
public abstract class MainActivityModule_MineParentFragmentInjector {
    private MainActivityModule_MineParentFragmentInjector() {}

    @Binds
    @IntoMap
    @ClassKey(MineParentFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MineParentFragmentSubcomponent.Builder builder);

    @PerFragment
    @Subcomponent
    public interface MineParentFragmentSubcomponent extends AndroidInjector<MineParentFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MineParentFragment> {
        }
    }
}
