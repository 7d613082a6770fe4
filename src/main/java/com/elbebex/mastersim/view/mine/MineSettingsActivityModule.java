/*
 * Dagger module that binds MineSettingsActivity as the per-activity Activity for this screen's
 * dependencies.
 */
package com.elbebex.mastersim.view.mine;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MineSettingsActivityModule {

    @Binds
    @PerActivity
    abstract Activity activity(MineSettingsActivity activity);

}
