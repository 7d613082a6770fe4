/*
 * Builds a JSON string that maps short SDK names to their versions, reading each version through
 * reflection from a static getVersion method on the named class, and caches the first non-null
 * result. setSdkNameMap must be called before getAllVersion; while the map is null nothing is
 * cached, so a later call builds again.
 */
package com.zennora.openapi.common;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class SdkVersionManager {
    /**
     * Keeps the first non-null JSON built, and setSdkNameMap does not reset it, so a map set after
     * a successful build has no effect.
     */
    private String cachedAllVersion;
    private Map<String, String> sdkNameMap;

    public String getAllVersion() {
        if (cachedAllVersion != null){
            return cachedAllVersion;
        }

        cachedAllVersion = buildVersionJson();
        return cachedAllVersion;
    }

    private String buildVersionJson() {
        if (this.sdkNameMap == null) {
            return null;
        }
        String result = null;
        try{
            Set<Map.Entry<String, String>> es = this.sdkNameMap.entrySet();
            JSONObject json = new JSONObject();
            for (Map.Entry<String, String> e : es) {
                String cLassName = e.getKey();
                String shortName = e.getValue();
                String version = readSdkVersion(cLassName);
                // An entry whose class cannot be loaded (readSdkVersion returns null) is left out,
                // while a class that loads but cannot report a version appears with "0".
                if (shortName != null && version != null) {
                    json.putOpt(shortName, version);
                }
            }
            result = json.toString();
        }catch (Throwable e){

        }
        // Any throwable during the loop makes the whole result null rather than a partial JSON,
        // and that null is not cached.
        return result;
    }


    public void setSdkNameMap(Map<String, String> sdkNameMap) {
        this.sdkNameMap = sdkNameMap;
    }

    private static String readSdkVersion(String className) {
        Class clazz = null;
        String result = null;
        try {
            clazz = Class.forName(className);
        } catch (Throwable e) {
            return null;
        }
        if (clazz != null) {
            try {
                // A missing method, or one that throws or is not static, ends in the catch below,
                // so the SDK is reported as "0".
                Method method = clazz.getDeclaredMethod("getVersion");
                if (method == null) {
                    return "0";
                }

                // 调用之前需要设置可访问
                method.setAccessible(true);
                // invoke with a null receiver works only for a static method; a non-String return
                // fails the cast, and a null return is turned into "0" below.
                result = (String) method.invoke(null);
            } catch (Throwable e) {
                return "0";
            }
        } else {
            return null;
        }
        if(result == null){
            result = "0";
        }
        return result;
    }
}
