/*
 * Dagger module that supplies ServicesActivity as the Activity within the per-activity scope.
 */
package com.elbebex.mastersim.view.mine;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ServicesActivityModule {
	@Binds
	@PerActivity
	abstract Activity activity(ServicesActivity activity);
}
