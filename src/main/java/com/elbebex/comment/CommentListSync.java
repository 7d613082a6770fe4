package com.elbebex.comment;

import com.elbebex.comment.bean.CommentBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Comments the reader wrote here (newest first per news item), for lists shown later. */
public class CommentListSync {

    private static final Map<String, List<CommentBean>> comments = new HashMap<String, List<CommentBean>>();

    public static synchronized void addComment(String newsId, CommentBean bean) {
        List<CommentBean> list = comments.get(newsId);
        if (list == null) {
            list = new ArrayList<CommentBean>();
            comments.put(newsId, list);
        }
        list.add(0, bean);
    }
}
