/*
 * Dagger module that binds MineParentFragment as the Fragment for the PerFragment scope.
 */
package com.elbebex.mastersim.view.mine;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;

import com.elbebex.mastersim.injection.scope.PerFragment;

@Module
public abstract class MineParentFragmentModule {
  @Binds
  @PerFragment
  abstract Fragment fragment(MineParentFragment mineFragment);
}
