/*
 * Wires MessageCenterFragment's back button, toolbar title, swipe-to-refresh layout, message list
 * and empty-state image to views in its inflated layout, and releases them again in unbind.
 */
package com.elbebex.mastersim.view.messagecenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

/**
 * Binds five views by id. unbind sets all five to null, so fragment code that may run later must
 * null-check them.
 */
public class MessageCenterFragment_ViewBinding implements Unbinder {
  private MessageCenterFragment target;

  public MessageCenterFragment_ViewBinding(MessageCenterFragment target, View source) {
    // target is kept only so that unbind can reach the fragment again, and it is the only state
    // this binding holds.
    this.target = target;

    // Each lookup needs the view to exist in source with the stated type. A missing id or a wrong
    // type fails during construction, and the fields assigned before it stay set.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolbarTitle'", TextView.class);
    target.messageSwipe = Utils.findRequiredViewAsType(source, R.id.message_swipe, "field 'messageSwipe'", SwipeRefreshLayout.class);
    target.messageRecyclerView = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'messageRecyclerView'", RecyclerView.class);
    target.noMessage = Utils.findRequiredViewAsType(source, R.id.no_message, "field 'noMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageCenterFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat call hit the null check above.
    this.target = null;

    target.backButton = null;
    target.toolbarTitle = null;
    target.messageSwipe = null;
    target.messageRecyclerView = null;
    target.noMessage = null;
  }
}
