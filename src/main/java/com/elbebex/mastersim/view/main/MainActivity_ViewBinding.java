/*
 * Links MainActivity's view fields to views in its layout, and clears those fields later. The
 * constructor looks up each view by resource id under a root view and assigns it with the expected
 * type. unbind() reverses this by setting every field back to null. It can run only once per
 * binding object, because the first call drops the reference to the activity.
 */
package com.elbebex.mastersim.view.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.widget.FeedOverScrollView;

/**
 * Works as the Unbinder the activity keeps, so the activity can release its views at teardown.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The only state held; null after unbind, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * Uses the window's decor view as the search root, which covers every view in the activity's
   * window, including the toolbar and footer.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The root can be any view that contains these ids. The lookups that follow must run on the UI
   * thread, as the annotation states.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not the
    // requested class. The quoted field name is used in that error message, so one missing view in
    // the layout stops the whole binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.toolbarNewsBack = Utils.findRequiredViewAsType(source, R.id.news_back, "field 'toolbarNewsBack'", ViewGroup.class);
    target.toolbarNormalTitle = Utils.findRequiredViewAsType(source, R.id.title_normal, "field 'toolbarNormalTitle'", ViewGroup.class);
    target.actionGiftLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar_action_gift_layout, "field 'actionGiftLayout'", FrameLayout.class);
    target.actionGiftImage = Utils.findRequiredViewAsType(source, R.id.tool_bar_action_gift, "field 'actionGiftImage'", ImageView.class);
    target.actionGiftRedDot = Utils.findRequiredViewAsType(source, R.id.tool_bar_action_gift_red, "field 'actionGiftRedDot'", ImageView.class);
    target.actionActivityLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar_action_activity_layout, "field 'actionActivityLayout'", FrameLayout.class);
    target.actionActivityImage = Utils.findRequiredViewAsType(source, R.id.tool_bar_action_activity, "field 'actionActivityImage'", ImageView.class);
    target.actionActivityRedDot = Utils.findRequiredViewAsType(source, R.id.tool_bar_action_activity_red, "field 'actionActivityRedDot'", ImageView.class);
    target.actionMessageLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar_action_message_layout, "field 'actionMessageLayout'", FrameLayout.class);
    target.actionMessage = Utils.findRequiredViewAsType(source, R.id.tool_bar_action_message, "field 'actionMessage'", ImageView.class);
    target.actionMessageRedDot = Utils.findRequiredViewAsType(source, R.id.tool_bar_action_message_red, "field 'actionMessageRedDot'", ImageView.class);
    target.actionSettings = Utils.findRequiredViewAsType(source, R.id.tool_bar_action_settings_layout, "field 'actionSettings'", FrameLayout.class);
    // The back button is typed as a ViewGroup, so the layout element with this id must be a
    // ViewGroup or a subclass.
    target.actionBack = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'actionBack'", ViewGroup.class);
    // Requires the custom FeedOverScrollView at this id; a plain scroll view in the layout would
    // fail the type check.
    target.overScrollView = Utils.findRequiredViewAsType(source, R.id.main_scroll, "field 'overScrollView'", FeedOverScrollView.class);
    target.feedLayout = Utils.findRequiredViewAsType(source, R.id.feed_layout, "field 'feedLayout'", FrameLayout.class);
    target.feedContainer = Utils.findRequiredViewAsType(source, R.id.feed_container, "field 'feedContainer'", FrameLayout.class);
    target.feedEmpty = Utils.findRequiredViewAsType(source, R.id.feed_empty, "field 'feedEmpty'", ImageView.class);
    target.titleNumber = Utils.findRequiredViewAsType(source, R.id.title_number, "field 'titleNumber'", TextView.class);
    target.titlePackage = Utils.findRequiredViewAsType(source, R.id.title_package, "field 'titlePackage'", TextView.class);
    target.feedFreeFlowFlag = Utils.findRequiredViewAsType(source, R.id.tool_bar_flow_free_flag, "field 'feedFreeFlowFlag'", ImageView.class);
    target.homeLayout = Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'homeLayout'", FrameLayout.class);
    target.mineLayout = Utils.findRequiredViewAsType(source, R.id.mine_layout, "field 'mineLayout'", FrameLayout.class);
    target.footerContainer = Utils.findRequiredViewAsType(source, R.id.footer_container, "field 'footerContainer'", LinearLayout.class);
    target.footerHome = Utils.findRequiredViewAsType(source, R.id.button_home, "field 'footerHome'", ViewGroup.class);
    target.footerMine = Utils.findRequiredViewAsType(source, R.id.button_mine, "field 'footerMine'", ViewGroup.class);
    target.footerWifi = Utils.findRequiredViewAsType(source, R.id.button_wifi, "field 'footerWifi'", ViewGroup.class);
    target.footerWeb = Utils.findRequiredViewAsType(source, R.id.button_web, "field 'footerWeb'", ViewGroup.class);
    // Last lookup; the fields are assigned in layout-independent order, and no field is left
    // unassigned on success.
    target.popBubble = Utils.findRequiredViewAsType(source, R.id.pop_activity, "field 'popBubble'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the activity.
    MainActivity target = this.target;
    // A second unbind call lands here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field resets. Even if a later line failed, a repeat call
    // would still be rejected.
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views after unbinding. Reading
    // any of these fields afterwards gives null.
    target.toolbar = null;
    target.toolbarNewsBack = null;
    target.toolbarNormalTitle = null;
    target.actionGiftLayout = null;
    target.actionGiftImage = null;
    target.actionGiftRedDot = null;
    target.actionActivityLayout = null;
    target.actionActivityImage = null;
    target.actionActivityRedDot = null;
    target.actionMessageLayout = null;
    target.actionMessage = null;
    target.actionMessageRedDot = null;
    target.actionSettings = null;
    target.actionBack = null;
    target.overScrollView = null;
    target.feedLayout = null;
    target.feedContainer = null;
    target.feedEmpty = null;
    target.titleNumber = null;
    target.titlePackage = null;
    target.feedFreeFlowFlag = null;
    target.homeLayout = null;
    target.mineLayout = null;
    target.footerContainer = null;
    target.footerHome = null;
    target.footerMine = null;
    target.footerWifi = null;
    target.footerWeb = null;
    target.popBubble = null;
  }
}
