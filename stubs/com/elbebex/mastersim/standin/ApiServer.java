package com.elbebex.mastersim.standin;

import app.proto.message.api.ActivityDialogResponse;
import app.proto.message.api.ActivityRewardResponse;
import app.proto.message.api.BalanceValidateCodeResponse;
import app.proto.message.api.BannerItem;
import app.proto.message.api.CashRewardItem;
import app.proto.message.api.CashRewardResponse;
import app.proto.message.api.CoinRecord;
import app.proto.message.api.EditUserResponse;
import app.proto.message.api.FlowFreeAppResponse;
import app.proto.message.api.LieXiongAccessTokenResponse;
import app.proto.message.api.LoginResponse;
import app.proto.message.api.QuickLoginResponse;
import app.proto.message.api.QueryBannerBizResponse;
import app.proto.message.api.QueryBannerResponse;
import app.proto.message.api.ShareRewardResponse;
import app.proto.message.api.StoreListResponse;
import app.proto.message.api.UnRegisterResponse;
import app.proto.message.api.UploadAvatarResponse;
import app.proto.message.api.UserProfileResponse;
import app.proto.message.api.VerifyCodeResponse;
import app.proto.message.api.WalletResponse;

import com.google.protobuf.MessageLite;
import com.protocol.api.message.ActivityInfo;
import com.protocol.api.message.ActivityListResponse;
import com.protocol.api.message.ApplyActivityUpgradeResponse;
import com.protocol.api.message.ApplyComboChangeResponse;
import com.protocol.api.message.FeedbackDetailInfo;
import com.protocol.api.message.FeedbackItem;
import com.protocol.api.message.FeedbackListResponse;
import com.protocol.api.message.FlowFreeAppInfo;
import com.protocol.api.message.InviteRewardItem;
import com.protocol.api.message.InviteRewardResponse;
import com.protocol.api.message.MasterReceiveRewardResponse;
import com.protocol.api.message.ProgressElementInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import data.proto.store.model.CommodityItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import proto.api.reward.response.RewardActivityInfo;
import proto.api.reward.response.UserRewardResponse;
import proto.api.server.model.AuthDetail;
import proto.api.server.model.AuthItem;
import proto.data.api.model.AcquireActivityResponse;
import proto.server.common.api.base.response.PbBaseResponse;
import protocol.server.business.model.ExchangeRewardResponse;
import protocol.server.business.model.OrderItem;
import protocol.server.business.model.OrderListResponse;
import protocol.server.business.model.RewardItem;
import protocol.server.business.model.TrafficPoolResponse;
import protocol.server.business.model.UserUsageResponse;
import protocol.server.mail.api.response.proto.model.MessageListResponse;
import protocol.server.update.api.response.proto.model.UpdateResponse;

/**
 * Stand-in for the app's business API server (the requests of com.elbebex.mastersim.model.api)
 * and for the LieXiong token API. It listens on loopback only, keeps its state in memory and
 * computes every answer from the request and that state: accounts by phone number (an SMS code it
 * issues signs one in), profiles and avatars, traffic balance (once a service code was sent, only
 * with that code), activity progress and rewards, traffic pool, cash rewards, coins, store and
 * orders, feedback, messages, banners, online config and update information.
 *
 * The request form: POST, form fields ("pid" names the command; "uhid", "token", "lat", "lon" come
 * with each), or multipart for the avatar upload. The answer is the protobuf message of the
 * command; a refused request answers 4xx with the reason as text (and, where the app has one,
 * its error code and a bind token in the headers "code" and "bindToken").
 *
 * {@link #start()} sets the app's settings "mastersim.api.url" and "mastersim.liexiong.url" to it.
 */
public class ApiServer {

    public static final String KEY_API_URL = "mastersim.api.url";
    public static final String KEY_LIEXIONG_URL = "mastersim.liexiong.url";

    private static final int PAGE_FIRST = 1;
    private static final int INVITE_REWARD = 300;
    /** Invitation states: the reward can be taken (the app's list offers it for 4), taken. */
    private static final int REWARD_READY = 4;
    private static final int REWARD_RECEIVED = 5;
    private static final AtomicLong ACCOUNT_IDS = new AtomicLong();

