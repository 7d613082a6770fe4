/*
 * Dagger module that binds WalletActivity as the Activity within the per-activity scope.
 */
package com.elbebex.mastersim.view.wallet;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WalletActivityModule {
    @PerActivity
    @Binds
    abstract Activity activity(WalletActivity walletActivity);
}
