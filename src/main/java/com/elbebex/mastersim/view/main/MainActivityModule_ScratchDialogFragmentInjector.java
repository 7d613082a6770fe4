/*
 * Lets ScratchDialogFragment be member-injected through a fragment-scoped subcomponent. The
 * subcomponent's builder is registered in the class-keyed injector-factory map.
 */
package com.elbebex.mastersim.view.main;

import com.elbebex.mastersim.dialogs.ScratchDialogFragment;
import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = MainActivityModule_ScratchDialogFragmentInjector.ScratchDialogFragmentSubcomponent.class
)
public abstract class MainActivityModule_ScratchDialogFragmentInjector {
    private MainActivityModule_ScratchDialogFragmentInjector() {}

    /**
     * The map key is the exact class, so a subclass of ScratchDialogFragment would find no factory
     * under this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(ScratchDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ScratchDialogFragmentSubcomponent.Builder builder);

    @PerFragment
    @Subcomponent
    public interface ScratchDialogFragmentSubcomponent extends AndroidInjector<ScratchDialogFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ScratchDialogFragment> {
        }
    }
}
