/*
 * Hosts the user-reward screen by setting a layout, painting the status bar black and placing a
 * UserRewardFragment in the container view.
 */
package com.elbebex.mastersim.view.userreward;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseFragmentActivity;

import com.jaeger.library.StatusBarUtil;
public class UserRewardActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_reward);
        StatusBarUtil.setColor(this, Color.BLACK);

        // The fragment is added only on a fresh start. After recreation, the fragment manager
        // restores the existing fragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            transaction.add(R.id.container, new UserRewardFragment());
            transaction.commit();
        }
    }
}
