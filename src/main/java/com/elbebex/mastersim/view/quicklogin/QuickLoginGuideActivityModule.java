package com.elbebex.mastersim.view.quicklogin;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.injection.scope.PerFragment;

/**
 * Dagger的抽象类，用于活动注入。
 *
 */
public abstract class QuickLoginGuideActivityModule {
  /**
   * @return 返回与范围注释QuickLoginGuideActivity相对应的实例。{@link PerActivity}
   */
  @PerActivity
  abstract Activity activity(QuickLoginGuideActivity quickLoginGuideActivity);

  /**
   * @return 返回与范围注释QuickLoginGuideFragment相对应的实例。{@link PerFragment}
   */
  @PerFragment
  abstract QuickLoginGuideFragment quickLoginGuideFragmentModuleInjector();
}
