package com.raltarel.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stand-in for the feed server (the "*.sec" endpoints of feedhost, feedapphost, feedcmthost and
 * feedfilehost, and the config host). It runs on a free loopback port (getUrl(), which the SDK's
 * host settings are pointed at), checks each request envelope (form fields appId, pid, ed, et, st,
 * sign: "sign" is the MD5 of the other fields' values in key order followed by the sign key; "ed"
 * is the request JSON, URI-encoded, space-padded, AES/CBC with the feed key and IV, in hex) and answers the
 * commands from its own store of channels, items and comments. The image, video and page addresses of its
 * items point at itself: it answers each image with one small solid picture and each page with a short text.
 */
public class FeedServer {
    public static final int PAGE_SIZE = 9;
    public static final int PAGES = 3;
    /** Kinds of item, in turn: article, video, gallery, small-video card, ad, video ad, Q&A, H5 video, web page. */
    public static final int KINDS = 9;
    /** The channel of the small videos that the small-video card's detail page pages through. */
    public static final String SMALL_VIDEOS = "59999";
    private static final long NOW = 1615168800000L;

    private final String aesKey;
    private final String aesIv;
    private final String signKey;
    private HttpServer server;
    private final Map<String, List<JSONObject>> comments = new LinkedHashMap<>();
    /** Requests seen, in order: each is the decrypted request JSON with "pid" added. */
    public final List<JSONObject> requests = new ArrayList<>();
    /** Envelopes that failed the check. */
    public volatile int rejected;
    private int nextCommentId = 1;

    public FeedServer(String aesKey, String aesIv, String signKey) {
        this.aesKey = aesKey;
        this.aesIv = aesIv;
        this.signKey = signKey;
    }

