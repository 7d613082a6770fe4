package com.elbebex.mastersim.injection.component;

import com.elbebex.mastersim.MainApplication;

import dagger.android.AndroidInjector;

/**
 * Component that injects into objects of any type, since inject accepts a plain Object.
 */
public
interface AppComponent extends AndroidInjector {

    @Override
    void inject(Object object);

    /**
     * Builder is seeded with the MainApplication instance.
     */
    abstract class Builder extends AndroidInjector.Builder<MainApplication> {

    }

}
