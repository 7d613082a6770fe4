package com.elbebex.mastersim.view.simactive;

import android.os.Bundle;

import com.jaeger.library.StatusBarUtil;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseActivity;

public class SimActiveActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_active);

        StatusBarUtil.setColor(this, 0xff000000);
        getSupportFragmentManager().beginTransaction().add(R.id.container, new SimActiveFragment()).commit();
        trackPage = false;
    }
}
