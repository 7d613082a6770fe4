package com.elbebex.comment.ui;

import android.app.Activity;

import com.elbebex.comment.bean.CommentBean;
import com.elbebex.feed.core.model.NewsItem;

/** Opens the replies of a comment (CommentReplyFragment) over the activity's content. */
public class CommentNavigator {

    private static final String TAG = CommentReplyFragment.class.getName();

    public static void openCommentDetail(Activity activity, NewsItem item, CommentBean comment) {
        CommentReplyFragment fragment = CommentReplyFragment.newInstance(item, comment, null, item.getDocId());
        activity.getFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, TAG)
                .addToBackStack(TAG)
                .commitAllowingStateLoss();
    }
}
