package com.elbebex.mastersim.view.invite.reward;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jaeger.library.StatusBarUtil;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseFragmentActivity;

/**
 * Hosts InviteRewardFragment in R.id.container under a black status bar. All screen logic lives in
 * the fragment. A new fragment instance is created only when there is no saved state.
 */
public class InviteRewardActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_invite_reward);
        StatusBarUtil.setColor(this, Color.BLACK);
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.container, new InviteRewardFragment());
            fragmentTransaction.commit();
        }
    }
}
