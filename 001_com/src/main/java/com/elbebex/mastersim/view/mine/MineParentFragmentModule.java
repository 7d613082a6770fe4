package com.elbebex.mastersim.view.mine;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.injection.scope.PerFragment;

/**
 * Exposes a MineParentFragment as its Fragment type, scoped per fragment.
 */
public abstract class MineParentFragmentModule {
  @PerFragment
  abstract Fragment fragment(MineParentFragment mineFragment);
}
