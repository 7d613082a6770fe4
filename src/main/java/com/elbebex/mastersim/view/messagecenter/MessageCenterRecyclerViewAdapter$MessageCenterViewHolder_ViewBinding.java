/*
 * Wires the five fields of a message-list view holder to their child views in an inflated row, and
 * later releases them. The constructor looks each view up by id. unbind nulls the fields and works
 * only once.
 */
package com.elbebex.mastersim.view.messagecenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class MessageCenterRecyclerViewAdapter$MessageCenterViewHolder_ViewBinding implements Unbinder {
  private MessageCenterRecyclerViewAdapter.MessageCenterViewHolder target;

  public MessageCenterRecyclerViewAdapter$MessageCenterViewHolder_ViewBinding(MessageCenterRecyclerViewAdapter.MessageCenterViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // field name goes into that error.
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'messageTime'", TextView.class);
    target.redDot = Utils.findRequiredViewAsType(source, R.id.message_red_dot, "field 'redDot'", ImageView.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'messageContent'", TextView.class);
    target.messageIcon = Utils.findRequiredViewAsType(source, R.id.message_icon, "field 'messageIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageCenterRecyclerViewAdapter.MessageCenterViewHolder target = this.target;
    // A second unbind lands here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTime = null;
    target.redDot = null;
    target.messageTitle = null;
    target.messageContent = null;
    target.messageIcon = null;
  }
}
