/*
 * Lets FeedFragment be member-injected through a fragment-scoped subcomponent. The subcomponent's
 * builder is registered in the class-keyed map of injector factories that the activity dispatches
 * through.
 */
package com.elbebex.mastersim.view.main;

import com.elbebex.mastersim.feed.FeedFragment;
import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = MainActivityModule_FeedFragmentInjector.FeedFragmentSubcomponent.class
)
public abstract class MainActivityModule_FeedFragmentInjector {
    /**
     * The private constructor blocks instantiation; the module holds only abstract bindings, which
     * need no instance.
     */
    private MainActivityModule_FeedFragmentInjector() {}

    @Binds
    @IntoMap
    @ClassKey(FeedFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeedFragmentSubcomponent.Builder builder);

    @PerFragment
    @Subcomponent
    public interface FeedFragmentSubcomponent extends AndroidInjector<FeedFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FeedFragment> {
        }
    }
}
