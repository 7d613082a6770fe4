package com.elbebex.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the older feed's server (com.elbebex.feed: PhotoDetailPresenter). It runs on
 * loopback on a free port; its address goes into the "feed_host" setting (FeedConfig). It answers
 * GET /photo/detail?id=.. from the photo sets it holds (retCd 0 with author, pictures and
 * descriptions, and the other sets as related news; retCd 1 for an unknown id), and the comment
 * commands /comment/list (pages of PAGE_SIZE by pageNo), /comment/count and /comment/submit from
 * the comments it holds per news id; the other comment commands are recorded and answered retCd 0;
 * /message/list?time=.. (the reader's messages older than time, newest first, with the unread
 * count) and /message/markRead from the messages it holds; /favorite/add, /favorite/delete (ids
 * joined by ",") and /favorite/list?pageNo=.. (pages of PAGE_SIZE, newest first) on its favourites;
 * the search commands on the news it holds: /search/suggest?q=.. (the titles holding the query),
 * /search/list?q=..&pageNo=.. (those news, pages of PAGE_SIZE) and /search/hot (the queries searched
 * most, most first); the feed home's /feed/channels (the channels it holds, as the reader's tabs),
 * /feed/list?channelId=..&pageNo=.. (the news it holds, pages of PAGE_SIZE, the same for every
 * channel) and /feed/pop (the news and advert it pops up: none held, none answered); the media
 * accounts it holds: /focus/info?mediaId=.. (name, fans, whether the reader follows) and
 * /focus/attention?mediaId=..&attention=1|0 (follows or unfollows; retCd 1 for an unknown account);
 * the videos it holds: /video/detail?id=.. (the video's head, and the other videos as related, pages
 * of PAGE_SIZE; retCd 1 for an unknown id).
 */
public class WkFeedServer {

    public static final int PAGE_SIZE = 10;

    private final Map<String, JSONObject> photoSets = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> comments = new LinkedHashMap<>();
    private int nextCommentId = 1;
    private final List<JSONObject> messages = new ArrayList<>();
    private int unread;
    private final List<String> favorites = new ArrayList<>();
    private final List<JSONObject> news = new ArrayList<>();
    private final Map<String, Integer> searchCounts = new LinkedHashMap<>();
    private final JSONArray channels = new JSONArray();
    private final Map<String, JSONObject> media = new LinkedHashMap<>();
    private final Map<String, JSONObject> videos = new LinkedHashMap<>();
    /** Paths and queries of the requests seen, in order (tests read it while the server adds to it). */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;

