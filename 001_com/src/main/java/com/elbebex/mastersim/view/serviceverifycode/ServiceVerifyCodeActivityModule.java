package com.elbebex.mastersim.view.serviceverifycode;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;

/**
 * Dagger module for the verify-code screen. It exposes the activity as a plain Activity within the
 * per-activity scope.
 */
public abstract class ServiceVerifyCodeActivityModule {
  @PerActivity
  abstract Activity activity(ServiceVerifyCodeActivity activity);
}
