/*
 * Dagger module binding RewardVideoActivity as the Activity in its per-activity scope.
 */
package com.elbebex.mastersim.pangolinad.ads;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RewardVideoActivityModule {
    @PerActivity
    @Binds
    abstract Activity activity(RewardVideoActivity activity);
}
