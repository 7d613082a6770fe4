package com.raltarel.feed.comment.ui.components;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.raltarel.feed.comment.model.Comment;
import com.raltarel.feed.comment.ui.cells.CommentItemCell;
import com.raltarel.feed.model.FeedItem2;

import java.util.List;

/**
 * One comment of a feed item with the replies it carries, in a scrolling column: the comment
 * first, then each of its hot replies.
 */
public class CommentPanelView extends ScrollView {
    private final LinearLayout column;
    private FeedItem2 item;

    public CommentPanelView(Context context) {
        super(context);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void bind(FeedItem2 item, Comment header) {
        this.item = item;
        column.removeAllViews();
        if (header == null) {
            return;
        }
        addComment(header);
        List<Comment> replies = header.getHotReplies();
        if (replies != null) {
            for (Comment reply : replies) {
                addComment(reply);
            }
        }
    }

    private void addComment(Comment comment) {
        CommentItemCell cell = new CommentItemCell(getContext());
        cell.bindItem(comment);
        column.addView(cell, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public FeedItem2 getItem() {
        return item;
    }

    /**
     * The panel has nothing of its own to close, so the press is left to the caller.
     */
    public boolean onBackPressed() {
        return false;
    }
}
