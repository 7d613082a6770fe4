package com.raltarel.feed.comment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltarel.core.ui.Fragment;
import com.raltarel.feed.comment.model.Comment;
import com.raltarel.feed.comment.ui.components.VideoCommentDetailView;
import com.raltarel.feed.model.FeedItem2;

/**
 * The page of one comment of a feed item: the "item" and "commentItem" arguments carry both as
 * JSON (FeedItemNavigator.openCommentDetail).
 */
public class CommentDetailFragment extends Fragment {
    private VideoCommentDetailView detailView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        detailView = new VideoCommentDetailView(inflater.getContext());
        Bundle b = getArguments();
        if (b != null) {
            detailView.loadComment(new FeedItem2(b.getString("item")), Comment.fromJson(b.getString("commentItem")));
        }
        return wrapWithSwipeBack(createTopBarFrameLayout(detailView));
    }
}
