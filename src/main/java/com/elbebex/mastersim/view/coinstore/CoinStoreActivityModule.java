/*
 * Dagger module binding Activity to CoinStoreActivity, so Activity dependencies in the
 * per-activity scope receive this screen.
 */
package com.elbebex.mastersim.view.coinstore;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CoinStoreActivityModule {

    @PerActivity
    @Binds
    abstract Activity activity(CoinStoreActivity activity);
}
