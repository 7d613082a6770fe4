package com.elbebex.comment;

import com.elbebex.comment.bean.CommentHotReplyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Replies the reader wrote here, per news item and comment, for the hot-reply rows shown later. */
public class HotReplySync {

    private static final Map<String, List<CommentHotReplyBean>> replies = new HashMap<String, List<CommentHotReplyBean>>();

    public static synchronized void addHotReply(String newsId, String cmtId, CommentHotReplyBean reply) {
        String key = newsId + "/" + cmtId;
        List<CommentHotReplyBean> list = replies.get(key);
        if (list == null) {
            list = new ArrayList<CommentHotReplyBean>();
            replies.put(key, list);
        }
        list.add(0, reply);
    }
}
