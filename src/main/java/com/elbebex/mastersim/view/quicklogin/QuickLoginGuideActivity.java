package com.elbebex.mastersim.view.quicklogin;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.jaeger.library.StatusBarUtil;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseFragmentActivity;

/**
 * Login guide shown to a user who is not logged in; hosts QuickLoginGuideFragment.
 */
public class QuickLoginGuideActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quick_login_guide);
        StatusBarUtil.setColor(this, Color.BLACK);

        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, new QuickLoginGuideFragment());
            transaction.commit();
        }
    }
}