    static class Refused extends Exception {
        final int status;
        /** The app's error code and the token that binds a phone number to a QQ/WeChat login. */
        String code;
        String bindToken;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static class Account {
        String phone;
        String uhid;
        String token = "";
        String nickName;
        String avatar = "";
        int carrier;
        String cardTypeName;
        int balanceFen = 3000;
        int trafficKb = 1024 * 1024;
        int coins = 100;
        long firstSeen = System.currentTimeMillis();
        boolean shareRewardedToday;
        String shareDay = "";
        /** 2 while an unregistration asked for on the carrier's web page waits, else 0. */
        int cancelStatus;
        /** The last service code sent for the traffic query (null while none was sent). */
        String trafficCode;
        final List<ProgressElementInfo.Builder> progress = new ArrayList<>();
        final List<RewardItem.Builder> pool = new ArrayList<>();
        final List<RewardActivityInfo> rewards = new ArrayList<>();
        final List<CashRewardItem> cashRewards = new ArrayList<>();
        final List<OrderItem> orders = new ArrayList<>();
        final List<CoinRecord> coinRecords = new ArrayList<>();
        final List<FeedbackItem.Builder> feedback = new ArrayList<>();
        final List<MessageListResponse.MessageItem> messages = new ArrayList<>();
        final Map<String, Boolean> claimedActivities = new HashMap<>();
        final List<InviteRewardItem.Builder> apprentices = new ArrayList<>();
        final long id = ACCOUNT_IDS.incrementAndGet();
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> cards = new HashMap<>();
    private final Map<String, String> thirdParty = new HashMap<>();
    private final Map<String, String> pendingBinds = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> lieXiongTokens = new HashMap<>();
    private final List<BannerItem> banners = new ArrayList<>();
    private final List<CommodityItem> commodities = new ArrayList<>();
    private final List<FlowFreeAppInfo> flowFreeApps = new ArrayList<>();
    private final Map<String, String> onlineConfig = new LinkedHashMap<>();
    private long configTs = System.currentTimeMillis();
    private UpdateResponse latestVersion;
    private int nextId = 1;
    private HttpServer http;
    private String base;

    public ApiServer() {
        banners.add(BannerItem.newBuilder().setTitle("New user gift").setCampaignId("c1")
                .setPictureUrl("banner-c1.png").setRedirection("https://pages.example/gift")
                .setShowIndex(1).setLogin(1).setSharable(1).setAuthId(1).setPartnerId("p1").build());
        banners.add(BannerItem.newBuilder().setTitle("Invite friends").setCampaignId("c2")
                .setPictureUrl("banner-c2.png").setRedirection("https://pages.example/invite")
                .setShowIndex(2).setAuthId(2).setPartnerId("p2").build());
        commodities.add(CommodityItem.newBuilder().setId(11).setTitle("100 MB traffic").setType(3)
                .setCoinAmt(50).setFaceAmt(500).setUnitAmt(500).setPayByCoin(true).build());
        commodities.add(CommodityItem.newBuilder().setId(12).setTitle("1 GB traffic").setType(3)
                .setCoinAmt(400).setFaceAmt(3000).setUnitAmt(2500).setPayByCoin(true).build());
        flowFreeApps.add(FlowFreeAppInfo.newBuilder().setAppName("News").setAppScheme("news://")
                .setDisplayOrder(1).setAppStatus(1).build());
        flowFreeApps.add(FlowFreeAppInfo.newBuilder().setAppName("Video").setAppScheme("video://")
                .setDisplayOrder(2).setAppStatus(1).build());
        files.put("banner-c1.png", solidPng(640, 240, 0x1565C0));
        files.put("banner-c2.png", solidPng(640, 240, 0x2E7D32));
        files.put("coins.html", ("<html><body><h1>Master coins</h1><p>Earn coins with activities and spend"
                + " them in the coin store.</p></body></html>").getBytes(StandardCharsets.UTF_8));
        onlineConfig.put("splashAd", "{\"switch\":false}");
        onlineConfig.put("wifiConnSdk", "{\"sdkSwitch\":\"1\"}");
        onlineConfig.put("Feeds", "{\"display\":true,\"wifiDisplay\":true}");
        onlineConfig.put("userAuthorization", "{\"switch\":\"1\"}");
    }

    /**
     * Starts a server on a free loopback port and points the app's settings at it.
     */
    public static ApiServer start() throws IOException {
        ApiServer server = new ApiServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        server.base = "http://127.0.0.1:" + server.http.getAddress().getPort() + "/";
        System.setProperty(KEY_API_URL, server.base);
        System.setProperty(KEY_LIEXIONG_URL, server.base);
        return server;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        System.clearProperty(KEY_API_URL);
        System.clearProperty(KEY_LIEXIONG_URL);
    }

    public String getUrl() {
        return base;
    }

    /** The SMS the stand-in "sent" last to the number, as the phone would show it. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /**
     * The carrier issues a master SIM card for the number, in an activation state (0 not active,
     * 1 active, 2 activating) that the verify-code request reports until the number signs in.
     */
    public synchronized void issueCard(String phone, int activeState) {
        cards.put(phone, activeState);
    }

    /**
     * The user bound a QQ ("QQ", open id) or WeChat ("WX", the code WeChat hands the app) account
     * to the phone number; it then signs that number in.
     */
    public synchronized void bindThirdParty(String type, String id, String phone) {
        thirdParty.put(type + ":" + id, phone);
    }

    /** Publishes a new app version that the update command offers. */
    public synchronized void publishVersion(int versionCode, String versionName, String desc,
                                            byte[] apk) {
        files.put("MasterSim.apk", apk);
        latestVersion = UpdateResponse.newBuilder().setAppId("mastersim").setVer(String.valueOf(versionCode))
                .setVerName(versionName).setDesc(desc).setDlType("1").setStat("1")
                .setUrl(base + "files/MasterSim.apk").build();
    }

    /** Changes (or adds) one online-config item; its time stamp moves on. */
    public synchronized void putConfig(String key, String json) {
        onlineConfig.put(key, json);
        configTs = System.currentTimeMillis();
    }

    /** Puts a message into the account's mailbox. */
    public synchronized void sendMessage(String phone, String title, String text) {
        Account account = accounts.get(phone);
        if (account != null) {
            account.messages.add(0, message(title, text));
        }
    }

    /** The carrier's unregister web page: the account waits to be closed until taken back. */
    public synchronized void unregister(String phone) {
        accounts.get(phone).cancelStatus = 2;
    }

    /** Moves the account to another plan (card type), as the carrier does. */
    public synchronized void changePlan(String phone, String cardTypeName) {
        Account account = accounts.get(phone);
        if (account != null) {
            account.cardTypeName = cardTypeName;
        }
    }

    /** The carrier moves the account to another card type (plan code). */
    public synchronized void setCardType(String phone, String cardTypeName) {
        accounts.get(phone).cardTypeName = cardTypeName;
    }

    /** Puts a carrier reply on the account's feedback. */
    public synchronized void replyFeedback(String phone, int detailId, String reply) {
        Account account = accounts.get(phone);
        if (account == null) {
            return;
        }
        for (FeedbackItem.Builder item : account.feedback) {
            if (item.getDetailId() == detailId) {
                item.setReplyContent(reply).setReplyDate(today()).setStatus(2);
            }
        }
    }

    // ---------------------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        byte[] answer;
        int status = 200;
        String type = "application/x-protobuf";
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/files/")) {
                String name = path.substring("/files/".length());
                answer = file(name);
                type = name.endsWith(".html") ? "text/html; charset=utf-8"
                        : name.endsWith(".png") ? "image/png" : "application/octet-stream";
            } else {
                byte[] body = readAll(exchange.getRequestBody());
                String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                Map<String, String> form = new HashMap<>();
                Map<String, byte[]> parts = new HashMap<>();
                if (contentType != null && contentType.startsWith("multipart/form-data")) {
                    parseMultipart(body, contentType, form, parts);
                } else {
                    parseForm(new String(body, StandardCharsets.UTF_8), form);
                }
                if (path.equals("/config")) {
                    answer = config().getBytes(StandardCharsets.UTF_8);
                    type = "application/json";
                } else if (path.equals("/secret/authorize")) {
                    answer = lieXiongAuthorize(form).getBytes(StandardCharsets.UTF_8);
                    type = "application/json";
                } else if (path.equals("/user/login")) {
                    answer = lieXiongLogin(exchange.getRequestHeaders().getFirst("authorization"), form)
                            .getBytes(StandardCharsets.UTF_8);
                    type = "application/json";
                } else if (path.equals("/api") || path.equals("/mailbox") || path.equals("/update")
                        || path.equals("/avatar")) {
                    answer = command(form, parts).toByteArray();
                } else {
                    throw new Refused(404, "no such path " + path);
                }
            }
        } catch (Refused refused) {
            status = refused.status;
            if (refused.code != null) {
                exchange.getResponseHeaders().set("code", refused.code);
                exchange.getResponseHeaders().set("bindToken", refused.bindToken);
            }
            answer = String.valueOf(refused.getMessage()).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        } catch (RuntimeException e) {
            status = 500;
            answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private synchronized MessageLite command(Map<String, String> f, Map<String, byte[]> parts)
            throws Refused {
        String pid = f.get("pid");
        if (pid == null) {
            throw new Refused(400, "no command");
        }
        switch (pid) {
            case "requestVerifyCode":
                return requestVerifyCode(f.get("phone"));
            case "login":
                return login(f.get("phone"), f.get("code"), f.get("bindToken"));
            case "quickLogin":
                return quickLogin(f.get("type"), f.get("accessToken"), f.get("openId"), f.get("authCode"));
            case "balanceValidateCode": {
                Account a = signedIn(f);
                a.trafficCode = newCode();
                smsCodes.put(a.phone, a.trafficCode);
                return BalanceValidateCodeResponse.newBuilder().setSuccess(true).build();
            }
            case "userProfile": {
                Account a = signedIn(f);
                return UserProfileResponse.newBuilder().setUhid(a.uhid).setNickName(a.nickName)
                        .setAvatar(a.avatar).build();
            }
            case "uploadAvatar":
                return uploadAvatar(f, parts);
            case "editUser": {
                Account a = signedIn(f);
                String avatar = f.get("avatar");
                if (avatar == null || avatar.isEmpty()) {
                    return EditUserResponse.newBuilder().setResultCode(0).setMessage("no avatar").build();
                }
                a.avatar = avatar;
                return EditUserResponse.newBuilder().setResultCode(1).setMessage("").build();
            }
            case "balance": {
                Account a = signedIn(f);
                if (a.trafficCode != null && !a.trafficCode.equals(f.get("trafficCode"))) {
                    throw new Refused(403, "wrong service code");
                }
                return UserUsageResponse.newBuilder().setBalanceAmount(a.balanceFen)
                        .setTotalBalanceAvailable(a.trafficKb).build();
            }
            case "banner":
                return banners(f);
            case "activityDialog":
                return activityDialog(f);
            case "activityReward":
                return activityReward(f);
            case "operateData":
                return operateData(signedIn(f));
            case "acquireActivity":
            case "acquireActivityNoMSK":
                return acquire(signedIn(f), intOf(f.get("applyId")));
            case "applyActivityUpgrade":
            case "applyComboChange": {
                Account a = signedIn(f);
                boolean can = "90377658".equals(a.cardTypeName);
                if (can) {
                    a.cardTypeName = "90377660";
                }
                // the upgrade needs a balance of 50 yuan; the answer tells what is missing
                int missingYuan = Math.max(0, 5000 - a.balanceFen) / 100;
                return "applyComboChange".equals(pid)
                        ? ApplyComboChangeResponse.newBuilder().setResult(can ? 1 : 0).build()
                        : ApplyActivityUpgradeResponse.newBuilder().setResult(can ? 1 : 0)
                                .setChargeAmount(String.valueOf(missingYuan)).build();
            }
            case "trafficPool":
                return trafficPool(signedIn(f), intOf(f.get("page")), intOf(f.get("pageSize")));
            case "exchangeReward":
                return exchange(signedIn(f));
            case "userReward":
                return userReward(signedIn(f), intOf(f.get("page")), intOf(f.get("pageSize")));
            case "cashReward": {
                Account a = signedIn(f);
                return CashRewardResponse.newBuilder().addAllRewardItems(
                        page(a.cashRewards, intOf(f.get("page")), intOf(f.get("pageSize")))).build();
            }
            case "queryBannerBiz": {
                Account a = signedIn(f);
                QueryBannerBizResponse.Builder b = QueryBannerBizResponse.newBuilder();
                for (CashRewardItem item : a.cashRewards) {
                    if (item.getTaskId().equals(f.get("taskId"))) {
                        b.addRewardItems(item);
                    }
                }
                return b.build();
            }
            case "wallet":
                return wallet(signedIn(f), intOf(f.get("page")), intOf(f.get("pageSize")));
            case "storeList":
                return StoreListResponse.newBuilder().addAllItem(commodities).build();
            case "storeBuy":
                return storeBuy(signedIn(f), Long.parseLong(f.get("commodityId")));
            case "orderState":
                return orders(signedIn(f), f.get("orderType"), intOf(f.get("page")), intOf(f.get("pageSize")));
            case "feedback":
                return feedback(signedIn(f), f.get("content"));
            case "feedbackList": {
                Account a = signedIn(f);
                List<FeedbackItem> items = new ArrayList<>();
                for (FeedbackItem.Builder item : a.feedback) {
                    items.add(item.build());
                }
                return FeedbackListResponse.newBuilder().addAllFeedbackItem(
                        page(items, intOf(f.get("pageNo")), 10)).build();
            }
            case "feedbackDetail":
                return feedbackDetail(signedIn(f), intOf(f.get("detailId")));
            case "mailbox": {
                Account a = signedIn(f);
                int start = intOf(f.get("start"));
                int count = intOf(f.get("count"));
                List<MessageListResponse.MessageItem> list = a.messages.subList(
                        Math.min(start, a.messages.size()), Math.min(start + count, a.messages.size()));
                return MessageListResponse.newBuilder().addAllMessage(list).build();
            }
            case "flowFreeApp":
                signedIn(f);
                return FlowFreeAppResponse.newBuilder().setAppCount(flowFreeApps.size())
                        .addAllAppInfo(flowFreeApps).build();
            case "shareReward":
                return shareReward(signedIn(f));
            case "unRegister":
                return unRegister(signedIn(f), intOf(f.get("action")));
            case "update":
                return latestVersion != null ? latestVersion : UpdateResponse.getDefaultInstance();
            case "queryMasterApprentice":
                return apprentices(signedIn(f), intOf(f.get("page")), intOf(f.get("pageSize")));
            case "masterReceiveReward":
                return receiveInviteReward(signedIn(f), Long.parseLong(f.get("apprenticeId")));
            case "secureAuth":
                return secureAuth(signedIn(f), Long.parseLong(f.get("authId")));
            case "lieXiongAccessToken": {
                signedIn(f);
                String token = UUID.randomUUID().toString();
                lieXiongTokens.put(token, f.get("phone"));
                return LieXiongAccessTokenResponse.newBuilder().setAccessToken(token).build();
            }
            case "appTrunk":
            case "initialDevice":
                return PbBaseResponse.newBuilder().setCode("0").setMsg("").build();
            default:
                throw new Refused(400, "unknown command " + pid);
        }
    }

    private VerifyCodeResponse requestVerifyCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return VerifyCodeResponse.newBuilder().setSuccess(true).setResultCode(0).build();
        }
        smsCodes.put(phone, newCode());
        Account a = accounts.get(phone);
        Integer card = cards.get(phone);
        return VerifyCodeResponse.newBuilder().setSuccess(true).setResultCode(1)
                .setActiveState(a != null ? 1 : card != null ? card : 0).setReservedNumber(phone)
                .setMasterCard(a != null ? a.cardTypeName.startsWith("9") : card != null)
                .setServiceType(a != null ? a.carrier : carrierOf(phone))
                .setComboNo(a != null ? a.cardTypeName : "").build();
    }

    private LoginResponse login(String phone, String code, String bindToken) throws Refused {
        String issued = phone == null ? null : smsCodes.get(phone);
        if (issued == null || !issued.equals(code)) {
            throw new Refused(403, "wrong verify code");
        }
        smsCodes.remove(phone);
        String identity = bindToken == null ? null : pendingBinds.remove(bindToken);
        if (identity != null) {
            thirdParty.put(identity, phone);
        }
        Account a = signIn(phone);
        return LoginResponse.newBuilder().setPhoneNumber(phone).setToken(a.token).setUhid(a.uhid).build();
    }

    /**
     * One-tap login: a carrier's token names the number its gateway saw (CMCC, UNICOM); a QQ open
     * id or a WeChat code names the account bound to that QQ or WeChat user.
     */
    private QuickLoginResponse quickLogin(String type, String accessToken, String openId, String authCode)
            throws Refused {
        boolean carrier = "CMCC".equals(type) || "UNICOM".equals(type);
        String identity = type + ":" + ("WX".equals(type) ? authCode : openId);
        String phone = carrier ? CarrierGateway.redeem(accessToken) : thirdParty.get(identity);
        if (phone == null && carrier) {
            throw new Refused(403, "one-tap token not accepted");
        } else if (phone == null) {
            // code 3: the QQ/WeChat account has no phone number yet; a login with the token binds one
            Refused refused = new Refused(403, "bind a phone number");
            refused.code = "3";
            refused.bindToken = UUID.randomUUID().toString();
            pendingBinds.put(refused.bindToken, identity);
            throw refused;
        }
        Account a = signIn(phone);
        return QuickLoginResponse.newBuilder().setPhoneNumber(phone).setToken(a.token).setUhid(a.uhid)
                .setCarrier(a.carrier).setServiceType(a.carrier).setCarrierPackage(a.cardTypeName).build();
    }

    private Account signIn(String phone) {
        Account a = accounts.get(phone);
        if (a == null) {
            a = new Account();
            a.phone = phone;
            a.uhid = UUID.randomUUID().toString().replace("-", "");
            a.nickName = "User " + phone.substring(phone.length() - 4);
            a.carrier = carrierOf(phone);
            a.cardTypeName = a.carrier == 2 ? "90377658" : "5000003201100221";
            for (int i = 0; i < 3; i++) {
                a.progress.add(ProgressElementInfo.newBuilder().setApplyId(i + 1)
                        .setAmount(String.valueOf(100 * (i + 1))).setTitle("Step " + (i + 1))
                        .setLabel("Day " + (i + 1)).setStatus(i == 0 ? 1 : 0));
            }
            a.messages.add(message("Welcome", "Welcome, " + a.nickName));
            a.coins = 0;
            addCoins(a, 100, "New user coins");
            accounts.put(phone, a);
        }
        a.token = UUID.randomUUID().toString();
        return a;
    }

    private Account signedIn(Map<String, String> f) throws Refused {
        String token = f.get("token");
        for (Account a : accounts.values()) {
            if (!a.token.isEmpty() && a.token.equals(token)) {
                return a;
            }
        }
        // code 2: the app's "session failed" (its home card signs the user out on it)
        Refused refused = new Refused(401, "not signed in");
        refused.code = "2";
        refused.bindToken = "";
        throw refused;
    }

    private UploadAvatarResponse uploadAvatar(Map<String, String> f, Map<String, byte[]> parts)
            throws Refused {
        signedIn(f);
        byte[] data = parts.get("file");
        if (data == null || data.length == 0) {
            throw new Refused(400, "no picture");
        }
        String name = "avatar-" + (nextId++) + ".jpg";
        files.put(name, data);
        return UploadAvatarResponse.newBuilder().setUrl(base + "files/" + name).build();
    }

    private QueryBannerResponse banners(Map<String, String> f) {
        int type = intOf(f.get("type"));
        QueryBannerResponse.Builder b = QueryBannerResponse.newBuilder();
        for (BannerItem item : banners) {
            // type 1 is the activity centre (all banners), other types the home carousel (first)
            if (type == 1 || item.getShowIndex() == 1) {
                b.addBannerItems(item.toBuilder().setPictureUrl(base + "files/" + item.getPictureUrl()));
            }
        }
        return b.build();
    }

    private ActivityDialogResponse activityDialog(Map<String, String> f) throws Refused {
        Account a = signedIn(f);
        int day = (int) TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - a.firstSeen) + 1;
        ActivityDialogResponse.Builder b = ActivityDialogResponse.newBuilder().setDayOfDevice(day);
        if (day <= 7 && !a.claimedActivities.containsKey("msimActivity4DeviceJoinIn7Days")) {
            b.addDialogItems(app.proto.message.api.DialogItem.newBuilder()
                    .setActivityId("msimActivity4DeviceJoinIn7Days").setRewardValue("500").build());
        }
        return b.setCanJoin(b.getDialogItemsCount() > 0).setDialogsCount(b.getDialogItemsCount()).build();
    }

    private ActivityRewardResponse activityReward(Map<String, String> f) throws Refused {
        Account a = signedIn(f);
        String activityId = f.get("activityId");
        if (a.claimedActivities.containsKey(activityId)) {
            return ActivityRewardResponse.newBuilder().setResult(0).build();
        }
        a.claimedActivities.put(activityId, true);
        addReward(a, 500, "Activity reward");
        return ActivityRewardResponse.newBuilder().setResult(1).setRewardValue("500").build();
    }

    private ActivityListResponse operateData(Account a) {
        ActivityInfo.Builder info = ActivityInfo.newBuilder().setActType(1).setApplyType(1);
        int acquired = 0;
        int acquiredValue = 0;
        int available = 0;
        for (ProgressElementInfo.Builder p : a.progress) {
            info.addProgressElement(p.build());
            if (p.getStatus() == 2) {
                acquired++;
                acquiredValue += Integer.parseInt(p.getAmount());
            } else if (p.getStatus() == 1) {
                available++;
                info.setApplyId(p.getApplyId()).setAcquireAmount(p.getAmount());
            }
        }
        info.setAcquiredCount(acquired).setAvailableCount(available)
                .setAcquiredValue(String.valueOf(acquiredValue))
                .setAvailableValue(String.valueOf(available > 0 ? Integer.parseInt(info.getAcquireAmount()) : 0));
        if (info.getAcquireAmount().isEmpty()) {
            info.setAcquireAmount("0");
        }
        info.setType(1).setTypeName(a.cardTypeName).setRegisterTime(a.firstSeen)
                .setCoinCount(a.coins).setCumulativeNum(String.valueOf(acquired))
                .setLeftTraffic(String.valueOf(a.trafficKb / 1024))
                .setButtonText(available > 0 ? "Get" : "Done").setStatusText(available > 0 ? "Available" : "Received");
        ActivityListResponse.Builder list = ActivityListResponse.newBuilder();
        // a subscriber without a master card collects coins (act type 7); while a step is open
        // the home offers the coin video (dialog type 11)
        if (a.cardTypeName.startsWith("100")) {
            info.setActType(7);
            if (available > 0) {
                list.addDialog(com.protocol.api.message.DialogItem.newBuilder().setType(11)
                        .setContent("Watch a video, get " + info.getAcquireAmount() + " coins"));
            }
        }
        return list.setCardTypeName(a.cardTypeName)
                .setCancelStatus(a.cancelStatus).setUpgradeable(1).addActivityInfo(info)
                .addActivity(info).setPlcId(a.cardTypeName).setTypeName(a.cardTypeName)
                .setOrderDate(a.firstSeen).setRegisterTime(a.firstSeen).build();
    }

    private AcquireActivityResponse acquire(Account a, int applyId) throws Refused {
        for (int i = 0; i < a.progress.size(); i++) {
            ProgressElementInfo.Builder p = a.progress.get(i);
            if (p.getApplyId() == applyId) {
                if (p.getStatus() != 1) {
                    return AcquireActivityResponse.newBuilder().setResult(0).setCode(409)
                            .setMessage("step not available").build();
                }
                p.setStatus(2);
                if (i + 1 < a.progress.size()) {
                    a.progress.get(i + 1).setStatus(1);
                }
                int value = Integer.parseInt(p.getAmount());
                a.pool.add(RewardItem.newBuilder().setActivityId(1).setRewardId(nextId++)
                        .setAcquireTime(now()).setRewardValue(value).setRewardName(p.getTitle())
                        .setRewardStatus(0));
                addReward(a, value, p.getTitle());
                return AcquireActivityResponse.newBuilder().setResult(1)
                        .setActivityInfo(operateData(a).getActivityInfo(0)).build();
            }
        }
        throw new Refused(404, "no such step");
    }

    /** Rewards the account for a task done (a traffic reward and a cash reward record). */
    public synchronized void completeTask(String phone, int value, String name) {
        addReward(accounts.get(phone), value, name);
    }

    private void addReward(Account a, int value, String name) {
        a.rewards.add(0, RewardActivityInfo.newBuilder().setActivityId(1).setRewardId(nextId++)
                .setFlowValue(value).setAcquireTime(today()).setFlowName(name).build());
        a.cashRewards.add(0, CashRewardItem.newBuilder().setActivityId("1").setTaskId("task" + a.rewards.size())
                .setRewardValue(value).setTaskName(name).setTaskStatus(1).setFinishTime(today()).build());
    }

    private TrafficPoolResponse trafficPool(Account a, int page, int size) {
        List<RewardItem> items = new ArrayList<>();
        for (RewardItem.Builder r : a.pool) {
            items.add(r.build());
        }
        int[] totals = poolTotals(a);
        return TrafficPoolResponse.newBuilder().setAcquiredValue(totals[0]).setExchangedValue(totals[1])
                .setCanExchangeMinValue(100).setDailyCanExchangeDisplay("1024MB")
                .setCurExchangedDisplay(totals[1] + "MB")
                .setCurExchangedPercent(percent(totals))
                .addAllReward(page(items, page, size)).build();
    }

    /** The exchanged share of the acquired traffic, in whole percent. */
    private static String percent(int[] totals) {
        return String.valueOf(totals[0] == 0 ? 0 : 100 * totals[1] / totals[0]);
    }

    private int[] poolTotals(Account a) {
        int acquired = 0;
        int exchanged = 0;
        for (RewardItem.Builder r : a.pool) {
            acquired += r.getRewardValue();
            if (r.getRewardStatus() == 1) {
                exchanged += r.getRewardValue();
            }
        }
        return new int[]{acquired, exchanged};
    }

    private ExchangeRewardResponse exchange(Account a) {
        int amount = 0;
        for (RewardItem.Builder r : a.pool) {
            if (r.getRewardStatus() == 0) {
                r.setRewardStatus(1).setExchangeTime(now());
                amount += r.getRewardValue();
            }
        }
        a.trafficKb += amount * 1024;
        int[] totals = poolTotals(a);
        ExchangeRewardResponse.Builder b = ExchangeRewardResponse.newBuilder()
                .setAcquiredValue(totals[0]).setExchangedValue(totals[1]).setCanExchangeMinValue(100)
                .setCurExchangedDisplay(totals[1] + "MB").setCurExchangedPercent(percent(totals));
        // state 1 is a done exchange; a refused one tells why in the amount (2: too little)
        if (amount == 0) {
            b.setExchangedAmount(2).setExchangeErrorMessage("nothing to exchange").setExchangeErrSubType(1);
        } else {
            b.setExchangeState(1).setExchangedAmount(amount);
        }
        return b.build();
    }

    private UserRewardResponse userReward(Account a, int page, int size) {
        int total = 0;
        // each reward carries the totals of its month (acquire time yyyy-MM-dd)
        Map<String, Integer> months = new HashMap<>();
        for (RewardActivityInfo r : a.rewards) {
            total += r.getFlowValue();
            months.merge(r.getAcquireTime().substring(0, 7), r.getFlowValue(), Integer::sum);
        }
        List<RewardActivityInfo> rewards = new ArrayList<>();
        for (RewardActivityInfo r : page(a.rewards, page, size)) {
            int month = months.get(r.getAcquireTime().substring(0, 7));
            rewards.add(r.toBuilder().setMonthSumFlowValue(month).setMonthAvailableFlowValue(month).build());
        }
        return UserRewardResponse.newBuilder().setTotalFlow(total).setTotalReward(total)
                .addAllReward(rewards).build();
    }

    private void addCoins(Account a, int amount, String name) {
        if (amount > 0) {
            a.coins += amount;
        }
        a.coinRecords.add(0, CoinRecord.newBuilder().setId(nextId++).setCoinAmt(amount).setName(name)
                .setTime(now()).setBalanceAmt(a.coins).build());
    }

    /** Gives the account coins, as an activity of the server would (one coin record). */
    public synchronized void earnCoins(String phone, int amount, String name) {
        addCoins(accounts.get(phone), amount, name);
    }

    private WalletResponse wallet(Account a, int page, int size) {
        int today = 0;
        for (CoinRecord r : a.coinRecords) {
            if (r.getTime().startsWith(today()) && r.getCoinAmt() > 0) {
                today += r.getCoinAmt();
            }
        }
        return WalletResponse.newBuilder().setCoinBalance(a.coins).setTodayCoin(today)
                .setInfoUrl(base + "files/coins.html").addAllRecord(page(a.coinRecords, page, size)).build();
    }

    /**
     * Records that the master's invitation brought the apprentice (both numbers must have signed
     * in); the master can then receive the invitation reward for it.
     */
    public synchronized void invite(String masterPhone, String apprenticePhone) {
        Account master = accounts.get(masterPhone);
        Account apprentice = accounts.get(apprenticePhone);
        if (master == null || apprentice == null) {
            throw new IllegalArgumentException("both numbers must have an account");
        }
        master.apprentices.add(InviteRewardItem.newBuilder().setActivityId("invite").setActivityStatus(REWARD_READY)
                .setApplyTime(today()).setUnionId(apprentice.uhid).setMasterId(master.id)
                .setApprenticeId(apprentice.id)
                .setPhoneNumber(apprenticePhone.substring(0, 3) + "****" + apprenticePhone.substring(7))
                .setRewardAmount(INVITE_REWARD));
    }

    private InviteRewardResponse apprentices(Account a, int page, int size) {
        List<InviteRewardItem> items = new ArrayList<>();
        int received = 0;
        for (InviteRewardItem.Builder item : a.apprentices) {
            items.add(item.build());
            if (item.getActivityStatus() == REWARD_RECEIVED) {
                received += item.getRewardAmount();
            }
        }
        return InviteRewardResponse.newBuilder().setTotalReward(received).setApprenticeCount(items.size())
                .addAllRewardItem(page(items, page, size)).build();
    }

    private MasterReceiveRewardResponse receiveInviteReward(Account a, long apprenticeId) throws Refused {
        for (InviteRewardItem.Builder item : a.apprentices) {
            if (item.getApprenticeId() == apprenticeId) {
                if (item.getActivityStatus() != REWARD_READY) {
                    throw new Refused(409, "reward already received");
                }
                item.setActivityStatus(REWARD_RECEIVED).setReceiveTime(today());
                addReward(a, item.getRewardAmount(), "Invitation reward");
                return MasterReceiveRewardResponse.newBuilder().setActivityStatus(REWARD_RECEIVED)
                        .setRewardAmount(String.valueOf(item.getRewardAmount())).build();
            }
        }
        throw new Refused(404, "no such apprentice");
    }

    private PbBaseResponse storeBuy(Account a, long id) throws Refused {
        for (CommodityItem c : commodities) {
            if (c.getId() == id) {
                if (a.coins < c.getCoinAmt()) {
                    throw new Refused(402, "not enough coins");
                }
                a.coins -= c.getCoinAmt();
                addCoins(a, -c.getCoinAmt(), c.getTitle());
                a.orders.add(0, OrderItem.newBuilder().setId(nextId++).setCommodityId(id)
                        .setTitle(c.getTitle()).setType("1").setFaceAmt(c.getFaceAmt())
                        .setUnitAmt(c.getUnitAmt()).setPhoneNumber(a.phone)
                        .setOrderId("o" + nextId).setTime(System.currentTimeMillis()).build());
                return PbBaseResponse.newBuilder().setCode("0").setMsg("").build();
            }
        }
        throw new Refused(404, "no such commodity");
    }

    private OrderListResponse orders(Account a, String type, int page, int size) {
        List<OrderItem> list = new ArrayList<>();
        for (OrderItem o : a.orders) {
            if (type == null || type.isEmpty() || o.getType().equals(type)) {
                list.add(o);
            }
        }
        return OrderListResponse.newBuilder().addAllOrder(page(list, page, size)).build();
    }

    private PbBaseResponse feedback(Account a, String content) throws Refused {
        if (content == null || content.trim().isEmpty()) {
            throw new Refused(400, "empty feedback");
        }
        a.feedback.add(0, FeedbackItem.newBuilder().setDetailId(nextId++).setStatus(0)
                .setFeedbackContent(content).setFeedbackDate(today()));
        return PbBaseResponse.newBuilder().setCode("0").setMsg("").build();
    }

    private FeedbackDetailInfo feedbackDetail(Account a, int detailId) throws Refused {
        for (FeedbackItem.Builder item : a.feedback) {
            if (item.getDetailId() == detailId) {
                return FeedbackDetailInfo.newBuilder().setStatus(item.getStatus())
                        .setFeedbackContent(item.getFeedbackContent()).setReplyContent(item.getReplyContent())
                        .setFeedbackDate(item.getFeedbackDate()).setReplyDate(item.getReplyDate()).build();
            }
        }
        throw new Refused(404, "no such feedback");
    }

    private ShareRewardResponse shareReward(Account a) {
        String day = today();
        if (day.equals(a.shareDay)) {
            return ShareRewardResponse.newBuilder().setStatus(0).build();
        }
        a.shareDay = day;
        addReward(a, 100, "Share reward");
        return ShareRewardResponse.newBuilder().setStatus(1)
                .setNumberTail(a.phone.substring(a.phone.length() - 4)).setRewardTime(day).build();
    }

    private UnRegisterResponse unRegister(Account a, int action) {
        // 3 takes a waiting unregistration back; other actions only ask for the state
        if (action == 3) {
            a.cancelStatus = 0;
        }
        return UnRegisterResponse.newBuilder().setResultCode(1).setCancelStatus(a.cancelStatus).build();
    }

    private AuthDetail secureAuth(Account a, long authId) throws Refused {
        for (BannerItem banner : banners) {
            if (banner.getAuthId() == authId) {
                return AuthDetail.newBuilder().setName(banner.getTitle())
                        .setContent("Share your phone number " + a.phone.substring(0, 3) + "****")
                        .addBizAuthItem(AuthItem.newBuilder().setName("phone number").build()).build();
            }
        }
        throw new Refused(404, "no such partner");
    }

    private synchronized String config() {
        StringBuilder sb = new StringBuilder("{\"config\":{\"ts\":").append(configTs);
        for (Map.Entry<String, String> e : onlineConfig.entrySet()) {
            sb.append(",\"").append(e.getKey()).append("\":").append(e.getValue());
        }
        return sb.append("}}").toString();
    }

    private synchronized String lieXiongAuthorize(Map<String, String> f) throws Refused {
        if (f.get("appId") == null || f.get("appId").isEmpty()) {
            throw new Refused(400, "no appId");
        }
        String token = UUID.randomUUID().toString();
        lieXiongTokens.put(token, "");
        return "{\"accessToken\":\"" + token + "\",\"expiresIn\":\"7200\"}";
    }

    private synchronized String lieXiongLogin(String authorization, Map<String, String> f) throws Refused {
        if (authorization == null || !lieXiongTokens.containsKey(authorization)) {
            throw new Refused(401, "bad authorization");
        }
        String phone = f.get("phone");
        return "{\"token\":\"" + UUID.randomUUID() + "\",\"expiresIn\":\"7200\",\"_partnerOpenId\":\"open-"
                + (phone == null ? "" : Integer.toHexString(phone.hashCode())) + "\"}";
    }

    private synchronized byte[] file(String name) throws Refused {
        byte[] data = files.get(name);
        if (data == null) {
            throw new Refused(404, "no such file");
        }
        return data;
    }

    // ---------------------------------------------------------------------------------------------

    private static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) {
            size = all.size();
        }
        int from = Math.max(0, (Math.max(page, PAGE_FIRST) - PAGE_FIRST) * size);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private MessageListResponse.MessageItem message(String title, String text) {
        return MessageListResponse.MessageItem.newBuilder().setId("m" + (nextId++)).setTitle(title)
                .setMessage(text).setDate(MessageListResponse.Date.newBuilder()
                        .setTimeInMillis(System.currentTimeMillis())).build();
    }

    private String newCode() {
        return String.format(Locale.US, "%06d", random.nextInt(1000000));
    }

    /** 1 CT, 2 CU, 3 CMCC by the number's prefix. */
    private static int carrierOf(String phone) {
        if (phone.startsWith("13") || phone.startsWith("15")) {
            return 3;
        }
        if (phone.startsWith("18") || phone.startsWith("17")) {
            return 2;
        }
        return 1;
    }

    private static int intOf(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** A picture of one colour (PNG, RGB). */
    private static byte[] solidPng(int width, int height, int rgb) {
        byte[] row = new byte[1 + 3 * width];
        for (int x = 0; x < width; x++) {
            row[1 + 3 * x] = (byte) (rgb >> 16);
            row[2 + 3 * x] = (byte) (rgb >> 8);
            row[3 + 3 * x] = (byte) rgb;
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(row, 0, row.length);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        ByteBuffer header = ByteBuffer.allocate(13).putInt(width).putInt(height)
                .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        pngChunk(png, "IHDR", header.array());
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(data)) {
            raw.writeTo(z);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        pngChunk(png, "IDAT", data.toByteArray());
        pngChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(name, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String body, Map<String, String> form) throws IOException {
        if (body.isEmpty()) {
            return;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String contentType, Map<String, String> form,
                                       Map<String, byte[]> parts) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] sep = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int headStart = pos + sep.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, sep, headStart);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int nameAt = head.indexOf("name=\"");
            String name = head.substring(nameAt + 6, head.indexOf('"', nameAt + 6));
            byte[] value = new byte[Math.max(0, next - 2 - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, value, 0, value.length);
            if (head.contains("filename=")) {
                parts.put(name, value);
            } else {
                form.put(name, new String(value, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
