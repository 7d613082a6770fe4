package com.elbebex.mastersim.view.mine.youth;

import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.android.AndroidInjector;

public abstract class YouthModePwdActivityModule_YouthModePwdFragmentInjector {
  private YouthModePwdActivityModule_YouthModePwdFragmentInjector() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(YouthModePwdFragmentSubcomponent.Builder builder);

  @PerFragment
  public interface YouthModePwdFragmentSubcomponent extends AndroidInjector<YouthModePwdFragment> {
    abstract class Builder extends AndroidInjector.Builder<YouthModePwdFragment> {}
  }
}
