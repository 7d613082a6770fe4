package com.elbebex.mastersim.view.messagecenter;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.injection.scope.PerFragment;

/**
 * Binds MessageCenterFragment as the Fragment in its per-fragment scope.
 */
public abstract class MessageCenterFragmentModule {

  @PerFragment
  abstract Fragment fragment(MessageCenterFragment messageCenterFragment);
}
