/*
 * Hosts an image cropping screen: onCreate inflates its layout and places a CropImageFragment in
 * the container view, and finish plays a slide animation as the screen closes.
 */
package com.elbebex.photochoose.crop;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.elbebex.settings.R;

public class CropImageActivity extends FragmentActivity {

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so this slide pair animates the closing.
        overridePendingTransition(R.anim.framework_slide_left_enter, R.anim.framework_slide_right_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The fragment goes into R.id.container from the layout set just above, so setContentView
        // must run before this transaction.
        fragmentTransaction.replace(R.id.container, new CropImageFragment());
        fragmentTransaction.commit();
    }
}
