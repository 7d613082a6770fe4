/*
 * Hosts a SimActiveFragment in the layout's container under a black status bar. It also hands
 * Dagger's fragment injector to its fragments, so that a fragment asking for injection gets the
 * DispatchingAndroidInjector held in the fragmentInjector field.
 */
package com.elbebex.mastersim.view.simactive;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jaeger.library.StatusBarUtil;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class SimActiveActivity extends BaseActivity implements HasSupportFragmentInjector {
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_active);

        StatusBarUtil.setColor(this, 0xff000000);
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new SimActiveFragment()).commit();
        }
        trackPage = false;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
