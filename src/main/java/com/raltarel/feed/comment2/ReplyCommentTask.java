/*
 * Sends a single replyId request for a comment to the comment service and reports whether it
 * succeeded. run signs and sends the item and reply identifiers, checks only the retCd of the
 * response, and sends 1 or 0 on the message bus under the request id and index. It then reports
 * the call's timing and status as a network event.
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
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 针对评论 replyId 的请求（cmt002004），结果为是否成功
 * cmt.sec
 */
public class ReplyCommentTask implements Runnable {

    /**
     * Command id used for signing and for the news type in the network report.
     */
    private static final String commandId = String.format("%s", "cmt002004");

    /**
     * Sent back unchanged as the second argument of the bus message.
     */
    private int index;

    private String requestId;

    private FeedItem2 feedItem;

    private ReplyComment commentItem;

    public ReplyCommentTask(String requestId, int index, FeedItem2 feedItem, ReplyComment commentItem) {
        Logger.info("feedItem:%s, commentItem:%s", feedItem, commentItem);

        this.requestId = requestId;
        this.index = index;
        this.feedItem = feedItem;
        this.commentItem = commentItem;
    }

    /**
     * 请求参数：uhid、openId、dhid（非空时才带上）、newsId、docId、replyId、longi、lati，
     * 签名后返回
     */
    private static HashMap<String, String> buildSignedParams(FeedItem2 feedItem, Comment comment) {
        HashMap<String, String> params = new HashMap<String, String>();

        String uhid = FeedApp.getSingleton().getUHID();
        String dhid = FeedApp.getSingleton().getDHID();

        if (!TextUtils.isEmpty(uhid)) params.put("uhid", uhid);
        String openId = FeedApp.getSingleton().getOpenId();
        if (!TextUtils.isEmpty(openId)) params.put("openId", openId);

        if (!TextUtils.isEmpty(dhid)) params.put("dhid", dhid);

        params.put("newsId", feedItem.getId());
        params.put("docId", feedItem.getDocId());
        // The targeted reply is identified by the comment item's own comment id, sent under the
        // replyId key.
        params.put("replyId", comment.getCommentId());

        params.put("longi", StringUtils2.toStringSafe(FeedApp.getSingleton().getLongitude()));
        params.put("lati", StringUtils2.toStringSafe(FeedApp.getSingleton().getLatitude()));

        Logger.debug(HttpClient.buildQuery(params));

        return FeedApp.getSingleton().signParams(commandId, params);
    }

    /**
     * retCd 为 0 时返回 true
     */
    private boolean parseResult(byte[] body)
            throws NetworkErrorException,UnsupportedEncodingException,JSONException {
        // A missing or empty body, including the null body run uses for a missing response,
        // becomes an exception, so run sends 0.
        if (null == body || body.length == 0) {
            Logger.error("Network exception");
            throw new NetworkErrorException("data is null");
        }

        String json = new String(body, "UTF-8");

        Logger.debug(json);

        JSONObject jsonObject = new JSONObject(json);
        // getInt throws if retCd is absent, which run also treats as failure; every other field of
        // the response is ignored.
        int retCd = jsonObject.getInt("retCd");

        return retCd == 0;
    }


    private static byte[] buildRequestBody(FeedItem2 feedItem, Comment comment) {
        HashMap<String, String> params = buildSignedParams(feedItem, comment);

        String query = HttpClient.buildQuery(params);
        Logger.debug(query);

        // Bytes are taken in the platform default charset.
        return query.getBytes();
    }

    @Override
    public void run() {
        String localId = UUID.randomUUID().toString();
        String url = FeedApp.getSingleton().getFeedCommentUrl("/cmt.sec");

        final HttpClient httpClient = new HttpClient(url);
        long ts = System.currentTimeMillis();

        // The measured time covers only execute.
        HttpClient.HttpResponse response = httpClient.execute(buildRequestBody(feedItem,
                commentItem));

        ts = System.currentTimeMillis() - ts;

        final byte[] body;
        int statusCode;
        if (response != null) {
            body = response.body;
            statusCode = response.statusCode;
        } else {
            body = null;
            statusCode = 0;
        }

        try {
            boolean result = parseResult(body);

            // Success is carried in the third argument as 1 or 0; the last two arguments are fixed
            // at 0 and null.
            MessageBus.sendResult(requestId, index, result?1:0, 0, null);
            // 解析成功时以 10000 作为上报码
            statusCode = 10000;
        } catch (final Exception ex) {
            Logger.logException(ex);
            // Network, encoding and JSON errors all send 0, the same value as a non-zero retCd.
            MessageBus.sendResult(requestId, index, 0, 0, null);
        }

        // 网络状态
        String host = Uri.parse(url).getHost();
        // Reports 10000 when the body parsed, even if retCd was non-zero; otherwise the HTTP
        // status, or 0 when there was no response.
        FeedReporter.getInstance().reportNetworkEvent(localId, FeedUtils.mapNewsType(commandId), host, statusCode, ts);
    }
}