    /** Starts on a free loopback port; getUrl() is then the address for the SDK's host settings. */
    public FeedServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public synchronized List<JSONObject> requests(String pid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : requests) {
            if (pid.equals(r.optString("pid"))) {
                list.add(r);
            }
        }
        return list;
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String path = ex.getRequestURI().getPath();
        String answer;
        int code = 200;
        try {
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/img/")) {
                image(ex);
                return;
            } else if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/news/")) {
                answer = "<html><body><p>Page " + path.substring(6) + "</p></body></html>";
            } else if ("GET".equals(ex.getRequestMethod())) {
                // remote config: nothing differs from the bundled file
                answer = path.endsWith(".json") ? "{\"config\":{}}" : "";
                code = path.endsWith(".json") ? 200 : 404;
            } else if (path.endsWith("/rpt.sec")) {
                answer = upload(ex, body);
            } else {
                Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
                JSONObject req = open(form);
                if (req == null) {
                    synchronized (this) {
                        rejected++;
                    }
                    answer = "{\"retCd\":\"-1\",\"retMsg\":\"bad envelope\"}";
                } else {
                    synchronized (this) {
                        requests.add(req);
                    }
                    answer = answer(form.get("pid"), req);
                }
            }
        } catch (Exception e) {
            code = 500;
            answer = String.valueOf(e);
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", (path.startsWith("/news/") ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Answers every image address with one small picture of one colour (PNG). */
    private static void image(HttpExchange ex) throws IOException {
        BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 36; i++) {
            image.setRGB(i % 64, i / 64, 0xB0BEC5);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.getResponseHeaders().add("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream os = ex.getResponseBody()) {
            png.writeTo(os);
        }
    }

    private String upload(HttpExchange ex, byte[] body) throws JSONException {
        JSONObject req = new JSONObject();
        req.put("pid", "upload");
        req.put("size", body.length);
        req.put("query", String.valueOf(ex.getRequestURI().getRawQuery()));
        synchronized (this) {
            requests.add(req);
        }
        return "{\"retCd\":0}";
    }

    /** Checks sign and decrypts ed; null when either fails. */
    JSONObject open(Map<String, String> form) throws Exception {
        String sign = form.get("sign");
        String ed = form.get("ed");
        if (sign == null || ed == null || form.get("pid") == null) {
            return null;
        }
        Map<String, String> signed = new LinkedHashMap<>(form);
        signed.remove("sign");
        String[] keys = signed.keySet().toArray(new String[0]);
        Arrays.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String k : keys) {
            sb.append(signed.get(k));
        }
        sb.append(signKey);
        if (!md5(sb.toString()).equalsIgnoreCase(sign)) {
            return null;
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(aesIv.getBytes(StandardCharsets.UTF_8)));
        String plain = new String(cipher.doFinal(hex(ed)), StandardCharsets.UTF_8).trim();
        JSONObject req = new JSONObject(URLDecoder.decode(plain, "UTF-8"));
        req.put("pid", form.get("pid"));
        return req;
    }

    private String answer(String pid, JSONObject req) throws JSONException {
        JSONObject res = new JSONObject();
        res.put("retCd", 0);
        switch (pid) {
            case "cds001002":
                res.put("result", channels());
                break;
            case "cds003001":
            case "cmt001008":
                res.put("result", new JSONArray());
                break;
            case "cds001001": {
                int page = Integer.parseInt(req.optString("pageNo", "1"));
                String channel = req.optString("channelId");
                JSONArray list = new JSONArray();
                // pages below 1 are pulls: their n are below 0, so their items are newer
                if (page <= PAGES) {
                    for (int i = 0; i < PAGE_SIZE; i++) {
                        list.put(item(channel, (page - 1) * PAGE_SIZE + i));
                    }
                }
                res.put("pvid", "pv" + channel + "_" + page);
                res.put("result", list);
                break;
            }
            case "cds009004": {
                // no retCd in this answer
                res = new JSONObject();
                String id = req.optString("newsId");
                res.put("item", new JSONObject().put("title", "Article " + id).put("from", "Stand-in")
                        .put("pubTime", "1615168800000"));
                res.put("content", "<p>Content of article " + id + ".</p>");
                break;
            }
            case "cds001005": {
                JSONArray list = new JSONArray();
                for (int i = 0; i < 3; i++) {
                    JSONObject s = item("r", 100 + i * 3).getJSONArray("item").getJSONObject(0);
                    list.put(new JSONObject().put("id", "r" + i).put("title", s.getString("title"))
                            .put("url", s.getString("url")).put("imgs", s.getJSONArray("imgs")).put("template", 101));
                }
                res.put("result", list);
                break;
            }
            case "cds001007":
            case "cds009001": {
                JSONArray list = new JSONArray();
                for (int i = 0; i < 3; i++) {
                    list.put(item("r", i));
                }
                res.put("result", new JSONObject()
                        .put("detailInfo", new JSONObject().put("pubTime", 1615168800000L)
                                .put("desc", "About " + req.optString("newsId")))
                        .put("recomInfo", list));
                break;
            }
            case "cds010001": {
                JSONArray imgs = new JSONArray();
                for (int i = 0; i < 3; i++) {
                    imgs.put(new JSONObject().put("image", new JSONObject().put("url", img(req.optString("newsId") + "_" + i)))
                            .put("desc", "Photo " + (i + 1)));
                }
                res.put("result", new JSONObject().put("imgList", imgs)
                        .put("detailInfo", new JSONObject().put("original", 1)).put("recomInfo", new JSONArray()));
                break;
            }
            case "flw001006":
                res.put("result", new JSONObject().put("mediaName", "Stand-in").put("headPortrait", img("author")));
                break;
            case "cmt001001":
                res.put("result", new JSONObject().put("count", comments(req.optString("newsId")).size()));
                break;
            case "cmt001002": {
                List<JSONObject> list = comments(req.optString("newsId"));
                int page = Integer.parseInt(req.optString("pageNo", "1"));
                JSONArray arr = new JSONArray();
                for (int i = (page - 1) * 10; i >= 0 && i < list.size() && i < page * 10; i++) {
                    arr.put(list.get(i));
                }
                res.put("result", new JSONObject().put("comments", arr).put("pageSize", 10));
                break;
            }
            case "cmt001003": {
                JSONObject c = comment(req.optString("uhid"), req.optString("content"), System.currentTimeMillis());
                c.put("self", 1);
                comments(req.optString("newsId")).add(0, c);
                res.put("result", new JSONObject().put("cmtId", c.getString("cmtId")));
                break;
            }
            case "cmt001005": {
                for (JSONObject c : comments(req.optString("newsId"))) {
                    if (c.getString("cmtId").equals(req.optString("cmtId"))) {
                        boolean like = "1".equals(req.optString("op"));
                        c.put("isLike", like ? 1 : 0);
                        c.put("likeCnt", c.getInt("likeCnt") + (like ? 1 : -1));
                    }
                }
                break;
            }
            case "cmt001004": {
                comments(req.optString("newsId")).removeIf(c -> c.optString("cmtId").equals(req.optString("cmtId")));
                break;
            }
            default:
                // reports (cds007002, cmt001006), replies and the rest: taken and recorded
                break;
        }
        return res.toString();
    }

    private synchronized List<JSONObject> comments(String newsId) throws JSONException {
        List<JSONObject> list = comments.get(newsId);
        if (list == null) {
            list = new ArrayList<>();
            list.add(comment("u1", "First comment on " + newsId, 1615168800000L));
            list.add(comment("u2", "Second comment on " + newsId, 1615168900000L));
            comments.put(newsId, list);
        }
        return list;
    }

    private JSONObject comment(String uhid, String content, long time) throws JSONException {
        int id = nextCommentId++;
        return new JSONObject().put("cmtId", "c" + id).put("uhid", uhid).put("content", content)
                .put("headImg", img("head" + id)).put("nickName", "User " + id).put("likeCnt", 0)
                .put("replyCnt", 0).put("isLike", 0).put("self", 0).put("cmtTime", time)
                .put("quoteReplys", new JSONArray()).put("hotReplys", new JSONArray());
    }

    private static JSONArray channels() throws JSONException {
        JSONArray arr = new JSONArray();
        String[] titles = {"Recommend", "News", "Video"};
        for (int i = 0; i < titles.length; i++) {
            arr.put(new JSONObject().put("id", String.valueOf(i + 1)).put("channelTitle", titles[i])
                    .put("type", 0).put("isLink", 0).put("channelUrl", ""));
        }
        return arr;
    }

    /**
     * Item n of a channel: the kinds take turns (see KINDS); the small-video channel holds only small videos.
     * A smaller n is a newer item (n goes below 0 for pulls).
     */
    JSONObject item(String channel, int n) throws JSONException {
        String id = "n" + channel + "_" + n;
        JSONObject sub = sub(id, n, "Item " + n + " of channel " + channel);
        JSONObject info = new JSONObject().put("id", id).put("token", "t" + n).put("recinfo", "r" + n)
                .put("dc", new JSONObject().put("show", new JSONArray()).put("click", new JSONArray()).put("inview", new JSONArray()));
        switch (SMALL_VIDEOS.equals(channel) ? -1 : Math.floorMod(n, KINDS)) {
            case -1:
                video(sub, id);
                info.put("type", 3).put("template", 123).put("category", 0).put("isNative", 0);
                break;
            case 1:
                video(sub, id);
                info.put("type", 1).put("template", 105).put("category", 3).put("isNative", 1);
                break;
            case 2:
                info.put("type", 2).put("template", 103).put("category", 11).put("isNative", 1).put("imgCnt", 3);
                break;
            case 3: {
                // a card of small videos, each its own entry
                JSONArray subs = new JSONArray();
                for (int i = 0; i < 4; i++) {
                    subs.put(video(sub(id + "_" + i, n, "Small video " + (i + 1) + " of item " + n), id + "_" + i).put("itemId", id + "_" + i));
                }
                info.put("type", 10).put("template", 129).put("category", 0).put("isNative", 0);
                return info.put("item", subs);
            }
            case 4:
                sub.put("action", 201);
                info.put("type", 4).put("template", 101).put("category", 2).put("isNative", 0)
                        .put("author", new JSONObject().put("name", "Stand-in ads").put("head", img("ads")));
                break;
            case 5:
                video(sub, id).put("action", 201);
                info.put("type", 4).put("template", 108).put("category", 2).put("isNative", 0);
                break;
            case 6:
                info.put("type", 5).put("template", 101).put("category", 21).put("isNative", 0);
                break;
            case 7:
                video(sub, id);
                info.put("type", 9).put("template", 104).put("category", 33).put("isNative", 0);
                break;
            case 8:
                info.put("type", 49).put("template", 101).put("category", 0).put("isNative", 0);
                break;
            default:
                info.put("type", 0).put("template", 101).put("category", 0).put("isNative", 0);
                break;
        }
        return info.put("item", new JSONArray().put(sub));
    }

    /** One entry of an item, with its page and picture. */
    private JSONObject sub(String id, int n, String title) throws JSONException {
        return new JSONObject().put("title", title).put("url", getUrl() + "/news/" + id + ".html")
                .put("feedTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(NOW - n * 60000L)))
                .put("comment", "2")
                .put("imgs", new JSONArray().put(new JSONObject().put("url", img(id)).put("w", 690).put("h", 388)))
                .put("tags", new JSONArray().put(new JSONObject().put("id", "1").put("text", "Stand-in")));
    }

    /** Adds a video to an entry: its length in ms, its size in MB. */
    private JSONObject video(JSONObject sub, String id) throws JSONException {
        return sub.put("video", new JSONObject().put("src", getUrl() + "/video/" + id + ".mp4")
                .put("dura", 60000).put("playCnt", "100").put("size", 1.5));
    }

    private String img(String name) {
        return getUrl() + "/img/" + name + ".png";
    }

    static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
        }
        return b;
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte x : d) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
