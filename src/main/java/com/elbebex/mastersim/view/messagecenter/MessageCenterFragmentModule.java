/*
 * Dagger module binding MessageCenterFragment as the plain Fragment type, scoped per fragment.
 */
package com.elbebex.mastersim.view.messagecenter;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;

import com.elbebex.mastersim.injection.scope.PerFragment;

@Module
public abstract class MessageCenterFragmentModule {

  @Binds
  @PerFragment
  abstract Fragment fragment(MessageCenterFragment messageCenterFragment);
}