    public WkFeedServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Holds a photo set: its author, title and each picture's url with its description. */
    public synchronized void addPhotoSet(String id, String author, String title, String[] urls, String[] descs) {
        try {
            JSONArray imgs = new JSONArray();
            for (int i = 0; i < urls.length; i++) {
                imgs.put(new JSONObject().put("image", new JSONObject().put("url", urls[i])).put("desc", descs[i]));
            }
            photoSets.put(id, new JSONObject().put("id", id).put("title", title).put("author", author).put("imgs", imgs));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Holds a news item: its title, source and picture addresses. */
    public synchronized void addNews(String id, String title, String source, String... imgs) {
        try {
            news.add(new JSONObject().put("id", id).put("title", title).put("source", source)
                    .put("imgs", new JSONArray(imgs)).put("url", getBaseUrl() + "news?id=" + id));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Holds a video: its title, description and address. */
    public synchronized void addVideo(String id, String title, String description, String videoUrl) {
        try {
            videos.put(id, new JSONObject().put("id", id).put("title", title).put("description", description)
                    .put("videoUrl", videoUrl).put("source", "video"));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private synchronized JSONObject videoDetail(String id) throws JSONException {
        JSONObject video = id != null ? videos.get(id) : null;
        if (video == null) {
            return new JSONObject().put("retCd", 1);
        }
        JSONArray pages = new JSONArray();
        for (JSONObject other : videos.values()) {
            if (other != video) {
                if (pages.length() == 0 || pages.getJSONArray(pages.length() - 1).length() == PAGE_SIZE) {
                    pages.put(new JSONArray());
                }
                pages.getJSONArray(pages.length() - 1).put(new JSONObject(other.toString()));
            }
        }
        JSONObject header = new JSONObject().put("title", video.getString("title"))
                .put("description", video.getString("description")).put("videoUrl", video.getString("videoUrl"));
        return new JSONObject().put("retCd", 0).put("result", new JSONObject().put("header", header).put("pages", pages));
    }

    /** Holds a media account with its name and number of fans. */
    public synchronized void addMedia(String id, String name, int fans) {
        try {
            media.put(id, new JSONObject().put("mediaId", Integer.parseInt(id)).put("mediaName", name)
                    .put("attentionNum", String.valueOf(fans)).put("fansSuffix", " fans").put("attention", false)
                    .put("canAttention", true).put("showFans", true));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private synchronized JSONObject focus(String command, Map<String, String> params) throws JSONException {
        JSONObject account = media.get(params.get("mediaId"));
        if (account == null) {
            return new JSONObject().put("retCd", 1);
        }
        if ("attention".equals(command)) {
            boolean follow = "1".equals(params.get("attention"));
            if (follow != account.getBoolean("attention")) {
                account.put("attention", follow).put("attentionNum",
                        String.valueOf(Integer.parseInt(account.getString("attentionNum")) + (follow ? 1 : -1)));
            }
            return new JSONObject().put("retCd", 0);
        }
        return new JSONObject().put("retCd", 0).put("result", new JSONObject(account.toString()));
    }

    /** Holds a channel of the feed home. */
    public synchronized void addChannel(String id, String title) {
        try {
            channels.put(new JSONObject().put("id", id).put("channelTitle", title));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private synchronized JSONObject feed(String command, Map<String, String> params) throws JSONException {
        switch (command) {
            case "channels":
                return new JSONObject().put("retCd", 0)
                        .put("cds001002", new JSONObject().put("retCd", 0).put("result", channels));
            case "list": {
                int page = Integer.parseInt(params.getOrDefault("pageNo", "1"));
                JSONArray items = new JSONArray();
                for (int i = (page - 1) * PAGE_SIZE; i < Math.min(news.size(), page * PAGE_SIZE); i++) {
                    items.put(news.get(i));
                }
                return new JSONObject().put("retCd", 0).put("result", new JSONObject().put("items", items));
            }
            case "pop":
                return new JSONObject().put("retCd", 0).put("result", new JSONObject());
            default:
                return new JSONObject().put("retCd", 1);
        }
    }

    private synchronized JSONObject search(String command, Map<String, String> params) throws JSONException {
        String q = params.getOrDefault("q", "").toLowerCase();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject item : news) {
            if (!q.isEmpty() && item.getString("title").toLowerCase().contains(q)) {
                found.add(item);
            }
        }
        switch (command) {
            case "suggest": {
                JSONArray titles = new JSONArray();
                for (int i = 0; i < found.size() && i < PAGE_SIZE; i++) {
                    titles.put(found.get(i).getString("title"));
                }
                return new JSONObject().put("retCd", 0).put("result", titles);
            }
            case "list": {
                searchCounts.merge(params.getOrDefault("q", ""), 1, Integer::sum);
                int page = Integer.parseInt(params.getOrDefault("pageNo", "1"));
                JSONArray items = new JSONArray();
                for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
                    items.put(found.get(i));
                }
                return new JSONObject().put("retCd", 0).put("result", new JSONObject().put("items", items));
            }
            case "hot": {
                List<String> queries = new ArrayList<>(searchCounts.keySet());
                queries.sort((a, b) -> searchCounts.get(b) - searchCounts.get(a));
                return new JSONObject().put("retCd", 0).put("result", new JSONObject().put("result", new JSONArray(queries)));
            }
            default:
                return new JSONObject().put("retCd", 1);
        }
    }

    /** Holds a comment on a news item; answers its id. */
    public synchronized String addComment(String newsId, String uhid, String nickName, String content) {
        try {
            String cmtId = "c" + nextCommentId++;
            comments.computeIfAbsent(newsId, k -> new ArrayList<>()).add(new JSONObject().put("cmtId", cmtId)
                    .put("uhid", uhid).put("nickName", nickName).put("content", content)
                    .put("cmtTime", System.currentTimeMillis()));
            return cmtId;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Holds an unread message to the reader (type 1 reply, 2 like) about their comment; newest last. */
    public synchronized void addMessage(int type, String nickName, String content, String comment) {
        try {
            messages.add(new JSONObject().put("id", "m" + (messages.size() + 1)).put("type", type)
                    .put("createTime", 1000L * (messages.size() + 1)).put("nickName", nickName).put("content", content)
                    .put("cmt", new JSONObject().put("content", comment)));
            unread++;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private synchronized JSONObject message(String command, Map<String, String> params) throws JSONException {
        if ("markRead".equals(command)) {
            unread = 0;
            return new JSONObject().put("retCd", 0);
        }
        long time = Long.parseLong(params.getOrDefault("time", "0"));
        JSONArray page = new JSONArray();
        for (int i = messages.size() - 1; i >= 0 && page.length() < PAGE_SIZE; i--) {
            if (time <= 0 || messages.get(i).getLong("createTime") < time) {
                page.put(messages.get(i));
            }
        }
        return new JSONObject().put("retCd", 0).put("result", new JSONObject().put("messages", page)
                .put("pageSize", PAGE_SIZE).put("unread", unread));
    }

    private synchronized JSONObject favorite(String command, Map<String, String> params) throws JSONException {
        switch (command) {
            case "add":
                favorites.remove(params.get("id"));
                favorites.add(0, params.get("id"));
                return new JSONObject().put("retCd", 0);
            case "delete":
                for (String id : params.getOrDefault("id", "").split(",")) {
                    favorites.remove(id);
                }
                return new JSONObject().put("retCd", 0);
            case "list": {
                int page = Integer.parseInt(params.getOrDefault("pageNo", "1"));
                JSONArray items = new JSONArray();
                for (int i = (page - 1) * PAGE_SIZE; i < Math.min(favorites.size(), page * PAGE_SIZE); i++) {
                    String id = favorites.get(i);
                    JSONObject set = photoSets.get(id.substring(id.indexOf('~') + 1));
                    items.put(new JSONObject().put("id", id).put("title", set != null ? set.getString("title") : id)
                            .put("url", getBaseUrl() + "news?id=" + id));
                }
                return new JSONObject().put("retCd", 0).put("result", new JSONObject().put("items", items)
                        .put("hasMore", favorites.size() > page * PAGE_SIZE));
            }
            default:
                return new JSONObject().put("retCd", 1);
        }
    }

    private synchronized JSONObject comment(String command, Map<String, String> params) throws JSONException {
        List<JSONObject> list = comments.getOrDefault(params.get("newsId"), new ArrayList<>());
        switch (command) {
            case "list": {
                int page = Integer.parseInt(params.getOrDefault("pageNo", "1"));
                JSONArray items = new JSONArray();
                for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
                    items.put(list.get(i));
                }
                return new JSONObject().put("retCd", 0)
                        .put("result", new JSONObject().put("comments", items).put("pageSize", PAGE_SIZE));
            }
            case "count":
                return new JSONObject().put("retCd", 0).put("result", new JSONObject().put("count", list.size()));
            case "submit":
                return new JSONObject().put("retCd", 0).put("result", new JSONObject()
                        .put("cmtId", addComment(params.get("newsId"), "", "", params.get("content"))));
            default:
                return new JSONObject().put("retCd", 0);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String path = exchange.getRequestURI().getPath();
        synchronized (this) {
            requests.add(path + (query != null ? "?" + query : ""));
        }
        Map<String, String> params = parse(query);
        byte[] body;
        int status = 200;
        try {
            if ("/photo/detail".equals(path)) {
                body = photoDetail(params.get("id")).toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/favorite/")) {
                body = favorite(path.substring("/favorite/".length()), params).toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/message/")) {
                body = message(path.substring("/message/".length()), params).toString().getBytes(StandardCharsets.UTF_8);
            } else if ("/video/detail".equals(path)) {
                body = videoDetail(params.get("id")).toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/focus/")) {
                body = focus(path.substring("/focus/".length()), params).toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/feed/")) {
                body = feed(path.substring("/feed/".length()), params).toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/search/")) {
                body = search(path.substring("/search/".length()), params).toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/comment/")) {
                body = comment(path.substring("/comment/".length()), params).toString().getBytes(StandardCharsets.UTF_8);
            } else {
                status = 404;
                body = new byte[0];
            }
        } catch (JSONException e) {
            status = 500;
            body = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JSONObject photoDetail(String id) throws JSONException {
        JSONObject set = id != null ? photoSets.get(id) : null;
        if (set == null) {
            return new JSONObject().put("retCd", 1).put("retMsg", "no photo set " + id);
        }
        JSONArray imgList = set.getJSONArray("imgs");
        JSONArray related = new JSONArray();
        for (JSONObject other : photoSets.values()) {
            if (other != set) {
                JSONObject item = new JSONObject().put("title", other.getString("title"))
                        .put("url", getBaseUrl() + "news?id=" + other.getString("id"));
                related.put(new JSONObject().put("id", other.getString("id")).put("item", new JSONArray().put(item)));
            }
        }
        JSONObject result = new JSONObject()
                .put("detailInfo", new JSONObject().put("title", set.getString("title")).put("original", 1))
                .put("author", new JSONObject().put("name", set.getString("author")))
                .put("imgList", imgList)
                .put("recomInfo", related);
        return new JSONObject().put("retCd", 0).put("retMsg", "ok").put("result", result);
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }
}
