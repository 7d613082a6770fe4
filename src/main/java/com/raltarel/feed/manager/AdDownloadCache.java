/*
 * Tracks app ad items by download task id and builds the strings that identify and report an ad
 * download. buildExtraJson makes the JSON key that startDownload passes to the app's download
 * manager to look up a task id. When a task exists, startDownload attaches its download info to
 * the item and stores the item under that id. get and findByPackage later read the same map from
 * the one lazily created instance. buildReportParams is static and reads only the item and channel
 * id it is given.
 */
package com.raltarel.feed.manager;

import android.text.TextUtils;

import app.common.base.Logger;

import com.raltarel.core.android.StringUtils2;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.model.AppAdItem;
import com.raltarel.feed.model.AppItem;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Keeps app ad items keyed by their download task id.
 */
public class AdDownloadCache {
    /**
     * Created on first call to getInstance and shared by every caller after that.
     */
    private static AdDownloadCache instance;
    /**
     * Keyed by download manager task id. startDownload keeps the first item stored for an id,
     * while put replaces it.
     */
    private HashMap<Long,AppAdItem> pendingItems = new HashMap<Long,AppAdItem>();

    /**
     * Uses the item's own chanId field as the channel id. startDownload passes its cid argument
     * instead, so the two strings match only when these agree.
     */
    private static String buildDesc(AppAdItem item) {
        return buildExtraJson(item.chanId,item);
    }
    /**
     * Which keys are written depends on the item. An AppItem gets only "appHid". Any other item
     * gets "md5" when its md5 is non-empty, and otherwise "cid" and "newsId". If a put throws, the
     * exception is logged and the partly filled object is still serialized, so the result is at
     * least "{}".
     */
    private static String buildExtraJson(String cid,AppAdItem item) {
        JSONObject obj = new JSONObject();
        try{
            if(item instanceof AppItem) {
                obj.put("appHid",((AppItem) item).getHid());

            } else {
                if(!TextUtils.isEmpty(item.getMd5())) {
                    obj.put("md5", item.getMd5());
                } else {
                    obj.put("cid", StringUtils2.toStringSafe(cid));
                    obj.put("newsId",StringUtils2.toStringSafe(item.getId()));
                }
            }
        }catch(Exception e) {
            Logger.error(e);
        }
        return obj.toString();
    }

    /**
     * Every value goes through StringUtils2.toStringSafe before it is put in the map. "desc" holds
     * the same kind of JSON key that is used to find the download task.
     */
    public static HashMap<String,String> buildReportParams(String channelId,AppAdItem item) {
        HashMap<String,String> reportParam = new HashMap<String,String>();

        reportParam.put("desc",buildDesc(item));

        reportParam.put("callerType", StringUtils2.toStringSafe(channelId));
        reportParam.put("icon",StringUtils2.toStringSafe(item.getIcon()));
        reportParam.put("sid",StringUtils2.toStringSafe(item.getAdsId()));
        reportParam.put("pkg",StringUtils2.toStringSafe(item.getPkg()));
        reportParam.put("source",StringUtils2.toStringSafe(item.getSource()));
        reportParam.put("clickPos", StringUtils2.toStringSafe(item.getClickPos()));
        return  reportParam;
    }

    /**
     * Lazy creation with no lock; the first caller creates the instance.
     */
    public static AdDownloadCache getInstance() {
        if(instance == null) {
            instance = new AdDownloadCache();
        }
        return instance;
    }

    public AppAdItem get(long params) {
        return pendingItems.get(params);
    }

    /**
     * Linear scan over all pending items. packageName is the receiver of equals, so a null
     * argument throws. If several items share a package, the one returned depends on HashMap
     * iteration order.
     */
    public AppAdItem findByPackage(String packageName) {

        for(Map.Entry<Long,AppAdItem> item : pendingItems.entrySet()) {
            AppAdItem adItem = item.getValue();
            if(packageName.equals(adItem.getPkg()))
                return adItem;
        }
        return null;
    }


    public void startDownload(String cid,AppAdItem item) {
        // With no download URL there is nothing to look up, so the item is not tracked.
        if(TextUtils.isEmpty(item.getDownloadUrl()))
            return;

        try {
            // The task is found through the JSON built from cid and the item; -1 means the
            // download manager has no matching task.
            long taskId = FeedApp.getSingleton().getDownloadManager().queryDownloadId(buildExtraJson(cid, item));
            if (taskId != -1) {
                item.setDownloadInfo(FeedApp.getSingleton().getDownloadManager().getDownloadInfo(taskId));

                // If the id is already mapped, the new item still receives the download info but
                // the earlier item stays in the map.
                if (!pendingItems.containsKey(taskId))
                    pendingItems.put(taskId, item);
            }
        }catch(Exception e) {
            // Failures from the download manager are logged and the item is left untracked.
            Logger.error(e);
        }
    }

    /**
     * Stores or replaces the item for this id without the URL or task lookup that startDownload
     * does.
     */
    public void put(long id,AppAdItem item) {
        pendingItems.put(id,item);
    }
}
