/*
 * Bottom-sheet dialog that shows share targets in one or two horizontally scrolling rows above a
 * full-width cancel button. The constructor reads both rows' data from the app's share manager and
 * builds the whole view tree in setupContent before show is called; onCreate then pins the window
 * to the bottom and stretches it to the screen width. Both row adapters receive dismissListener.
 * Cancelling by back key or touch outside forwards onCancel to the registered share callback, if
 * any. darkMode swaps the background, button and divider colours.
 */
package com.raltarel.feed.share;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.R;
import com.raltarel.feed.model.FeedItem;
import com.raltarel.feed.model.Size;

import java.util.ArrayList;

public class ShareDialog extends Dialog {
    private RecyclerView firstRow, secondRow;
    private ShareAdapter firstAdapter, secondAdapter;
    private boolean darkMode;

    /**
     * Passed to both row adapters so they can close the dialog.
     */
    private View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ShareDialog.this.dismiss();
        }
    };

    public ShareDialog(Context context, FeedItem feedItem, boolean darkMode) {
        super(context, R.style.araapp_share_dialog_bottom);
        // Row data is read once here, so the rows show what the share manager holds at
        // construction time; a null or empty second list gives a single row.
        ArrayList<Size> firstDatas = FeedApp.getSingleton().getShareManger().getFirstLineData();
        ArrayList<Size> secondDatas = FeedApp.getSingleton().getShareManger().getSecondLinedata();
        setupContent(context, firstDatas, secondDatas, feedItem, darkMode);
    }

    /**
     * Always builds the light variant; dark mode is reachable only through the constructor.
     */
    public static void showShareDialog(Context context, FeedItem feedItem) {
        ShareDialog dialog = new ShareDialog(context, feedItem, false);
        dialog.show();
    }

    private void setupContent(Context context, ArrayList<Size> popupData, ArrayList<Size> popupRow2, FeedItem feedItem, boolean darkMode) {

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setTitle("");
        // requestWindowFeature has to run before setContentView below, because Android throws once
        // content has been added to the window.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.darkMode = darkMode;
        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only top padding is set; spacing at the bottom comes from the second row's margin and
        // the button's own height.
        ll.setPadding(0, DisplayUtils2.dip2px(24), 0, 0);
        ll.setOrientation(LinearLayout.VERTICAL);
        this.setContentView(ll);

        //1.列表
        this.firstRow = new RecyclerView(context);
        // Each row is a fixed 80dp tall, whatever the number of items.
        this.firstRow.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils2.dip2px(80)));

        ll.addView(firstRow);
        this.firstAdapter = new ShareAdapter(popupData, feedItem, this.darkMode, dismissListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayout.HORIZONTAL, false);
        this.firstRow.setLayoutManager(layoutManager);
        this.firstRow.setAdapter(firstAdapter);

        //2. 列表
        if (popupRow2 != null && popupRow2.size() > 0) {
            //2.1 分割线
            View divider = new View(context);
            // The divider and second row are added only for a non-empty second list; otherwise the
            // cancel separator sits directly under the first row.
            divider.setBackgroundColor(getContext().getResources().getColor(R.color.araapp_feed_list_divider));
            LinearLayout.LayoutParams lineLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            // The divider is 1 pixel high, not 1dp, inset 17dp left and 22dp right, with 26dp
            // above and 14dp below.
            lineLayout.setMargins(DisplayUtils2.dip2px(17), DisplayUtils2.dip2px(26), DisplayUtils2.dip2px(22), DisplayUtils2.dip2px(14));
            divider.setLayoutParams(lineLayout);

            ll.addView(divider);

            //2.2 列表
            this.secondRow = new RecyclerView(context);
            LinearLayout.LayoutParams lpSecondLine = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils2.dip2px(80));
            lpSecondLine.setMargins(0, 0, 0, DisplayUtils2.dip2px(26));
            this.secondRow.setLayoutParams(lpSecondLine);
            ll.addView(this.secondRow);
            this.secondAdapter = new ShareAdapter(popupRow2, feedItem, this.darkMode, dismissListener);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(context, LinearLayout.HORIZONTAL, false);
            this.secondRow.setLayoutManager(layoutManager2);
            this.secondRow.setAdapter(secondAdapter);

            //深色模式下，分隔线改为黑色
            if (darkMode) {
                divider.setBackgroundColor(getContext().getResources().getColor(R.color.araapp_framework_black_color));
            }
        }

        //取消分割线
        View dialogBtnLine = new View(context);
        dialogBtnLine.setBackgroundColor(getContext().getResources().getColor(R.color.araapp_feed_list_divider));
        LinearLayout.LayoutParams lineLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        dialogBtnLine.setLayoutParams(lineLayout);
        ll.addView(dialogBtnLine);

        //取消按钮
        Button dialogBtn = new Button(context);
        // The value 17 is in scaled pixels, the default unit of setTextSize(float).
        dialogBtn.setTextSize(17);
        dialogBtn.setText(R.string.araapp_feed_share_cancle);
        dialogBtn.setTextColor(getContext().getResources().getColor(R.color.araapp_framework_black_color));
        dialogBtn.setGravity(Gravity.CENTER);
        dialogBtn.setBackgroundResource(R.drawable.araapp_feed_dialog_btn_bg);
        LinearLayout.LayoutParams lpBtn = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils2.dip2px(48));
        dialogBtn.setLayoutParams(lpBtn);
        dialogBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.this.dismiss();
            }
        });
        ll.addView(dialogBtn);

        // Applied after all views exist, so dark mode overrides the text colour and drawable
        // background set above and hides the cancel separator.
        if (darkMode) {
            ll.setBackgroundColor(getContext().getResources().getColor(R.color.araapp_framework_black_color));
            dialogBtn.setTextColor(context.getResources().getColor(R.color.araapp_feed_share_dark_text_color));
            dialogBtn.setBackgroundColor(context.getResources().getColor(R.color.araapp_feed_share_dark_button_bg));
            dialogBtnLine.setVisibility(View.GONE);
        } else {
            ll.setBackgroundColor(getContext().getResources().getColor(R.color.araapp_feed_share_bg_color));
        }

        //取消    监听
        this.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Only cancellation reaches this callback; dismiss() from the cancel button or
                // from dismissListener does not fire an OnCancelListener.
                ShareCallbackHolder.onShareClick click = FeedApp.getSingleton().getShareManger().getOnShareClick();
                if (click != null) {
                    click.onCancel();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Window gravity and width are set here, after super.onCreate, so they apply to the
        // created dialog window.
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // Width becomes the full screen width in pixels; height is left unchanged.
        wl.width = DisplayUtils2.getScreenWidth();
        getWindow().setAttributes(wl);
    }

}
