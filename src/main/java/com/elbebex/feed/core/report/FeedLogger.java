package com.elbebex.feed.core.report;

import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.focus.FocusUserView;
import com.raltarel.core.analytics.BLData;

import java.util.HashMap;
import java.util.Map;

/** Reports of the older feed's pages to the app's analytics. */
public class FeedLogger {

    /** A news page was shown: for how long (ms) and how much of it (percent) was seen. */
    public static void reportNewsShow(String source, String channelId, NewsItem item, long duration, int percent,
                                      Map<String, String> extInfo) {
        Map<String, String> params = new HashMap<String, String>(extInfo);
        params.put("source", source);
        params.put("cid", channelId);
        params.put("id", item.getId());
        params.put("datatype", String.valueOf(item.getDataType()));
        params.put("category", String.valueOf(item.getCategory()));
        params.put("token", item.getToken());
        params.put("remain", String.valueOf(duration));
        params.put("percent", String.valueOf(percent));
        BLData.onEvent("news_show", params);
    }

    public static void onCommentInputClick(String action, NewsItem item) {
        report("comment_input_click", action, item);
    }

    public static void reportCommentClick(String action, NewsItem item) {
        report("comment_click", action, item);
    }

    public static void reportCommentLoadMore(String action, NewsItem item) {
        report("comment_load_more", action, item);
    }

    public static void reportCommentSubmit(String commentId, NewsItem item) {
        report("comment_submit", commentId, item);
    }

    public static void onFavoriteAction(String action, String token, String id, int dataType, int category) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", action);
        params.put("token", token);
        params.put("id", id);
        params.put("datatype", String.valueOf(dataType));
        params.put("category", String.valueOf(category));
        BLData.onEvent("favorite", params);
    }

    private static void report(String eventId, String value, NewsItem item) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("value", value);
        if (item != null) {
            params.put("id", item.getId());
            params.put("newsId", item.getNewsId());
            params.put("datatype", String.valueOf(item.getDataType()));
        }
        BLData.onEvent(eventId, params);
    }

    public static void onCommentLike(String action, NewsItem item) {
        report("comment_like", action, item);
    }

    public static void onCommentUnlike(String action, NewsItem item) {
        report("comment_unlike", action, item);
    }

    public static void onMessageReplyShow(String newsId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", newsId);
        BLData.onEvent("message_reply_show", params);
    }

    public static void reportLoadMore(String action, NewsItem item) {
        report("reply_load_more", action, item);
    }

    public static void reportReplyEditorShow(String action, NewsItem item) {
        report("reply_editor_show", action, item);
    }

    public static void reportReplyPageEnter(NewsItem item) {
        report("reply_page_enter", null, item);
    }

    public static void reportReplyPageExit(NewsItem item) {
        report("reply_page_exit", null, item);
    }

    public static void reportEvent(String eventId) {
        BLData.onEvent(eventId, new HashMap<String, String>());
    }

    public static void reportEditMode() {
        BLData.onEvent("favorite_edit", new HashMap<String, String>());
    }

    public static void reportFavorDelete(String id, int type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        params.put("type", String.valueOf(type));
        BLData.onEvent("favorite_delete", params);
    }

    /** An event about a news item with the caller's values (its report type goes as "reportType"). */
    public static void report(String eventId, String action, NewsItem item, Map<String, String> extra) {
        Map<String, String> params = new HashMap<String, String>(extra);
        params.put("action", action);
        params.put("id", item.getId());
        params.put("reportType", String.valueOf(item.getReportType()));
        BLData.onEvent(eventId, params);
    }

    /** A search: where the word came from (query, sug, history, trend) and the word. */
    public static void reportSearch(String from, String word) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("from", from);
        params.put("word", word);
        BLData.onEvent("search", params);
    }

    public static void reportSearchClear(String where) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("where", where);
        BLData.onEvent("search_clear", params);
    }

    public static void reportHotWordsOpen() {
        reportEvent("hotwords_open");
    }

    public static void reportHotWordsClose() {
        reportEvent("hotwords_close");
    }

    public static void logHistoryDelete() {
        reportEvent("search_history_delete");
    }

    /** A line about a list: what and its value. */
    public static void log(String what, String value) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("value", value);
        BLData.onEvent("feed_" + what, params);
    }

    /** A link in a feed page was followed. */
    public static void logClick() {
        reportEvent("feed_click");
    }

    /** An item was clicked: where (source, channel, tab), which news, its extra values and the action. */
    public static void logClick(String source, String channelId, String tabId, String newsId,
                                Map<String, String> exInfo, int action) {
        Map<String, String> params = new HashMap<String, String>(exInfo);
        params.put("source", source);
        params.put("channelId", channelId);
        params.put("tabId", tabId);
        params.put("newsId", newsId);
        params.put("action", String.valueOf(action));
        BLData.onEvent("feed_click", params);
    }

    /** A reader's action in a channel (e.g. leftSlide, rightSlide). */
    public static void report(String action, String channelId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", action);
        params.put("channelId", channelId);
        BLData.onEvent("feed_channel_action", params);
    }

    public static void onTabAction(String action, String tabId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", action);
        params.put("tabId", tabId);
        BLData.onEvent("feed_tab_action", params);
    }

    public static void onChannelEditClick() {
        reportEvent("feed_channel_edit_click");
    }

    /** The reader followed a media account from a news page (where: the content type). */
    public static void reportFollow(String where, String mediaId, NewsItem item, FocusUserView.FocusAttentionListener tags) {
        reportFocus("media_follow", where, mediaId, item, tags);
    }

    public static void reportUnfollow(String where, String mediaId, NewsItem item, FocusUserView.FocusAttentionListener tags) {
        reportFocus("media_unfollow", where, mediaId, item, tags);
    }

    public static void reportMediaClick(String mediaId, NewsItem item, FocusUserView.FocusAttentionListener tags) {
        reportFocus("media_click", null, mediaId, item, tags);
    }

    private static void reportFocus(String eventId, String where, String mediaId, NewsItem item,
                                    FocusUserView.FocusAttentionListener tags) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("where", where);
        params.put("mediaId", mediaId);
        params.put("id", item.getId());
        if (tags != null) {
            params.put("source", tags.getSourceTag());
            params.put("page", tags.getPageTag());
        }
        BLData.onEvent(eventId, params);
    }
}
