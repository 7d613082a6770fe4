/*
 * Dagger module that supplies ServiceVerifyCodeActivity wherever its per-activity graph asks for a
 * plain Activity.
 */
package com.elbebex.mastersim.view.serviceverifycode;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ServiceVerifyCodeActivityModule {
  @Binds
  @PerActivity
  abstract Activity activity(ServiceVerifyCodeActivity activity);
}
