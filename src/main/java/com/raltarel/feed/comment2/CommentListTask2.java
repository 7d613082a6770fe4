/*
 * Fetches one page of replies under a comment from the comment service and posts the parsed page
 * on the message bus. run builds a signed form body from the feed item, the parent comment and the
 * page number, and sends it with HttpClient. It then parses the same response body twice: once
 * into a Comment holding the reply lists, and once into an end-of-page flag. Whichever way parsing
 * goes, a result is sent on the bus under the request id, channel and page number. Afterwards a
 * network event with the elapsed time and a status code is reported.
 */
package com.raltarel.feed.comment2;

import android.accounts.NetworkErrorException;
import android.net.Uri;
import android.text.TextUtils;

import com.elbebex.conn.sdk.core.common.HttpClient;
import app.common.base.Logger;

import app.common.handler.MessageBus;

import com.raltarel.core.android.StringUtils2;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.comment.model.Comment;
import com.raltarel.feed.comment.model.ReplyComment;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.report2.FeedReporter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按页拉取某条评论下的列表（cmt002002）
 * cmt.sec
 */
public class CommentListTask2 implements Runnable {

    /**
     * Request command id; it is also given to signParams and mapped into the news type for the
     * network report.
     */
    private static final String commandId = String.format("%s", "cmt002002");

    private int channelId;
    private int pageNo;
    /**
     * Sent back unchanged in every bus message, together with the channel and page number.
     */
    private String requestId;

    private FeedItem2 feedItem;

    /**
     * Only its comment id is sent, under the cmtId key.
     */
    private Comment parentComment;

    public CommentListTask2(String requestId, int channelId, FeedItem2 feedItem, Comment parentComment,
                            int pageNo) {
        Logger.info("feedItem:%s, commentItem:%s", feedItem, parentComment);
        this.requestId = requestId;
        this.channelId = channelId;
        this.feedItem = feedItem;
        this.parentComment = parentComment;
        this.pageNo = pageNo;
    }

    /**
     * uhid、openId、dhid 非空时才带上
     * newsId 新闻ID
     * docId 新闻文档ID
     * cmtId 评论ID
     * pageNo 页码
     * longi, lati 经纬度
     */
    private static HashMap<String, String> buildSignedParams(FeedItem2 feedItem, Comment comment, int pageNo) {
        // User identifiers go in only when non-empty, so a device without them sends just the
        // item, comment, page and location keys. The map is logged unsigned, then handed to
        // signParams, and the body is built from what signParams returns.
        HashMap<String, String> paramt = new HashMap<String, String>();

        String uhid = FeedApp.getSingleton().getUHID();
        String dhid = FeedApp.getSingleton().getDHID();

        if (!TextUtils.isEmpty(uhid)) paramt.put("uhid", uhid);
        String openId = FeedApp.getSingleton().getOpenId();
        if (!TextUtils.isEmpty(openId)) paramt.put("openId", openId);

        if (!TextUtils.isEmpty(dhid)) paramt.put("dhid", dhid);

        paramt.put("newsId", feedItem.getId());
        paramt.put("docId", feedItem.getDocId());

        paramt.put("cmtId", comment.getCommentId());

        // Sent as decimal text; page 3 becomes "3".
        paramt.put("pageNo", pageNo + "");

        paramt.put("longi", StringUtils2.toStringSafe(FeedApp.getSingleton().getLongitude()));
        paramt.put("lati", StringUtils2.toStringSafe(FeedApp.getSingleton().getLatitude()));

        Logger.debug(HttpClient.buildQuery(paramt));

        return FeedApp.getSingleton().signParams(commandId, paramt);
    }

    /**
     * retCd 非 0 或没有 result 时返回 null
     */
    private Comment parseCommentPage(byte[] body, String cmdId)
            throws NetworkErrorException, UnsupportedEncodingException, JSONException {
        // An empty or missing body, including the null body run uses when no response came back,
        // becomes an exception so that run takes its failure path.
        if (null == body || body.length == 0) {
            Logger.error("Network exception");
            throw new NetworkErrorException("data is null");
        }

        String json = new String(body, "UTF-8");
        Logger.debug(json);

        JSONObject jsonObject = new JSONObject(json);
        int retCd = jsonObject.getInt("retCd");
        // A non-zero retCd or a missing result yields null rather than an exception, so run still
        // sends a message with null replies and reports the 10000 code.
        if (retCd != 0) {
            return null;
        }

        JSONObject result = jsonObject.optJSONObject("result");
        if (result == null) {
            return null;
        }

        // The returned Comment is only a container: entries of "comments" become its quote replies
        // and entries of "hots" its hot replies. A missing or empty array leaves that list unset.
        Comment replies = new Comment();

        JSONArray array = result.optJSONArray("comments");
        if (null != array && array.length() > 0) {
            List<Comment> items = new ArrayList<Comment>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject objectItem = array.getJSONObject(i);

                ReplyComment item = parseComment(objectItem);
                items.add(item);
            }

            replies.setQuoteReplies(items);
        }

        array = result.optJSONArray("hots");
        if (null != array && array.length() > 0) {
            List<Comment> items = new ArrayList<Comment>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject objectItem = array.getJSONObject(i);
                ReplyComment item = parseComment(objectItem);
                items.add(item);
            }

