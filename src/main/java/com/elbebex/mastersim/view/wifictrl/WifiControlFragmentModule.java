/*
 * Abstract method that maps a WifiControlFragment to Fragment under the PerFragment scope, for
 * Dagger injection.
 */
package com.elbebex.mastersim.view.wifictrl;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.injection.scope.PerFragment;

/**
 * WifiControlFragment的Dagger2注入
 */
public abstract class WifiControlFragmentModule {

    @PerFragment
    abstract Fragment fragment(WifiControlFragment fragment);
}
