/*
 * Holds app records keyed by package name together with their reporting state, and converts
 * between this and a JSON text with a "tag" number and an "apps" array. Records enter only through
 * addAppInfo, which keeps the first record per package that passes isValid and drops that package
 * from remainApps, the packages still awaited. The list's tag is the hash of its record map, so it
 * follows the content. isReported compares that tag with reportTag and with reportTagList, the
 * tags of lists merged in, and mergeList copies a matching tag into reportTag.
 */
package com.zennora.open.udid.internal.appinfo;

import com.zennora.open.data.log.WKLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * App信息列表
 */
public class AppInfoList {
    /**
     * appInfo列表
     */
    public final Map<String, AppInfo> appInfoMap = new HashMap<String, AppInfo>();
    /**
     * 是否有粘性广播（默认为有）
     */
    public boolean hasStickyBroadcast = true;
    /**
     * 当前AppInfoList的上报Tag
     */
    public int reportTag;
    /**
     * 历史AppInfoList的上报Tag列表
     */
    public List<Integer> reportTagList;
    /**
     * 剩余未获取到的appInfo（通过ContentProvider）
     */
    public List<String> remainApps;
    /**
     * 解析json时出现异常
     */
    public boolean parseError;
    /**
     * sdcard文件解析异常
     */
    public boolean sdcardFileError;
    /**
     * 由于android id改变而产生的老的androidId
     */
    public String oldAndroid;

    /**
     * Records added before a failure stay in the result. Any exception, such as a missing "apps"
     * array leaving array null, is logged and sets parseError instead of propagating. A "tag"
     * absent from the text reads as 0.
     */
    public static AppInfoList parse(String jsonText, int source) {
        AppInfoList result = new AppInfoList();
        try {
            JSONObject json = new JSONObject(jsonText);
            result.reportTag = json.optInt("tag");
            JSONArray array = json.optJSONArray("apps");
            for (int i = 0; i < array.length(); i++) {
                result.addAppInfo(AppInfo.parse(array.optJSONObject(i), source));
            }
        } catch (Exception e) {
            WKLog.e(e);
            result.parseError = true;
        }
        return result;
    }

    /**
     * 添加一个appInfo
     *
     * @param appInfo
     */
    public void addAppInfo(AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        if (!appInfo.isValid()) {
            return;
        }
        // The first record for a package wins, so the order in which sources call this decides
        // which copy is kept.
        if (appInfoMap.containsKey(appInfo.packageName)) {
            return;
        }
        appInfoMap.put(appInfo.packageName, appInfo);
        if (remainApps != null) {
            remainApps.remove(appInfo.packageName);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AppInfoList)) {
            return false;
        }
        return appInfoMap.equals(((AppInfoList) obj).appInfoMap);
    }

    /**
     * 获得当前列表的tag
     *
     * @return
     */
    public int getTag() {
        return hashCode();
    }

    @Override
    public int hashCode() {
        return appInfoMap.hashCode();
    }

    /**
     * 判断当前列表是否已经完整
     *
     * @return
     */
    public boolean isCompleted() {
        // A null remainApps means no providers were recorded, and counts as incomplete.
        if (remainApps == null) {
            return false;
        }
        return remainApps.isEmpty();
    }

    /**
     * 判断当前列表是否已经上报
     *
     * @return
     */
    public boolean isReported() {
        int tag = getTag();
        // An empty map hashes to 0, the default reportTag, so an empty list counts as already
        // reported.
        if (this.reportTag == tag) {
            return true;
        }
        if (reportTagList != null && !reportTagList.isEmpty()) {
            if (reportTagList.contains(tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 合并另外一个appInfoList
     *
     * @param another
     */
    public void mergeList(AppInfoList another) {
        if (another == null) {
            return;
        }
        for (AppInfo appInfo : another.appInfoMap.values()) {
            addAppInfo(appInfo);
        }
        // 当被合并的列表是已上报的列表，更新当前列表的上报tag数据
        if (another.reportTag != 0) {
            if (reportTagList == null) {
                reportTagList = new ArrayList<Integer>();
            }
            reportTagList.add(another.reportTag);
            // 重新计算当前列表tag
            int tag = getTag();
            if (reportTagList.contains(tag)) {
                reportTag = tag;
            }
        }
    }

    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            // A zero tag is left out, and parse reads the missing key back as 0; on any exception
            // the method returns null.
            if (this.reportTag != 0) {
                json.put("tag", this.reportTag);
            }
            JSONArray array = new JSONArray();
            for (AppInfo appInfo : appInfoMap.values()) {
                array.put(appInfo.toJSONObject());
            }
            json.put("apps", array);
            return json.toString();
        } catch (Exception e) {
            WKLog.e(e);
        }
        return null;
    }
}
