package com.elbebex.mastersim.view.mine;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.injection.scope.PerFragment;

public abstract class UnRegisterActivityModule {

    @PerFragment
    abstract UnregisterFragment UnregisterFragmentInjector();

    /**
     * Lets UnregisterActivity be handed out wherever a plain Activity is required.
     */
    @PerActivity
    abstract Activity activity(UnregisterActivity activity);

}
