/*
 * Hosts the message center screen. It sets the layout and a black status bar, then adds
 * MessageCenterFragment to the container in one transaction, but only when the activity starts
 * fresh.
 */
package com.elbebex.mastersim.view.messagecenter;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jaeger.library.StatusBarUtil;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseFragmentActivity;

/**
 * Shows MessageCenterFragment in R.id.container.
 */
public class MessageCenterActivity extends BaseFragmentActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_message_center);

    StatusBarUtil.setColor(this, Color.BLACK);

    // On recreation the fragment manager restores the earlier fragment itself, so adding another
    // one here would stack a duplicate in the container.
    if (savedInstanceState != null) {
      return;
    }

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

    // The fragment is built with no arguments; its dependencies come from its members injector.
    fragmentTransaction.add(R.id.container, new MessageCenterFragment());
    fragmentTransaction.commit();

  }
}
