package com.elbebex.comment.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbebex.comment.bean.CommentBean;
import com.elbebex.feed.R;
import com.elbebex.feed.core.util.FormatUtil;

/** The row of a comment (or the commented comment heading its replies): name, text, likes. */
public class CommentViewHolder extends RecyclerView.ViewHolder {

    private final TextView nickName;
    private final TextView content;
    private final TextView likeCount;

    public CommentViewHolder(View itemView) {
        super(itemView);
        nickName = itemView.findViewById(R.id.comment_nickname);
        content = itemView.findViewById(R.id.comment_content);
        likeCount = itemView.findViewById(R.id.comment_like_count);
    }

    public void bind(CommentBean bean) {
        itemView.setTag(bean);
        nickName.setText(bean.getNickName());
        content.setText(bean.getContent());
        likeCount.setText(FormatUtil.formatCount(bean.getLikeCnt()));
        updateLikeState(bean.getIsLike());
    }

    /** 1 liked: the like count is marked selected. */
    public void updateLikeState(int isLike) {
        likeCount.setSelected(isLike == 1);
        Object tag = itemView.getTag();
        if (tag instanceof CommentBean) {
            likeCount.setText(FormatUtil.formatCount(((CommentBean) tag).getLikeCnt()));
        }
    }
}
