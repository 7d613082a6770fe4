/*
 * Caches access points keyed by SSID and security and reports whether any cached point appears in
 * the current scan. isLinkSure asks LinkSureChecker about a point. checkLinkSure wraps and caches
 * link-sure points not yet present, while update always inserts or refreshes an
 * SgAccessPointWrapper. put, get, checkLinkSure and hasAvailableMatch lock the instance.
 */
package com.elbebex.conn.sdk.connect.query.cache;

import android.os.Build;

import com.elbebex.conn.sdk.connect.linksure.LinkSureChecker;
import com.elbebex.conn.sdk.connect.query.model.SgAccessPointWrapper;
import app.common.handler.AppContext;
import app.common.base.Logger;
import com.elbebex.conn.sdk.core.model.ApKey;
import com.elbebex.conn.sdk.core.model.WkAccessPoint;
import com.elbebex.conn.sdk.core.wifi.ApCache;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class QueryConfig {
    private static QueryConfig instance;
    private HashMap<ApKey, WkAccessPoint> cache = new HashMap();

    /**
     * Returns false below API 18, when the checker returns null, or when the isLinkSure value is
     * missing or not a Boolean, because the resulting exception is caught and logged.
     */
    private boolean isLinkSure(WkAccessPoint wkAccessPoint) {
        if (Build.VERSION.SDK_INT >= 18) {
            Map<String, Object> info = LinkSureChecker.getAccessPointInfo(wkAccessPoint.mSSID, wkAccessPoint.mBSSID, wkAccessPoint.mCapabilities);
            if (info != null) {
                try {
                    return ((Boolean) info.get("isLinkSure")).booleanValue();
                } catch (Exception e) {
                    Logger.e(e);
                }
            }
        }
        return false;
    }

    /**
     * A wrapper is keyed by the security of the point it wraps. get builds its key from the
     * queried point's mSSID and mSecurity, so an entry is found only when the ssid passed here
     * agrees with them.
     */
    public void put(String ssid, WkAccessPoint wkAccessPoint) {
        synchronized (this) {
            if (wkAccessPoint instanceof SgAccessPointWrapper) {
                this.cache.put(new ApKey(ssid, ((SgAccessPointWrapper) wkAccessPoint).getAccessPoint().mSecurity), wkAccessPoint);
            } else {
                this.cache.put(new ApKey(ssid, wkAccessPoint.mSecurity), wkAccessPoint);
            }
        }
    }

    public boolean checkLinkSure(WkAccessPoint wkAccessPoint) {
        synchronized (this) {
            boolean isLinkSure = isLinkSure(wkAccessPoint);
            // Only a link-sure point with no existing entry is added; an entry already cached,
            // wrapped or not, is left unchanged.
            if (isLinkSure && !this.cache.containsKey(new ApKey(wkAccessPoint.mSSID, wkAccessPoint.mSecurity))) {
                getInstance().put(wkAccessPoint.mSSID, new SgAccessPointWrapper(wkAccessPoint));
            }
            return isLinkSure;
        }
    }

    /**
     * Handles three cases: with no entry it adds a new wrapper; an existing wrapper is refreshed
     * from the point and stored again; and a plain cached point is replaced by a new wrapper.
     */
    public void update(WkAccessPoint wkAccessPoint) {
        if (getInstance().get(wkAccessPoint) == null) {
            getInstance().put(wkAccessPoint.mSSID, new SgAccessPointWrapper(wkAccessPoint));
        } else if (getInstance().get(wkAccessPoint) instanceof SgAccessPointWrapper) {
            SgAccessPointWrapper sgAccessPointWrapper = (SgAccessPointWrapper) getInstance().get(wkAccessPoint);
            sgAccessPointWrapper.update(wkAccessPoint);
            getInstance().put(wkAccessPoint.mSSID, sgAccessPointWrapper);
        } else {
            getInstance().put(wkAccessPoint.mSSID, new SgAccessPointWrapper(wkAccessPoint));
        }
    }

    /**
     * Returns false when the cache is empty or the scan result is null or empty. Otherwise it
     * compares each cached point with each scanned one until the first pair with equal non-null
     * SSID and equal security, then leaves both loops through the label.
     */
    public boolean hasAvailableMatch() {
        boolean found = false;
        synchronized (this) {
            if (!this.cache.isEmpty()) {
                List scanned = ApCache.getAccessPoints(AppContext.getContext());
                Collection values = this.cache.values();
                if (!(scanned == null || scanned.isEmpty() || values.isEmpty())) {
                    Iterator it = values.iterator();
                    loop0:
                    while (it.hasNext()) {
                        WkAccessPoint cachedAp = (WkAccessPoint) it.next();
                        Iterator scannedIt = scanned.iterator();
                        while (scannedIt.hasNext()) {
                            WkAccessPoint scannedAp = (WkAccessPoint) scannedIt.next();
                            if (cachedAp != null && scannedAp != null && cachedAp.mSSID != null && cachedAp.mSSID.equals(scannedAp.mSSID) && cachedAp.mSecurity == scannedAp.mSecurity) {
                                found = true;
                                break loop0;
                            }
                        }
                    }
                }
            }
        }
        return found;
    }

    public WkAccessPoint get(WkAccessPoint wkAccessPoint) {
        WkAccessPoint cachedAp;
        synchronized (this) {
            cachedAp = this.cache.get(new ApKey(wkAccessPoint.mSSID, wkAccessPoint.mSecurity));
        }
        return cachedAp;
    }

    public static QueryConfig getInstance() {
        if (instance == null) {
            instance = new QueryConfig();
        }
        return instance;
    }
}
