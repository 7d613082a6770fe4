/*
 * Sets up the activity center screen: inflates its layout, paints the status bar black and, on a
 * fresh start only, places one ActivityCenterFragment into R.id.container.
 */
package com.elbebex.mastersim.view.activitycenter;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.jaeger.library.StatusBarUtil;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseFragmentActivity;

/**
 * Hosts a single ActivityCenterFragment in R.id.container. All screen logic lives in the fragment.
 */
public class ActivityCenterActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_center);
        StatusBarUtil.setColor(this, 0xFF000000);
        // After recreation the fragment manager restores the existing fragment by itself, so
        // adding here again would stack a second copy in the container.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container, new ActivityCenterFragment());
            fragmentTransaction.commit();
        }
    }
}
