/*
 * Stacks a 44dp CommentTitleBar above a CommentPanelView that fills the rest of a white vertical
 * panel. Callers feed it through loadComment, which hands the feed item and header comment
 * straight to the list, and route back presses through handleBackPressed. The panel hides itself
 * by going GONE, either when the title bar's close button is tapped or when the list does not
 * consume a back press.
 */
package com.raltarel.feed.comment.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.common.base.Logger;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.comment.ItemClickListener;
import com.raltarel.feed.comment.model.Comment;
import com.raltarel.feed.model.FeedItem2;
import com.elbebex.mastersim.R;

public class VideoCommentDetailView extends LinearLayout {
    private CommentPanelView commentList;

    public VideoCommentDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public VideoCommentDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoCommentDetailView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setBackgroundResource(R.color.araapp_framework_white_color);
        setOrientation(VERTICAL);
        CommentTitleBar titleBar = new CommentTitleBar(context);
        // Only the close button id is handled; taps on any other title bar view do nothing here.
        titleBar.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v) {
                switch (v.getId()) {
                    case R.id.feed_cmt_titlebar_close:
                        setVisibility(View.GONE);
                        break;
                }
            }
        });
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils2.dip2px(44)));

        commentList = new CommentPanelView(context);
        // MATCH_PARENT height in a vertical LinearLayout gives the list all the height left below
        // the title bar.
        LayoutParams listLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(commentList, listLayoutParams);

    }

    public void loadComment(FeedItem2 video, Comment header) {
        Logger.logFormat("load feedItem:%s, commentItem:%s", video, header);
        commentList.bind(video, header);
    }

    /**
     * Returns true in every case, so the caller treats the back press as consumed even when it
     * only hid this panel.
     */
    public boolean handleBackPressed() {
        Logger.log("onBackPressed");
        // hide the panel when the comment list did not consume the back press
        if(!commentList.onBackPressed()){
            setVisibility(View.GONE);
        }
        return true;
    }
}
