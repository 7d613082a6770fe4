package com.raltarel.feed.comment.model;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One comment on a feed item as the comment server sends it, with the replies it quotes and its
 * hot replies.
 */
public class Comment {
    private String commentId;
    private String userId;
    private String content;
    private String headImg;
    private String nickName;
    private int likeCount;
    private int replyCount;
    private boolean liked;
    private boolean self;
    private long time;
    private List<Comment> hotReplies;
    private List<Comment> quoteReplies;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public boolean isHeadImgEmpty() {
        return TextUtils.isEmpty(headImg);
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /** The nickname, or the user id when there is none. */
    public String getDisplayName() {
        return TextUtils.isEmpty(nickName) ? userId : nickName;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<Comment> getHotReplies() {
        return hotReplies;
    }

    public void setHotReplies(List<Comment> hotReplies) {
        this.hotReplies = hotReplies;
    }

    public boolean hasHotReplies() {
        return hotReplies != null && hotReplies.size() > 0;
    }

    public List<Comment> getQuoteReplies() {
        return quoteReplies;
    }

    public void setQuoteReplies(List<Comment> quoteReplies) {
        this.quoteReplies = quoteReplies;
    }

    /** The comment in the server's field names. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("cmtId", commentId);
            json.put("uhid", userId);
            json.put("content", content);
            json.put("headImg", headImg);
            json.put("nickName", nickName);
            json.put("likeCnt", likeCount);
            json.put("replyCnt", replyCount);
            json.put("isLike", liked ? 1 : 0);
            json.put("self", self ? 1 : 0);
            json.put("cmtTime", time);
            json.put("quoteReplys", toArray(quoteReplies));
            json.put("hotReplys", toArray(hotReplies));
        } catch (JSONException e) {
            // only non-finite numbers fail, and there are none here
        }
        return json;
    }

    private static JSONArray toArray(List<Comment> list) {
        JSONArray arr = new JSONArray();
        if (list != null) {
            for (Comment c : list) {
                arr.put(c.toJson());
            }
        }
        return arr;
    }

    /** Reads a comment written by toString; null when json is not one. */
    public static Comment fromJson(String json) {
        try {
            return fromJson(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }

    private static Comment fromJson(JSONObject json) {
        Comment c = new Comment();
        c.setCommentId(json.optString("cmtId"));
        c.setUserId(json.optString("uhid"));
        c.setContent(json.optString("content"));
        c.setHeadImg(json.optString("headImg"));
        c.setNickName(json.optString("nickName"));
        c.setLikeCount(json.optInt("likeCnt"));
        c.setReplyCount(json.optInt("replyCnt"));
        c.setLiked(json.optInt("isLike") == 1);
        c.setSelf(json.optInt("self") == 1);
        c.setTime(json.optLong("cmtTime"));
        c.setQuoteReplies(listOf(json.optJSONArray("quoteReplys")));
        c.setHotReplies(listOf(json.optJSONArray("hotReplys")));
        return c;
    }

    private static List<Comment> listOf(JSONArray arr) {
        if (arr == null || arr.length() == 0) {
            return null;
        }
        List<Comment> list = new ArrayList<Comment>();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject o = arr.optJSONObject(i);
            if (o != null) {
                list.add(fromJson(o));
            }
        }
        return list;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
