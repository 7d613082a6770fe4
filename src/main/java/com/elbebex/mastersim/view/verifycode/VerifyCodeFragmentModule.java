/*
 * Binds VerifyCodeFragment as the Fragment for this scope, one instance per fragment scope.
 */
package com.elbebex.mastersim.view.verifycode;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class VerifyCodeFragmentModule {
  @PerFragment
  @Binds
  abstract Fragment fragment(VerifyCodeFragment verifyCodeFragment);
}
