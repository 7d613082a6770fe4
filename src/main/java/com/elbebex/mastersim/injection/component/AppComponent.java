package com.elbebex.mastersim.injection.component;

import com.elbebex.mastersim.MainApplication;

import dagger.android.AndroidInjector;

/**
 * Component that injects the MainApplication it is built for.
 */
public
interface AppComponent extends AndroidInjector<MainApplication> {

    @Override
    void inject(MainApplication object);

    /**
     * Builder is seeded with the MainApplication instance.
     */
    abstract class Builder extends AndroidInjector.Builder<MainApplication> {

    }

}
