/*
 * Builds a comment row entirely in code and fills it from a Comment. init lays out an avatar on
 * the left, then a vertical column holding a nickname line with a like control, the expandable
 * comment text, a footer with date, reply and delete actions, and a hot-reply block; a "+1" label
 * floats at the top right. bindItem copies the model into these views and resets leftover
 * animation and styling, because one cell is rebound to many comments. The like icon's selected
 * state mirrors the model's liked flag: a click flips the flag, updateLikeState sees the mismatch,
 * adjusts the count and animates, and then the child listener is notified.
 */
package com.raltarel.feed.comment.ui.cells;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.base.Logger;
import com.raltarel.feed.manager.TimeFormat;
import com.raltarel.core.image.ImageLoader;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.core.ui.widget.RoundImageView;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.comment.model.Comment;
import com.raltarel.feed.comment.ui.components.CommentHotReplyLayout;
import com.elbebex.comment.ExpandableTextView;
import com.elbebex.mastersim.R;

public class CommentItemCell extends CommentBaseCell {


    /**
     * Limited in init to six lines, ending in an ellipsis.
     */
    protected ExpandableTextView contentView;

    protected RoundImageView avatarView;

    protected TextView nicknameView;

    protected LinearLayout contentLayout;

    protected RelativeLayout footerLayout;

    protected TextView dateView;

    protected View dotView;

    protected TextView replyView;

    protected TextView deleteView;

    protected CommentHotReplyLayout hotReplyLayout;

    protected ImageView likeIcon;

    protected TextView likeCountView;

    /**
     * Starts fully transparent; only plusOneAnimator makes it visible.
     */
    protected TextView plusOneView;

    /**
     * Both are built in init, and every play and cancel helper assumes init has already run.
     */
    private AnimatorSet plusOneAnimator;
    private AnimatorSet likeScaleAnimator;

    /**
     * The base constructor calls the overridden init, so every view exists before this body runs.
     */
    public CommentItemCell(Context context) {
        super(context);
    }

    /**
     * A running scale is ended first, so a quick second tap restarts from 0.1. The pivot is the
     * centre of the icon's last measured size, so the icon grows from its middle; before the first
     * layout the pivot is 0,0.
     */
    private void playLikeScale() {
        if (likeScaleAnimator.isRunning()) {
            likeScaleAnimator.end();
        }
        likeIcon.setPivotX(likeIcon.getMeasuredWidth() / 2);
        likeIcon.setPivotY(likeIcon.getMeasuredHeight() / 2);
        likeScaleAnimator.start();
    }

    /**
     * The 600 ms fade-in and the fade-out, which starts at 1000 ms and lasts 300 ms, play
     * together. The label therefore appears, holds, and is gone at 1300 ms.
     */
    private void playPlusOneFade() {
        if (plusOneAnimator.isRunning()) {
            plusOneAnimator.end();
        }
        plusOneAnimator.start();
    }

    /**
     * end() jumps each animator to its final values, leaving the label at alpha 0 and the icon at
     * full scale. cancel() would instead freeze them partway.
     */
    private void cancelAnimations() {
        if (plusOneAnimator.isRunning()) {
            plusOneAnimator.end();
        }
        if (likeScaleAnimator.isRunning()) {
            likeScaleAnimator.end();
        }
    }