            replies.setHotReplies(items);
        }

        return replies;
    }

    /**
     * Maps one JSON reply into a ReplyComment. Missing string keys read as empty strings and
     * missing numbers as 0, so isLike and self are true only when the value is exactly 1. Nested
     * quoteReplys entries are parsed by calling this method again, so the depth of the result
     * follows the JSON.
     */
    private ReplyComment parseComment(JSONObject objectItem) {
        ReplyComment item = new ReplyComment();
        // 评论id
        item.setCommentId(objectItem.optString("cmtId"));
        // 回复id
        item.setReplyId(objectItem.optString("replyId"));
        // 用户标识
        item.setUserId(objectItem.optString("uhid"));
        // 评论内容
        item.setContent(objectItem.optString("content"));
        // 头像地址
        item.setHeadImg(objectItem.optString("headImg"));
        // 评论者昵称
        item.setNickName(objectItem.optString("nickName"));
        // 点赞数
        item.setLikeCount(objectItem.optInt("likeCnt"));
        // 回复数
        item.setReplyCount(objectItem.optInt("replyCnt"));
        // 是否喜欢 1喜欢
        item.setLiked(objectItem.optInt("isLike") == 1);
        // 是否为用户自己 1为用户自己
        item.setSelf(objectItem.optInt("self") == 1);
        // 时间戳
        item.setTime(objectItem.optLong("replyTime"));

        JSONArray array = objectItem.optJSONArray("quoteReplys");
        if (null != array && array.length() > 0) {
            List<Comment> reportItems = new ArrayList<Comment>();
            for (int j = 0; j < array.length(); j++) {
                ReplyComment item2 = parseComment(array.optJSONObject(j));
                reportItems.add(item2);
            }

            item.setQuoteReplies(reportItems);
        }

        return item;
    }

    /**
     * Encodes the signed parameters as a query string and returns its bytes in the platform
     * default charset; these bytes are the body handed to HttpClient.execute.
     */
    private static byte[] buildRequestBody(FeedItem2 feedItem, Comment comment, int pageNo) {
        HashMap<String, String> params = buildSignedParams(feedItem, comment, pageNo);
        String query = HttpClient.buildQuery(params);
        Logger.debug(query);

        return query.getBytes();
    }

    /**
     * 返回 1 表示已是最后一页，0 表示还有更多或请求失败
     */
    private int parsePageEnd(byte[] body) throws NetworkErrorException, UnsupportedEncodingException, JSONException {
        if (null == body || body.length == 0) {
            Logger.error("Network exception");
            throw new NetworkErrorException("data is null");
        }

        String json = new String(body, "UTF-8");
        Logger.debug(json);
        JSONObject jsonObject = new JSONObject(json);
        int retCd = jsonObject.getInt("retCd");
        // A non-zero retCd gives 0, the same value as a page with more to come, while a missing
        // result gives 1.
        if (retCd != 0) {
            return 0;
        }

        JSONObject result = jsonObject.
                optJSONObject("result");
        if (result == null) {
            return 1;
        }

        JSONArray array = result.optJSONArray("comments");
        if (null != array && array.length() != 0) {
            int resultCount = array.length();
            int pageSize = result.optInt("pageSize");

            Logger.error("result count:" + resultCount);

            if (resultCount < pageSize) {
                return 1;
            }
        } else {
            return 1;
        }

        return 0;
    }

    @Override
    public void run() {
        // Random id that ties this call to its network report.
        String localId = UUID.randomUUID().toString();
        String url = FeedApp.getSingleton().getFeedCommentUrl("/cmt.sec");


        final HttpClient httpClient = new HttpClient(url);
        // ts first holds the start time, then the elapsed milliseconds of execute alone, excluding
        // parsing.
        long ts = System.currentTimeMillis();

        HttpClient.HttpResponse response = httpClient.execute(buildRequestBody(feedItem,
                parentComment, pageNo));

        ts = System.currentTimeMillis() - ts;

        final byte[] body;
        int statusCode;
        // A null response is treated as an empty body with status 0, which parseCommentPage turns
        // into an exception.
        if (response != null) {
            body = response.body;
            statusCode = response.statusCode;
        } else {
            body = null;
            statusCode = 0;
        }

        try {
            // Both parsers read the same bytes. An exception from either one skips the success
            // send and the status overwrite.
            Comment replies = parseCommentPage(body, commandId);
            int pageEnd = parsePageEnd(body);

            MessageBus.sendResult(requestId, channelId, pageNo, pageEnd, replies);
            // 解析成功时以 10000 作为上报码
            statusCode = 10000;
        } catch (final Exception ex) {
            Logger.logException(ex);
            // On failure the page-end flag is 0 and replies are null.
            MessageBus.sendResult(requestId, channelId, pageNo, 0, null);
        }

        // 网络状态
        String host = Uri.parse(url).getHost();
        // statusCode is 10000 after successful parsing; otherwise it is the HTTP status, or 0 when
        // there was no response.
        FeedReporter.getInstance().reportNetworkEvent(localId, FeedUtils.mapNewsType(commandId), host, statusCode, ts);
    }
}
