/*
 * Hosts VerifyCodeFragment in a container under a black status bar, but first reads a phone number
 * and service type from the launching intent. A missing or empty phone number finishes the screen.
 */
package com.elbebex.mastersim.view.verifycode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jaeger.library.StatusBarUtil;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseActivity;

public class VerifyCodeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_code);

        StatusBarUtil.setColor(this, 0xff000000);
        String phoneNumber = "";
        int serviceType = 0;
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty below
            // treats null and "" the same.
            phoneNumber = intent.getStringExtra("extra_phone_number");
            serviceType = intent.getIntExtra("extra_service_type", 0);
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            // finish() does not return from onCreate, so the fragment transaction below still runs
            // in this case.
            finish();
        }
        if (savedInstanceState == null) {
            // Added only on first creation; after recreation the fragment manager restores the
            // existing fragment.
            getSupportFragmentManager().beginTransaction().add(R.id.container, VerifyCodeFragment.createVerifyCodeFragment()).commit();
        }
        trackPage = false;
    }
}