    /**
     * Positive counts go through formatCommentCount and are red when liked, grey otherwise. Zero
     * or below shows a placeholder label in grey.
     */
    private void updateLikeCount() {
        if (item.getLikeCount() > 0) {
            likeCountView.setText(FeedUtils.formatCommentCount(item.getLikeCount()));
            if (item.isLiked()) {
                likeCountView.setTextColor(0xfffa3d3d);
            } else {
                likeCountView.setTextColor(0xff979fac);
            }
        } else {
            likeCountView.setText(R.string.appara_feed_up);
            likeCountView.setTextColor(0xff979fac);
        }
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        avatarView = new RoundImageView(context);
        // Ids let RelativeLayout rules such as RIGHT_OF refer to sibling views.
        avatarView.setId(R.id.feed_cmt_avatar);

        int avatarSize = DisplayUtils2.dip2px(36);

        LayoutParams avatarLp = new LayoutParams(avatarSize, avatarSize);
        avatarLp.addRule(ALIGN_PARENT_LEFT);
        avatarLp.leftMargin = DisplayUtils2.dip2px(15);
        avatarLp.topMargin = DisplayUtils2.dip2px(13);
        avatarLp.rightMargin = DisplayUtils2.dip2px(9);
        addView(avatarView, avatarLp);


        contentLayout = new LinearLayout(context);
        contentLayout.setId(R.id.feed_cmt_content);
        contentLayout.setPadding(0, 0, 0, DisplayUtils2.dip2px(4));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams contentLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLp.addRule(RelativeLayout.RIGHT_OF, avatarView.getId());
        addView(contentLayout, contentLp);

        RelativeLayout nickLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams nickLlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayout.addView(nickLayout, nickLlp);

        nicknameView = new TextView(context);
        nicknameView.setId(R.id.feed_cmt_nickname);
        nicknameView.setSingleLine(true);
        nicknameView.setTextColor(0xff858a94);
        nicknameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        nicknameView.setPadding(0, 0, 0, DisplayUtils2.dip2px(5));

        LinearLayout likeLayout = new LinearLayout(context);
        likeLayout.setId(R.id.feed_cmt_like);
        likeLayout.setGravity(Gravity.CENTER_VERTICAL);
        likeLayout.setPadding(DisplayUtils2.dip2px(10), DisplayUtils2.dip2px(13), DisplayUtils2.dip2px(15), DisplayUtils2.dip2px(5));
        LayoutParams nickLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // LEFT_OF names likeLayout before it is added. RelativeLayout resolves rules by id at
        // layout time, so both views only need to be children of nickLayout by then.
        nickLp.addRule(LEFT_OF, likeLayout.getId());
        nickLp.topMargin = DisplayUtils2.dip2px(13);
        nickLayout.addView(nicknameView, nickLp);

        LayoutParams likeLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // likeLayout's 13 dp top padding matches the nickname's 13 dp top margin, and bottom
        // alignment keeps the count level with the name.
        likeLp.addRule(ALIGN_BOTTOM, nicknameView.getId());
        likeLp.addRule(ALIGN_PARENT_RIGHT);
        nickLayout.addView(likeLayout, likeLp);
        likeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first because updateLikeState detects a change by comparing
                // it with the icon's selected state. The listener runs afterwards, so it sees the
                // new flag and count.
                item.setLiked(!item.isLiked());
                updateLikeState();
                if (childListener != null) {
                    childListener.onCellClick(v, CommentItemCell.this);
                }
            }
        });

        likeIcon = new ImageView(context);
        LinearLayout.LayoutParams iconLlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        likeIcon.setPadding(0, 0, DisplayUtils2.dip2px(2), 0);
        likeIcon.setImageResource(R.drawable.araapp_feed_comment_like_selector);
        likeLayout.addView(likeIcon, iconLlp);

        likeCountView = new TextView(context);
        likeCountView.setSingleLine(true);
        likeCountView.setTextColor(0xff979fac);
        likeCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LinearLayout.LayoutParams likeCountLlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        likeLayout.addView(likeCountView, likeCountLlp);


        contentView = new ExpandableTextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        contentView.setTextColor(getResources().getColor(R.color.araapp_feed_ssxinheihui1));
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        contentView.setMaxLines(6);

        LinearLayout.LayoutParams contentLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLP.topMargin = DisplayUtils2.dip2px(4);
        contentLP.rightMargin = DisplayUtils2.dip2px(15);
        contentLayout.addView(contentView, contentLP);

        footerLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams footerlP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerlP.topMargin = DisplayUtils2.dip2px(11);
        footerlP.rightMargin = DisplayUtils2.dip2px(15);
        footerlP.bottomMargin = DisplayUtils2.dip2px(11);
        contentLayout.addView(footerLayout, footerlP);

        dateView = new TextView(context);
        dateView.setId(R.id.feed_cmt_date);
        dateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        dateView.setTextColor(getResources().getColor(R.color.araapp_feed_ssxinheihui1));
        LayoutParams dateLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dateLp.addRule(RelativeLayout.CENTER_VERTICAL);
        dateLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        footerLayout.addView(dateView, dateLp);

        dotView = new View(context);
        dotView.setId(R.id.feed_cmt_dot);
        dotView.setBackgroundResource(R.drawable.araapp_feed_comment_reply_dot);
        LayoutParams dotLp = new LayoutParams(DisplayUtils2.dip2px(2), DisplayUtils2.dip2px(2));
        dotLp.leftMargin = DisplayUtils2.dip2px(5);
        dotLp.rightMargin = DisplayUtils2.dip2px(5);
        dotLp.addRule(RelativeLayout.CENTER_VERTICAL);
        dotLp.addRule(RelativeLayout.RIGHT_OF, dateView.getId());
        footerLayout.addView(dotView, dotLp);

        replyView = new TextView(context);
        replyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        replyView.setTextColor(getResources().getColor(R.color.araapp_feed_ssxinheihui1));
        replyView.setText(R.string.araapp_feed_news_comment_reply);
        LayoutParams replyLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        replyLp.addRule(RelativeLayout.CENTER_VERTICAL);
        replyLp.addRule(RelativeLayout.RIGHT_OF, dotView.getId());
        footerLayout.addView(replyView, replyLp);

        // Read once, at construction: with replies disabled, the dot and reply label stay gone for
        // the life of this cell.
        if (!FeedSettings.isReplyEnabled()) {
            dotView.setVisibility(View.GONE);
            replyView.setVisibility(View.GONE);
        }

        deleteView = new TextView(context);
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childListener != null) {
                    // Both click handlers pass the clicked view, and the like and delete views
                    // carry different ids.
                    childListener.onCellClick(v, CommentItemCell.this);
                }
            }
        });
        deleteView.setId(R.id.feed_cmt_delete);
        deleteView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        deleteView.setTextColor(getResources().getColor(R.color.araapp_feed_ssxinheihui1));
        deleteView.setText(R.string.araapp_feed_news_comment_delete);
        // Stays hidden until bindItem finds that the comment is the user's own.
        deleteView.setVisibility(View.GONE);
        LayoutParams deleteLP = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteLP.addRule(RelativeLayout.CENTER_VERTICAL);
        deleteLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        footerLayout.addView(deleteView, deleteLP);

        hotReplyLayout = new CommentHotReplyLayout(context);
        hotReplyLayout.setVisibility(GONE);
        LinearLayout.LayoutParams hotReplyLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hotReplyLP.rightMargin = DisplayUtils2.dip2px(15);
        hotReplyLP.bottomMargin = DisplayUtils2.dip2px(9);
        contentLayout.addView(hotReplyLayout, hotReplyLP);

        plusOneView = new TextView(context);
        plusOneView.setAlpha(0);
        plusOneView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        plusOneView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        plusOneView.setTextColor(getResources().getColor(R.color.araapp_feed_red_500));
        plusOneView.setText("+1");
        LayoutParams plusOneLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        plusOneLp.addRule(ALIGN_PARENT_RIGHT);
        plusOneLp.addRule(ALIGN_PARENT_TOP);
        plusOneLp.rightMargin = DisplayUtils2.dip2px(20);
        // Added to the cell itself rather than to the like row, so the label floats above the like
        // control at the top right.
        addView(plusOneView, plusOneLp);

        // Built once per cell and reused for every bind.
        plusOneAnimator = new AnimatorSet();
        likeScaleAnimator = new AnimatorSet();

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(plusOneView, "alpha", 0.f, 1.f);
        fadeIn.setDuration(600);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(plusOneView, "alpha", 1.f, 0.f);
        fadeOut.setDuration(300);
        fadeOut.setStartDelay(1000);

        // with() starts both animators together; fadeOut's start delay is what staggers them.
        plusOneAnimator.play(fadeIn).with(fadeOut);

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(likeIcon, "scaleX", 0.1f, 1.f);
        scaleXAnimator.setDuration(300);
        ObjectAnimator scaleYAnimtor = ObjectAnimator.ofFloat(likeIcon, "scaleY", 0.1f, 1.f);
        scaleYAnimtor.setDuration(300);
        likeScaleAnimator.play(scaleXAnimator).with(scaleYAnimtor);
    }

    @Override
    public void bindItem(Comment item) {
        super.bindItem(item);

        Logger.debug("avatar:" + item.getHeadImg());
        // A comment without an avatar URL gets the bundled default head, so a recycled cell never
        // shows the previous comment's avatar.
        if (item.isHeadImgEmpty()) {
            avatarView.setImageResource(R.drawable.araapp_feed_default_round_head);
        } else {
            ImageLoader.getInstance().loadImage(item.getHeadImg(), avatarView);
        }

        // Syncs the icon to the model without touching the count or animating, so scrolling never
        // plays the like effect.
        if (this.item.isLiked() && !likeIcon.isSelected()) {
            likeIcon.setSelected(true);
        } else if (!this.item.isLiked() && likeIcon.isSelected()) {
            likeIcon.setSelected(false);
        }
        updateLikeCount();
        // Clears any animation left over from the comment this cell showed before.
        cancelAnimations();

        nicknameView.setText(item.getDisplayName());

        String content = this.item.getContent();
        // Only the first quoted reply is shown, appended after the comment's own text.
        if (this.item.getQuoteReplies() != null && this.item.getQuoteReplies() != null && this.item.getQuoteReplies().size() > 0) {
            Comment reply = this.item.getQuoteReplies().get(0);
            content += "//";
            // For example, with content Nice the text becomes Nice// and end is 6; appending @ab
            // gives end2 9. The range before end and the range after end2 are dark, and the
            // mention between them is blue.
            int end = content.length();
            content += "@" + reply.getDisplayName();
            int end2 = content.length();
            content += "" + reply.getContent();

            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            ForegroundColorSpan span1 = new ForegroundColorSpan(0xff222222);
            builder.setSpan(span1, 0, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ForegroundColorSpan span2 = new ForegroundColorSpan(0xff456695);
            builder.setSpan(span2, end, end2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ForegroundColorSpan span3 = new ForegroundColorSpan(0xff222222);
            builder.setSpan(span3, end2, content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            contentView.setText(builder);
        } else {
            contentView.setText(content);
        }

        dateView.setText(FeedUtils.formatTimeAgo(this.item.getTime()));

        if (this.item.getReplyCount() > 0) {
            // With replies present, the reply label becomes a padded pill showing the count before
            // the label.
            replyView.setBackgroundResource(R.drawable.araapp_feed_comment_reply_bg);
            replyView.setText(FeedUtils.formatCommentCount(this.item.getReplyCount()) + getResources().getString(R.string.araapp_feed_news_comment_reply));
            replyView.setPadding(DisplayUtils2.dip2px(12), DisplayUtils2.dip2px(5), DisplayUtils2.dip2px(12), DisplayUtils2.dip2px(5));


        } else {
            // This branch undoes every pill setting, because a recycled cell may still carry them
            // from a comment that had replies.
            replyView.setText(R.string.araapp_feed_news_comment_reply);
            replyView.setPadding(0, 0, 0, 0);
            replyView.setBackgroundResource(0);
        }

        // When replies are disabled, the delete view keeps its current visibility, which is GONE
        // from init.
        if (FeedSettings.isReplyEnabled()) {
            if (this.item.isSelf()) {
                FeedUtils.setVisibilityIfChanged(deleteView, View.VISIBLE);
            } else {
                FeedUtils.setVisibilityIfChanged(deleteView, View.GONE);
            }
        }

        // The cast holds because footerLayout was added to the LinearLayout contentLayout. The
        // fallback builds fresh params if none are set.
        LinearLayout.LayoutParams footerlP = (LinearLayout.LayoutParams) footerLayout.getLayoutParams();
        if (footerlP == null) {
            footerlP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerlP.topMargin = DisplayUtils2.dip2px(11);
            footerlP.rightMargin = DisplayUtils2.dip2px(15);
        }
        int bottomMargin = DisplayUtils2.dip2px(11);
        if (this.item.getReplyCount() > 0) {
            bottomMargin = DisplayUtils2.dip2px(9);
        }
        // setLayoutParams requests a new layout pass, so it is called only when the margin
        // actually changes.
        if (footerlP.bottomMargin != bottomMargin) {
            footerlP.bottomMargin = bottomMargin;
            footerLayout.setLayoutParams(footerlP);
        }

        dateView.setText(TimeFormat.formatTime(item.getTime()));

        if (this.item.hasHotReplies()) {
            // The hot-reply block receives the total reply count along with the list of replies.
            hotReplyLayout.bindReplies(this.item.getHotReplies(), this.item.getReplyCount());
            hotReplyLayout.setVisibility(View.VISIBLE);
        } else {
            hotReplyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when the model and the icon disagree, so repeated calls after one change do
     * nothing and the count moves by exactly one. Liking adds one and plays both the +1 fade and
     * the icon scale; unliking subtracts one and plays only the scale.
     */
    public void updateLikeState() {
        if (this.item.isLiked() && !likeIcon.isSelected()) {
            likeIcon.setSelected(true);
            this.item.setLikeCount(this.item.getLikeCount() + 1);
            updateLikeCount();
            cancelAnimations();
            playPlusOneFade();
            playLikeScale();
        } else if (!this.item.isLiked() && likeIcon.isSelected()) {
            likeIcon.setSelected(false);
            this.item.setLikeCount(this.item.getLikeCount() - 1);
            updateLikeCount();
            cancelAnimations();
            playLikeScale();
        }
    }
}
