/*
 * A vertical LinearLayout that shows a preview of a comment's hot replies. bindHotReplies rebuilds
 * the whole block on every call: it clears the children, sets a grey background and padding, then
 * adds one TextView per reply. Each TextView shows the nickname prefix in grey and the content in
 * dark text, capped at three lines with a trailing ellipsis. When replyCount is above one, a final
 * line is added offering to show all replies with the formatted count. Because it starts from an
 * empty layout each time, calling it again on a reused view does not stack old rows.
 */
package com.elbebex.comment.main;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbebex.comment.bean.CommentHotReplyBean;
import com.elbebex.feed.core.utils.DensityUtils;
import com.elbebex.feed.core.util.FormatUtil;

import java.util.List;

public class TTCommentHotReplyLayout extends LinearLayout {

    public TTCommentHotReplyLayout(Context context) {
        super(context);
        initLayout();
    }

    public TTCommentHotReplyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public TTCommentHotReplyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        setOrientation(LinearLayout.VERTICAL);
    }

    public void bindHotReplies(List<CommentHotReplyBean> list, int replyCount) {
        // This clears the previous rows without requesting a layout pass; the addView calls below
        // request one.
        removeAllViewsInLayout();
        setBackgroundColor(0xfff4f5f6);
        setPadding(
                DensityUtils.dp2px(11),
                DensityUtils.dp2px(13),
                DensityUtils.dp2px(11),
                DensityUtils.dp2px(13)
        );
        // list must not be null, or list.size() throws; an empty list adds no reply rows but may
        // still add the see-all line.
        for (int i = 0; i < list.size(); i++) {
            TextView hotReplyTextView = new TextView(getContext());
            final String nickname = list.get(i).getNickName();
            final String content = list.get(i).getContent();
            // Uses a full-width colon. For example, nickname "A" and content "hi" give "A：hi",
            // with grey over 0..2 and dark over 2..4. A null nickname or content would appear as
            // the text "null".
            String prefix = nickname + "：";
            int start = 0, end = prefix.length();
            String txt = prefix + content;
            SpannableStringBuilder spannableString = new SpannableStringBuilder(txt);
            spannableString.setSpan(
                    new ForegroundColorSpan(0xff858a94),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            );
            spannableString.setSpan(
                    new ForegroundColorSpan(0xff222222),
                    end,
                    txt.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            );
            hotReplyTextView.setText(spannableString);
            hotReplyTextView.setTextSize(14.7f);
            hotReplyTextView.setIncludeFontPadding(false);
            hotReplyTextView.setLineSpacing(0, 1.1f);
            hotReplyTextView.setMaxLines(3);
            hotReplyTextView.setEllipsize(TextUtils.TruncateAt.END);
            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            );
            // Every reply row gets a 9dp bottom margin only when replyCount is above one; with a
            // count of one or less, the rows have no bottom margin.
            if (replyCount > 1) {
                params.bottomMargin = DensityUtils.dp2px(9);
            } else if (i == list.size() - 1 && replyCount > 1) {
                params.bottomMargin = DensityUtils.dp2px(7);
            }
            addView(hotReplyTextView, params);
        }
        // A count of 1 or less adds no see-all line. Otherwise the count goes through
        // FormatUtil.formatCount, and the view is added with the layout's default params.
        if (replyCount > 1) {
            TextView txtViewSee = new TextView(getContext());
            txtViewSee.setText("查看全部" + FormatUtil.formatCount(replyCount) + "条回复");
            txtViewSee.setTextSize(14);
            txtViewSee.setMaxLines(1);
            txtViewSee.setIncludeFontPadding(false);
            txtViewSee.setTextColor(0xff456695);
            addView(txtViewSee);
        }
    }
}
