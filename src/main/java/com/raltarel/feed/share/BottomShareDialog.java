/*
 * Builds, entirely in code, a bottom sheet with a horizontal RecyclerView of icon-and-label
 * targets above a cancel button. The constructor creates the adapter over this dialog's own items
 * list, so addItem only appends to that list and notifies the adapter. setItemClickListener
 * forwards the click callback to the same adapter. show and dismiss act only while the hosting
 * Activity is not finishing, and show also pins that Activity's orientation. showReportDialog
 * combines these into a one-item sheet that opens the report flow for a FeedItem2.
 */
package com.raltarel.feed.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.core.android.NetworkUtils;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.Size;
import com.raltarel.feed.report.CommentReporter;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.tools.ToastHelper;

import java.util.ArrayList;

public class BottomShareDialog extends Dialog {

    private Button cancelButton;
    private boolean darkMode;
    /**
     * Passed to the adapter, which calls it when a sharable item is tapped so the sheet closes.
     */
    private View.OnClickListener dismissListener;
    private ShareAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * This is the list the adapter reads, passed by reference; appending here and notifying is how
     * rows appear.
     */
    private ArrayList<Size> items;
    /**
     * Used for the isFinishing checks in show and dismiss. Those checks cast it to Activity, so it
     * must be one.
     */
    private Context context;

    /**
     * items and dismissListener are assigned before setupViews because the adapter is built there
     * from both.
     */
    public BottomShareDialog(Context context, FeedItem2 feedItem2, boolean darkMode) {
        super(context, R.style.araapp_share_dialog_bottom);
        this.items = new ArrayList<>();
        this.dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomShareDialog.this.dismiss();
            }
        };
        this.context = context;
        setupViews(context, items, feedItem2, darkMode);
    }

    /**
     * The root is a vertical LinearLayout with 8dp side padding and 4dp bottom padding. It holds a
     * panel containing the list, then a 44dp cancel button with 8dp top and 4dp bottom margins. In
     * dark mode the root and button get the dark colour resources, replacing the colour state list
     * and drawable set earlier; otherwise the root is transparent.
     */
    private void setupViews(Context context, ArrayList<Size> arrayList, FeedItem2 feedItem2, boolean darkMode) {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setTitle("");
        // The feature must be requested before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.darkMode = darkMode;
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setPadding(DisplayUtils2.dip2px(8.0f), 0, DisplayUtils2.dip2px(8.0f), DisplayUtils2.dip2px(4.0f));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(linearLayout);
        LinearLayout listPanel = new LinearLayout(context);
        listPanel.setOrientation(LinearLayout.VERTICAL);
        listPanel.setBackgroundResource(R.drawable.araapp_feed_share_top_bg);
        listPanel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(listPanel);
        this.recyclerView = new RecyclerView(context);
        // Row height is 113dp plus 4dp.
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils2.dip2px(113.0f) + DisplayUtils2.dip2px(4));
        listParams.leftMargin = DisplayUtils2.dip2px(5);
        this.recyclerView.setLayoutParams(listParams);
        this.adapter = new ShareAdapter(arrayList, feedItem2, this.darkMode, this.dismissListener);
        // Horizontal with reverseLayout false lays the targets left to right in one scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        listPanel.addView(this.recyclerView);
        this.cancelButton = new Button(context);
        this.cancelButton.setTextSize(17.0f);
        this.cancelButton.setText(R.string.araapp_feed_share_cancle_new);
        this.cancelButton.setTextColor(context.getResources().getColorStateList(R.color.araapp_feed_share_text));
        this.cancelButton.setGravity(Gravity.CENTER);
        this.cancelButton.setBackgroundResource(R.drawable.araapp_feed_share_top_bg);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils2.dip2px(44.0f));
        cancelParams.topMargin = DisplayUtils2.dip2px(8.0f);
        cancelParams.bottomMargin = DisplayUtils2.dip2px(4.0f);
        this.cancelButton.setLayoutParams(cancelParams);
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomShareDialog.this.dismiss();
            }
        });
        linearLayout.addView(this.cancelButton);
        if (darkMode) {
            linearLayout.setBackgroundColor(getContext().getResources().getColor(R.color.araapp_framework_black_color));
            this.cancelButton.setTextColor(context.getResources().getColor(R.color.araapp_feed_share_dark_text_color));
            this.cancelButton.setBackgroundColor(context.getResources().getColor(R.color.araapp_feed_share_dark_button_bg));
        } else {
            linearLayout.setBackgroundColor(getContext().getResources().getColor(R.color.araapp_feed_transparent));
        }
    }

    public static void checkActivity(Context context) {
        if (context != null && ((Activity) context).isFinishing()) {
            return;
        }
    }

    /**
     * Pins the activity to its current orientation, portrait or landscape. While pinned, rotating
     * the device does not change the orientation.
     */
    public static void applyActivityOrientation(Context context) {
        if (context != null) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                // Any orientation other than portrait, including undefined, is pinned as
                // landscape.
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        }
    }

    /**
     * Shows a light-mode sheet with one report item. The Size carries the icon drawable id as
     * width and the title string id as height, and the listener compares that height with the
     * report string id. With no network a toast appears; otherwise CommentReporter opens the
     * report using the item's id, title and url. The item is a plain Size, so the adapter treats
     * it as sharable and requests dismiss before this listener runs.
     */
    public static void showReportDialog(final Context context, FeedItem2 feedItem2) {
        BottomShareDialog bottomShareDialog = new BottomShareDialog(context, feedItem2, false);
        bottomShareDialog.addItem(new Size(R.drawable.araapp_feed_share_report_new, R.string.araapp_feed_platform_report), true);
        bottomShareDialog.setItemClickListener(new ShareAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, Size size, FeedItem2 feedItem2) {
                int titleId = size.height;
                if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                    ToastHelper.showToast(context, R.string.araapp_feed_net_error);
                } else if (R.string.araapp_feed_platform_report == titleId) {
                    CommentReporter.getInstance().showNewsReport(context, feedItem2.getId(), feedItem2.getTitle(), feedItem2.getUrl(), null);
                }
            }
        });
        bottomShareDialog.show();
    }

    /**
     * A null size is ignored. Each add calls notifyDataSetChanged, so items added after show still
     * appear.
     */
    public void addItem(Size size, boolean z) {
        if (size != null) {
            if (this.items == null) {
                return;
            }
            this.items.add(size);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Closes the sheet only while the Activity is not finishing; otherwise the call does nothing.
     */
    @Override
    public void dismiss() {
        if (this.context != null && !((Activity) this.context).isFinishing()) {
            super.dismiss();
            checkActivity(this.context);
        }
    }

    public void setItemClickListener(ShareAdapter.ItemClickListener itemClickListener) {
        if (this.adapter != null) {
            this.adapter.setItemClickListener(itemClickListener);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The sheet sits at the bottom. Setting the width to the full display width makes it span
        // the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        getWindow().setAttributes(attributes);
    }

    @Override
    public void show() {
        if (context != null && !((Activity) context).isFinishing()) {
            super.show();
            applyActivityOrientation(context);
        }
    }

}
