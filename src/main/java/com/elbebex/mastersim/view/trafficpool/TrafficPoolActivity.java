/*
 * Hosts one TrafficPoolFragment in R.id.container and passes two kinds of events to it: activity
 * results and a share-success broadcast. On a fresh start it adds a new fragment. After recreation
 * it looks up the fragment the manager restored, so the field points at the live instance either
 * way. A receiver is registered at the end of onCreate and unregistered in onDestroy. It listens
 * only for the share-success action and calls doneShare on the fragment.
 */
package com.elbebex.mastersim.view.trafficpool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.jaeger.library.StatusBarUtil;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseFragmentActivity;
import com.elbebex.mastersim.tools.Loge;

import androidx.core.content.ContextCompat;
public class TrafficPoolActivity extends BaseFragmentActivity {

    /**
     * Set in onCreate. After recreation it stays null if the container holds no fragment, which is
     * why every use checks it first.
     */
    private TrafficPoolFragment trafficPoolFragment;

    /**
     * Assigned only by registerReceiver. The null check in unregisterReceiver covers an onDestroy
     * that runs before it was set.
     */
    private ShareStatusBroadCastReceiver shareStatusBroadCastReceiver;

    private void registerReceiver() {
        shareStatusBroadCastReceiver = new ShareStatusBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elbebex.mastersim.ACTION_SHARE_SUCCESS");
        // On API 33 and later the flag form is used, and RECEIVER_NOT_EXPORTED keeps other apps
        // from delivering this action. Older versions take the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(shareStatusBroadCastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(shareStatusBroadCastReceiver, filter);
        }
    }

    private void unregisterReceiver() {
        if (shareStatusBroadCastReceiver != null) {
            unregisterReceiver(shareStatusBroadCastReceiver);
        }
    }

    /**
     * Non-static inner class, so it reads the activity's current trafficPoolFragment each time a
     * broadcast arrives.
     */
    public class ShareStatusBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // TextUtils.isEmpty guards against a null action before equals is called. It repeats
            // the filter's action check.
            if (!TextUtils.isEmpty(action) && action.equals("com.elbebex.mastersim.ACTION_SHARE_SUCCESS")) {
                if (trafficPoolFragment != null) {
                    Loge.d("share success");
                    trafficPoolFragment.doneShare();
                }
            }
        }
    }

    /**
     * Forwards every result to the fragment whatever the requestCode. The result is dropped if
     * there is no fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Loge.d("onActivityResult resultCode: " + resultCode);
        if (trafficPoolFragment != null) {
            trafficPoolFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_reward);
        StatusBarUtil.setColor(this,
                ContextCompat.getColor(this, R.color.trafficBlue), 0);
        // A null bundle means a first start, so the fragment is created and added. Otherwise the
        // fragment manager has already restored it into the container, and adding another would
        // stack a duplicate.
        if (savedInstanceState == null) {
            trafficPoolFragment = new TrafficPoolFragment();
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            transaction.add(R.id.container, trafficPoolFragment);
            transaction.commit();
        } else {
            trafficPoolFragment = (TrafficPoolFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.container);
        }
        // Runs on every onCreate, including after recreation, and is paired with the unregister in
        // onDestroy.
        registerReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }
}
