/*
 * Vertical list of hot replies under a comment, rebuilt from scratch on each bindReplies call.
 * Each reply becomes a TextView of up to three lines: the display name and a full-width colon in
 * one color, then the content in another. Background and colors follow the nightMode flag as it
 * stands at bind time. When total is greater than 1, a closing line with the formatted count is
 * added.
 */
package com.raltarel.feed.comment.ui.components;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.comment.model.Comment;
import com.elbebex.mastersim.R;

import java.util.List;

public class CommentHotReplyLayout extends LinearLayout {

    /**
     * Package-private and read only in bindReplies, so it must be set before bindReplies to take
     * effect.
     */
    boolean nightMode;

    public CommentHotReplyLayout(Context context) {
        super(context);
        initOrientation();
    }

    private void initOrientation() {
        setOrientation(LinearLayout.VERTICAL);
    }

    public void bindReplies(List<Comment> replies, final int total) {
        // Drops the old rows without an immediate layout request; the addView calls below request
        // one.
        removeAllViewsInLayout();

        if(nightMode) {
            setBackgroundColor(0xff171a1f);
        } else {
            setBackgroundColor(0xfff4f5f6);
        }

        int padding = DisplayUtils2.dip2px(11);
        int padding1 = DisplayUtils2.dip2px(13);
        setPadding(padding, padding1, padding, padding1);

        for (int i = 0; i < replies.size(); i++) {
            TextView replyView = new TextView(getContext());

            String fullName = replies.get(i).getDisplayName();
            String suffix = replies.get(i).getContent();
            String fullName2 = fullName + "：";
            // The split falls after the colon. For the name "Ann", fullName2 is "Ann：" and
            // splitIndex is 4, so characters 0 to 3 get the name color and the rest get the
            // content color.
            int splitIndex = fullName2.length();
            String contentText = fullName2 + suffix;
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(contentText);
            int color = 0;
            int color1 = 0;

            if(nightMode) {
                color = 0xff858a94;
                color1 = 0xffced1d5;

                // With EXCLUSIVE_INCLUSIVE, text inserted at a span's end would take that span's
                // color.
                stringBuilder.setSpan(new ForegroundColorSpan(color), 0, splitIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                stringBuilder.setSpan(new ForegroundColorSpan(color1), splitIndex, contentText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                color = 0xff858a94;
                color1 = 0xff222222;

                stringBuilder.setSpan(new ForegroundColorSpan(color), 0, splitIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                stringBuilder.setSpan(new ForegroundColorSpan(color1), splitIndex, contentText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            replyView.setText(stringBuilder);
            // setTextSize without a unit interprets the value as sp.
            replyView.setTextSize(14.7f);
            replyView.setIncludeFontPadding(false);
            replyView.setLineSpacing(0, 1.1f);
            replyView.setMaxLines(3);
            replyView.setEllipsize(TextUtils.TruncateAt.END);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Bottom margins appear only when the count line follows: 9dp between replies and 7dp
            // before the count line. With total of 1 or less, the rows stack with no margins.
            if (total > 1) {
                if (i == replies.size() - 1) {
                    layoutParams.bottomMargin = DisplayUtils2.dip2px(7);
                } else {
                    layoutParams.bottomMargin = DisplayUtils2.dip2px(9);
                }
            }
            addView(replyView, layoutParams);
        }

        if (total > 1) {
            TextView allCommentView = new TextView(getContext());
            // The count comes from total, not replies.size(), so it can exceed the number of
            // replies shown.
            String countInfo = FeedUtils.formatCommentCount(total);
            allCommentView.setText(getResources().getString(R.string.araapp_feed_news_comment_all, countInfo));
            allCommentView.setTextSize(14);
            allCommentView.setMaxLines(1);
            allCommentView.setIncludeFontPadding(false);
            allCommentView.setTextColor(0xff456695);
            addView(allCommentView);
        }
    }

    public CommentHotReplyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initOrientation();
    }

    public CommentHotReplyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOrientation();
    }
}
