/*
 * Dagger module that binds InviteActivity as the Activity in the per-activity scope.
 */
package com.elbebex.mastersim.view.invite;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InviteActivityModule {

  @Binds
  @PerActivity
  abstract Activity activity(InviteActivity inviteActivity);
}
