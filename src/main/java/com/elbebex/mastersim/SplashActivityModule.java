/*
 * Binds SplashActivity as the Activity within the PerActivity scope.
 */
package com.elbebex.mastersim;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;

public abstract class SplashActivityModule {
    @PerActivity
    abstract Activity activity(SplashActivity activity);
}
