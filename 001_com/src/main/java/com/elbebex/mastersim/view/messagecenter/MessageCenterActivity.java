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

    StatusBarUtil.d(this, Color.BLACK);

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.a();

    // The fragment is built with no arguments; its dependencies come from its members injector.
    fragmentTransaction.b(R.id.container, new MessageCenterFragment());
    fragmentTransaction.g();

  }
}
