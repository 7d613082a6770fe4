/*
 * Gathers info strings from Tagable sources and stores them as DBEvent rows that a SecDcMgr later
 * uploads. collectAllAsync runs a full pass on a background thread and packs every sync result
 * into one row tagged "a". collectIfChange and async callbacks instead go through
 * innerCollectIfChange, which saves one row per tag only when DiffChecker reports a change and the
 * per-tag count in SpMgr allows it. The single instance owns the DCConfig and UploadConfig that
 * setServerConfig later rewrites. Its constructor reads Global.context and other Global values, so
 * those must be set before the first getInstance call.
 */
package com.zennora.open.sec.core;

import android.app.Application;
import android.text.TextUtils;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.data.storage.WKStorageConfig;
import com.zennora.open.dcmgr.DCConfig;
import com.zennora.open.dcmgr.DCMgr;
import com.zennora.open.dcupload.DCRequest;
import com.zennora.open.dcupload.UploadConfig;
import com.zennora.open.sec.Callback;
import com.zennora.open.sec.Global;
import com.zennora.open.sec.ServerConfig;
import com.zennora.open.sec.Tagable;
import com.zennora.openapi.common.WKCommon;
import com.zennora.openapi.common.permission.PermissionUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectMgr {

    /**
     * volatile so that the double-checked getInstance hands other threads a fully built instance.
     */
    private static volatile CollectMgr ourInstance = null;

    private final DCConfig dcConfig;
    private final UploadConfig uploadConfig;
    /**
     * Null until setServerConfig is called; while it is null, ignoreable lets every tag through
     * and isDiffDisable returns false.
     */
    private ServerConfig serverConfig;

    private DCMgr dcMgr;
    private DiffChecker diffChecker;

    /**
     * Values from Global are copied into uploadConfig here, so changing those Global fields
     * afterwards does not alter it; only setServerConfig rewrites pid, url and uploadMaxDelay.
     */
    private CollectMgr() {
        DataUploader uploader = new DataUploader(DataUploader.SEC_EVENT_TYPE);

        dcConfig = new DCConfig();
        dcConfig.dbName = "wkagent_ds007.db";
        dcConfig.dbClass = DBEvent.class;
        // setServerConfig replaces this with the server's uploadFreq.
        dcConfig.uploadMaxDelay = 600000L; // 默认10分钟
        dcConfig.storeMaxCount = 5;
        // "_d" is the column of DBEvent.seq, so rows are ordered by the sequence number
        // RecordsTracer hands out rather than by time.
        dcConfig.orderBy = "_d";
        dcConfig.maxUploadCount = 20;
        dcConfig.storageConfig = new WKStorageConfig();

        uploadConfig = new UploadConfig();

        // The permission is checked once, when the singleton is built, so a permission granted
        // later does not change needImei.
        uploadConfig.needImei = PermissionUtils.checkReadPhoneStatePermissionGranted(Global.context);

        uploadConfig.context = Global.context;
        uploadConfig.appId = Global.appId;
        uploadConfig.aesKey = Global.aesKey;
        uploadConfig.md5Key = Global.md5Key;
        uploadConfig.channelId = Global.channel;
        uploadConfig.deviceId = Global.deviceId;
        uploadConfig.pid = Global.isPBEnable ? "00500104" : "00500101";
        uploadConfig.dcType = "005149";
        uploadConfig.sdkVersion = "1.4.4";
        // The suffix is trimmed and appended with no separator, so a suffix of " beta " gives
        // "1.4.4beta".
        if (!TextUtils.isEmpty(Global.versionSuffix)) {
            uploadConfig.sdkVersion = "1.4.4" + Global.versionSuffix.trim();
        }
        uploadConfig.isOpenData = false;

        // The url is derived from pid, so it must come after the pid line; setServerConfig repeats
        // the same pair in the same order.
        uploadConfig.url = DCRequest.getUrl(uploadConfig.pid, WKCommon.getInstance().isOverSea(), Global.debug, false);

        // The uploader created at the top is handed over here, so uploads of these rows go through
        // DataUploader with the "s" event type.
        dcMgr = new SecDcMgr(
                Global.context, dcConfig, uploadConfig, uploader,
                "MAX_DELAY",
                "APP_BACKGROUND",
                "PROCESS_START",
                "NETWORK_CONNECT"
        );

        // DiffChecker loads the saved hashes when it is first created, so the baseline from an
        // earlier run is in place before any collection.
        diffChecker = DiffChecker.getInstance(Global.context);
        RecordsTracer.getInstance().init(Global.context);
    }

    /**
     * The callback may run later on whatever thread the Tagable uses, and each info it delivers
     * goes through innerCollectIfChange with forAsync true, so it counts against the per-tag limit
     * and moves the baseline.
     */
    private void collectAsync(final Tagable tagable, final boolean forChange) {
        final String tag = tagable.getTag();
        Invoker.asyncInvoke(tagable, new Callback() {
            @Override
            public void onInfo(String info) {
                innerCollectIfChange(tag, info, forChange, true);
            }
        });
    }

    /**
     * Runs on the caller's thread; collectIfChange is its only caller here, so forChange is always
     * true.
     */
    private void collectSync(Tagable tagable, boolean forChange) {
        String info = Invoker.syncInvoke(tagable);
        innerCollectIfChange(tagable.getTag(), info, forChange, false);
    }

    public static CollectMgr getInstance() {
        if (ourInstance == null) {
            synchronized (CollectMgr.class) {
                if (ourInstance == null) {
                    ourInstance = new CollectMgr();
                }
            }
        }
        return ourInstance;
    }

    /**
     * forAll true skips the per-round limit, so a full pass still collects tags that have used up
     * their count; the server's disable list applies in both cases.
     */
    private boolean ignoreable(Tagable tagable, boolean forAll) {
        if (serverConfig == null) {
            return false;
        }

        String tag = tagable.getTag();

        //每轮数量超出上限的时候
        if (!forAll && SpMgr.getInstance(Global.context).isReachMaxCount(tag)) {
            return true;
        }
        //采集开关
        boolean isDisableTag = serverConfig.getDisableTags().contains(tag);
        if (isDisableTag) {
            WKLog.d("tag[%s] is DISABLED", tag);
        }
        return isDisableTag;
    }

    private boolean isDiffDisable() {
        return serverConfig == null ? false : serverConfig.diffDisable;
    }

    /**
     * Returns at once and starts a new thread on each call, so two calls can run at the same time;
     * a failure in one tag is logged and the loop moves on, and a failure to start the thread is
     * dropped silently.
     */
    public void collectAllAsync(final List<Tagable> targets) {
        try {
            Thread task = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jobj = new JSONObject();

                        for (Tagable tagable : targets) {
                            try {
                                if (ignoreable(tagable, true)) {
                                    continue;
                                }

                                // getType throws for a class that has both kinds of method; the
                                // catch below turns that into a skipped tag.
                                int type = Invoker.getType(tagable);
                                if (type == Invoker.TYPE_SYNC) {
                                    final String tag = tagable.getTag();
                                    String info = Invoker.syncInvoke(tagable);
                                    if (!TextUtils.isEmpty(info)) {
                                        try {
                                            // Sync values bypass DiffChecker and go into one JSON
                                            // object keyed by tag, for example
                                            // {"t1":"...","t2":"..."}, saved under tag "a"; empty
                                            // results are left out.
                                            jobj.put(tag, info);
                                            SpMgr.getInstance(Global.context).onePlusForTag(tag);
                                        } catch (JSONException e) {
                                            WKLog.d(e);
                                        }
                                    }
                                } else if (type == Invoker.TYPE_ASYNC) {
                                    // Async sources are not part of the "a" row: each reply is
                                    // saved later as its own row, and only if it differs from the
                                    // baseline.
                                    collectAsync(tagable, false);
                                } else {
                                    WKLog.w("#WKSec# !!!no info!!! %s", tagable.getClass());
                                }
                            } catch (Throwable e) {
                                WKLog.d(e);
                            }
                        }

                        // The "a" row is saved even when every tag was skipped, holding "{}".
                        DBEvent ds007 = new DBEvent("a", jobj.toString());

                        dcMgr.save(ds007);
                        WKLog.d("#WKSec# tag[ALL] SAVED");

                        new FullyChecker().setTodayFullyUploaded();

                        // When Snail refuses, the row waits for dcMgr's own triggers.
                        if (Snail.getInstance().canUpload(DataUploader.SEC_EVENT_TYPE)) {
                            dcMgr.triggerUploadManually();
                        }
                    } catch (Throwable e) {
                        WKLog.e(e);
                    }
                }
            });
            task.start();
        } catch (Throwable e) {
        }
    }

    /**
     * Checks run in order: the server's diff switch, then the per-tag filter, then reflection; a
     * Tagable with no matching method is dropped without a log here.
     */
    public void collectIfChange(Tagable tagable) {
        if (isDiffDisable()) {
            return;
        }

        if (ignoreable(tagable, false)) {
            return;
        }

        int type = Invoker.getType(tagable);
        if (type == Invoker.TYPE_ASYNC) {
            collectAsync(tagable, true);
        } else if (type == Invoker.TYPE_SYNC) {
            collectSync(tagable, true);
        }
    }

    public DCMgr getDcMgr() {
        return dcMgr;
    }

    /**
     * Both flag pairs seen in this class count toward the limit and move the baseline:
     * collectIfChange passes forChange true, and the full pass's async replies pass forChange
     * false with forAsync true.
     */
    public void innerCollectIfChange(String tag, String info, boolean forChange, boolean forAsync) {
        if (TextUtils.isEmpty(info)) {
            return;
        }

        if (isDiffDisable()) {
            return;
        }

        // isChanged also returns false while the tag's throttle window is still open after a
        // recent save.
        if (!diffChecker.isChanged(tag, info)) {
            return;
        }

        //每轮数量超过上限的时候
        if (SpMgr.getInstance(Global.context).isReachMaxCount(tag) && (forChange || forAsync)) {
            return;
        }

        // rawInfo keeps the unmarked text, so the baseline hash is taken without the diff field.
        final String rawInfo = info;
        // Mark records collected because of a change
        if (forChange && !TextUtils.isEmpty(info) && info.startsWith("{") && info.endsWith("}")) {
            // For example {"k":1} is saved as {"k":1,"diff":1}; text that is not a JSON object, or
            // fails to parse, is saved unmarked.
            try {
                JSONObject jobj = new JSONObject(info);
                jobj.put("diff", 1);
                info = jobj.toString();
            } catch (JSONException e) {
                WKLog.d(e, "info error");
            }
        }

        DBEvent ds007 = new DBEvent(tag, info);

        dcMgr.save(ds007);
        // When both flags are false, nothing is counted and the baseline is left alone.
        if (forAsync || forChange) {
            SpMgr.getInstance(Global.context).onePlusForTag(tag);
        }

        WKLog.d("#WKSec# tag[%s] info[%s] SAVED", tag, info.hashCode());

        // Updating the baseline after saving makes the next isChanged compare against the unmarked
        // value and start the throttle window.
        if (forAsync || forChange) {
            diffChecker.addUsedTag(tag, rawInfo, false);
        }
    }

    /**
     * Order matters: Global.isPBEnable must be set before pid and url are derived from it. Here
     * the url is built with the overseas flag, as in the constructor. A non-empty server
     * uploadUrl overrides it. A null config leaves upload settings as they were but turns off all
     * filtering.
     */
    public void setServerConfig(ServerConfig serverConfig) {
        this.serverConfig = serverConfig;

        //先更新配置文件 再使用 注意！！！
        if (serverConfig != null) {
            // pbDisable true makes isPBEnable false, which also makes DataUploader pick BytesAdder
            // over ProtoBufBytesAdder.
            Global.isPBEnable = !serverConfig.pbDisable;
            uploadConfig.pid = Global.isPBEnable ? "00500104" : "00500101";
            uploadConfig.url = DCRequest.getUrl(uploadConfig.pid, WKCommon.getInstance().isOverSea(), Global.debug, false);

            if (!TextUtils.isEmpty(serverConfig.uploadUrl)) {
                uploadConfig.url = serverConfig.uploadUrl;
            }

            // This writes into the same dcConfig object that SecDcMgr received in the constructor.
            dcConfig.uploadMaxDelay = serverConfig.uploadFreq;
        }
    }

    public void startIfNeeded(Application application) {
        dcMgr.startIfNeeded(application);
    }
}
