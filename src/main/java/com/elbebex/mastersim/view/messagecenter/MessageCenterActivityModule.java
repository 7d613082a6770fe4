/*
 * Lists bindings for MessageCenterActivity: the activity exposed as Activity at PerActivity scope,
 * and a PerFragment-scoped MessageCenterFragment entry.
 */
package com.elbebex.mastersim.view.messagecenter;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.injection.scope.PerFragment;

public abstract class MessageCenterActivityModule {

  @PerActivity
  abstract Activity activity(MessageCenterActivity messageCenterActivity);

  @PerFragment
  abstract MessageCenterFragment messageCenterFragmentInjector();
}
