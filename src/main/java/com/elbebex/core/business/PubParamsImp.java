/*
 * Supplies common request parameters from a Context. The version code, version name and language
 * are read once in the constructor, the network letter is worked out on each call, and the
 * timestamp is the current time. The string getters return "" in place of null.
 */
package com.elbebex.core.business;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.elbebex.core.database.EventSp;
import com.elbebex.core.utils.CommUtil;
import com.elbebex.core.utils.NetworkUtil;

public class PubParamsImp {

    private Context mContext;

    private String netModel;

    private String verName;

    private int verCode;

    private String language;

    public PubParamsImp(Context ctx) {
        this.mContext = ctx;

        // The returned instance is not kept; only the call itself is made here.
        EventSp.getInstance(mContext);

        String packageName = mContext.getPackageName();
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(packageName, 0);
            this.verCode = info.versionCode;
            this.verName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        this.language = CommUtil.getLanguage();

    }

    public String getLanguage() {
        return this.language == null ? "" : this.language;
    }

    public String getNetModel() {
        try {
            // Maps the type 1 to "w" and 0 to "g"; any other value, or an exception, yields "".
            // The result is also stored in netModel each time.
            int netType = NetworkUtil.getNetworkType(mContext);
            if (netType == 1) {
                this.netModel = "w";
                return "w";
            } else if (netType == 0) {
                this.netModel = "g";
                return "g";
            }
            this.netModel = "";
            return "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.netModel = "";
        return "";
    }

    public long getTs() {
        return System.currentTimeMillis();
    }

    public int getVerCode() {
        return verCode;
    }

    public String getVerName() {
        return this.verName == null ? "" : this.verName;
    }

}
