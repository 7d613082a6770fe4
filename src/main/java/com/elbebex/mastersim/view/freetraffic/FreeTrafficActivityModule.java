/*
 * Dagger module binding FreeTrafficActivity as the Activity for this screen's per-activity scope.
 */
package com.elbebex.mastersim.view.freetraffic;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FreeTrafficActivityModule {
    @PerActivity
    @Binds
    abstract Activity activity(FreeTrafficActivity activity);
}
