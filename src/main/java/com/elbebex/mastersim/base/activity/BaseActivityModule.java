package com.elbebex.mastersim.base.activity;

import android.app.Activity;
import android.content.Context;

import com.elbebex.mastersim.injection.scope.PerActivity;

import dagger.Binds;
import dagger.Module;

/**
 * @Name: BaseActivityModule
 * @Desc: The basic Dagger module for all activities to extend.
 */
@Module
public abstract class BaseActivityModule {
    /**
     * Expose the activity to dependents in the graph.
     */
    @Binds
    @PerActivity
    abstract Context activityContext(Activity activity);
}
