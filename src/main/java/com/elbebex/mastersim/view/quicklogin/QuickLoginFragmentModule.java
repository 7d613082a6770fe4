package com.elbebex.mastersim.view.quicklogin;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.injection.scope.PerFragment;

/**
 * Dagger的抽象类，用于片段注入。
 *
 */
public abstract class QuickLoginFragmentModule {
  /**
   * @return 返回与范围注释QuickLoginFragment相对应的实例。{@link PerFragment}
   */
  @PerFragment
  abstract Fragment fragment(QuickLoginFragment quickLoginFragment);
}
