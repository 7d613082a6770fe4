/*
 * Dark title bar for a detail page, with a back button at the left, the author avatar and name
 * after it, a hidden more button at the right, and a centred title. setData starts an
 * AuthorInfoTask on the shared executor. Its result comes back as a message through MessageBus to
 * messageHandler, which passes it to handleResult to fill in the name and avatar. So
 * registerHandler must run before setData for the reply to be seen, and unregisterHandler when the
 * bar is done. showAuthorInfo and showCenterTitle switch between the author row and the centred
 * title.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.core.ui.ToolbarHost;
import com.raltarel.core.ui.widget.RoundImageView;
import com.raltarel.feed.model.Author;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.FeedItem3;
import com.raltarel.feed.task.AuthorInfoTask;
import com.elbebex.mastersim.R;

import app.common.handler.AppContext;
import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;
import com.raltarel.core.image.ImageLoader;

public class TitleBar extends FrameLayout {

    private RoundImageView userIconView;

    private TextView titleView;

    private TextView centerTitleView;

    private Author authorInfo;

    public TitleBar(Context context) {
        super(context);
        createLayout(this);
    }

    private void requestAuthor(FeedItem3 item) {
        // Passes the handler's target and the message code that handleResult checks, so the reply
        // is routed back here; the two constants must stay equal.
        AppContext.getExecutor().execute(new AuthorInfoTask(messageHandler.getTarget() ,58202013 , item));
    }

    /**
     * Splits the Message into its fields and hands them to handleResult.
     */
    private MessageHandler messageHandler = new MessageHandler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            int arg1 = msg.arg1;
            int arg2 = msg.arg2;
            Object obj = msg.obj;

            handleResult(what , arg1 , arg2 , obj);
        }
    };


    /**
     * Reacts only to the author-info code and ignores other messages on the bus. obj must be a
     * FeedItem3 or null, because the cast fails for any other type. Name and avatar show only when
     * the name is non-empty, and the avatar loads only when a head URL is present, otherwise
     * keeping the default icon.
     */
    private void handleResult(int what , int arg1 , int arg2 , Object obj) {
        if (what == 58202013) {
            FeedItem2 item = (FeedItem3) obj;
            if (item == null) {
                return;
            }
            Author info = item.getAuthor();
            if (info == null) {
                return;
            }
            // Stored even without a name, so showAuthorInfo knows that a reply has arrived.
            authorInfo = info;
            if (!TextUtils.isEmpty(info.getName())) {
                titleView.setText(info.getName());
                titleView.setVisibility(View.VISIBLE);
                userIconView.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(info.getHead())) {
                ImageLoader.getInstance().display(info.getHead(),
                        R.drawable.araapp_feed_focus_user_icon, userIconView);
            }
        }
    }

    /**
     * Shows the author row again only if a reply arrived and the name text is non-empty; the
     * centred title is hidden in every case.
     */
    public void showAuthorInfo() {
        if (authorInfo != null) {
            if (!TextUtils.isEmpty(titleView.getText())) {
                titleView.setVisibility(View.VISIBLE);
                userIconView.setVisibility(View.VISIBLE);
            }
        }
        centerTitleView.setVisibility(View.GONE);
    }


    /**
     * Builds the whole bar into parent but sets this view's fields and background whatever parent
     * is passed; the constructor passes this. RelativeLayout rules chain the children: the icon
     * sits right of the back button, and the name right of the icon.
     */
    public View createLayout(ViewGroup parent) {
        setBackgroundResource(R.drawable.araapp_feed_title_dark_bg);
        Context context = parent.getContext();
        RelativeLayout layout = new RelativeLayout(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(0, 0);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        parent.addView(layout , layoutParams);

        ImageView leftImage = new ImageView(context);
        leftImage.setId(R.id.img_title_left);
        leftImage.setBackgroundResource(R.drawable.araapp_feed_transparent);
        leftImage.setMinimumWidth(DisplayUtils2.dip2px(13));
        leftImage.setMinimumHeight(DisplayUtils2.dip2px(13));
        leftImage.setPadding(DisplayUtils2.dip2px(5), DisplayUtils2.dip2px(0), DisplayUtils2.dip2px(5),
                DisplayUtils2.dip2px(0));
        leftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is delegated to the hosting context only when it implements ToolbarHost;
                // otherwise the click does nothing.
                Context context = getContext();
                if (context != null && context instanceof ToolbarHost) {
                    ((ToolbarHost) context).onBackPressed();
                }
            }
        });
        leftImage.setScaleType(ImageView.ScaleType.CENTER);
        leftImage.setImageResource(R.drawable.araapp_feed_title_close_pic_selector);
        RelativeLayout.LayoutParams leftImageRP = new RelativeLayout.LayoutParams(0, 0);
        leftImageRP.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        leftImageRP.height = ViewGroup.LayoutParams.MATCH_PARENT;
        leftImageRP.leftMargin = DisplayUtils2.dip2px(10);
        layout.addView(leftImage, leftImageRP);

        userIconView = new RoundImageView(context);
        userIconView.setId(R.id.user_icon);
        userIconView.setImageResource(R.drawable.araapp_feed_focus_user_icon);
        userIconView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams focusImageRP = new RelativeLayout.LayoutParams(0, 0);
        focusImageRP.width = DisplayUtils2.dip2px(36);
        focusImageRP.height = DisplayUtils2.dip2px(36);
        focusImageRP.addRule(RelativeLayout.CENTER_VERTICAL);
        focusImageRP.leftMargin = DisplayUtils2.dip2px(10);
        focusImageRP.rightMargin = DisplayUtils2.dip2px(10);
        focusImageRP.addRule(RelativeLayout.RIGHT_OF, R.id.img_title_left);
        layout.addView(userIconView, focusImageRP);


        titleView = new TextView(context);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        titleView.setMaxLines(1);
        titleView.setTextColor(Color.parseColor("#ffffff"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.sp2px(16));
        titleView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams tvp = new RelativeLayout.LayoutParams(0, 0);
        tvp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        tvp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // This later setGravity replaces CENTER, so the name is vertically centred and starts at
        // the left.
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        tvp.addRule(RelativeLayout.RIGHT_OF, R.id.user_icon);
        layout.addView(titleView, tvp);

        RelativeLayout rrl = new RelativeLayout(context);
        RelativeLayout.LayoutParams rrllp = new RelativeLayout.LayoutParams(0, 0);
        rrllp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        rrllp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rrllp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.addView(rrl, rrllp);

        ImageView rightImage = new ImageView(context);
        rightImage.setBackgroundResource(R.drawable.araapp_feed_transparent);
        rightImage.setMinimumWidth(DisplayUtils2.dip2px(13));
        rightImage.setMinimumHeight(DisplayUtils2.dip2px(13));
        rightImage.setPadding(DisplayUtils2.dip2px(5), DisplayUtils2.dip2px(0), DisplayUtils2.dip2px(5),
                DisplayUtils2.dip2px(0));
        rightImage.setScaleType(ImageView.ScaleType.CENTER);
        rightImage.setImageResource(R.drawable.araapp_feed_more_pic_selector);
        // Hidden and with no click listener; nothing in this class shows it.
        rightImage.setVisibility(GONE);
        RelativeLayout.LayoutParams rightImageRP = new RelativeLayout.LayoutParams(0, 0);
        rightImageRP.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        rightImageRP.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rightImageRP.rightMargin = DisplayUtils2.dip2px(10);
        rrl.addView(rightImage, rightImageRP);


        centerTitleView = new TextView(context);
        centerTitleView.setEllipsize(TextUtils.TruncateAt.END);
        centerTitleView.setGravity(Gravity.CENTER);
        centerTitleView.setMaxLines(1);
        centerTitleView.setTextColor(Color.parseColor("#ffffff"));
        centerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.sp2px(16));
        centerTitleView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams centerTitleViewRP = new RelativeLayout.LayoutParams(0, 0);
        centerTitleViewRP.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        centerTitleViewRP.height = ViewGroup.LayoutParams.MATCH_PARENT;
        centerTitleView.setGravity(Gravity.CENTER);
        // Centred in the whole bar rather than between the left and right views.
        centerTitleViewRP.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(centerTitleView, centerTitleViewRP);

        return layout;
    }


    /**
     * 注册任务结果处理器
     */
    public void registerHandler() {
        MessageBus.register(messageHandler);
    }

    /**
     * 不再监听任务结果
     */
    public void unregisterHandler() {
        MessageBus.unregister(messageHandler);
    }

    /**
     * The reverse of showAuthorInfo: shows the centred title and hides the name and avatar.
     * setCenterTitle supplies its text.
     */
    public void showCenterTitle() {
        centerTitleView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.GONE);
        userIconView.setVisibility(View.GONE);
    }

    public void setCenterTitle(String title) {
        centerTitleView.setText(title);
    }

    /**
     * A null item starts no request.
     */
    public void setData(FeedItem3 item) {
        if (item != null) {
            requestAuthor(item);
        }
    }

}
