/*
 * Hosts the unregister screen: on a fresh start it paints the status bar black and adds one
 * UnregisterFragment, which does the work and may finish this activity with RESULT_CODE_BACK_HOME.
 */
package com.elbebex.mastersim.view.mine;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.jaeger.library.StatusBarUtil;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseFragmentActivity;

public class UnregisterActivity extends BaseFragmentActivity {

    public static final int REQUEST_CODE_BACK_HOME = 1032;
    /**
     * UnregisterFragment sets this after the change-number confirm, just before it finishes the
     * activity.
     */
    public static final int RESULT_CODE_BACK_HOME = 1232;

    /**
     * Stays null after recreation, since only the fresh-start branch assigns it.
     */
    private UnregisterFragment unregisterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quick_login_guide);
        StatusBarUtil.setColor(this, Color.BLACK);

        // The layout must contain R.id.container, which receives this fragment.
        if (savedInstanceState == null) {
            // Skipped on recreation because the fragment manager restores the earlier fragment,
            // and adding again would stack a second copy.
            unregisterFragment = new UnregisterFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, unregisterFragment);
            transaction.commit();
        }

    }

}
