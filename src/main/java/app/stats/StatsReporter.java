/*
 * Reports analytics events that carry the caller's fields plus device and network details. init
 * must run first, since it creates the single instance from the application context;
 * runNetworkCheck hands a NetworkCheckTask to the shared executor, and that task later reports its
 * result through getInstance.
 */
package app.stats;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.common.base.Logger;
import com.raltarel.core.analytics.BLData;
import app.common.handler.AppContext;
import app.stats.check.NetworkCheckTask;

import java.util.HashMap;

/**
 * Sends events through BLData as f_event; getInstance returns null until init has run.
 */
public class StatsReporter {

	/**
	 * Codes that getNetworkType returns and sendEvent stores as ntype.
	 */
	public static final int NETWORK_TYPE_UNKNOWN = 0;
	public static final int NETWORK_TYPE_WIFI = 10;
	public static final int NETWORK_TYPE_MOBILE = 100;
	public static final int NETWORK_TYPE_MOBILE_2G = 102;
	public static final int NETWORK_TYPE_MOBILE_3G = 103;
	public static final int NETWORK_TYPE_MOBILE_4G = 104;
	public static final int NETWORK_TYPE_OTHER = 2;
	
	private static StatsReporter instance;
	private Context context;
	
	/**
	 * Returns 0 for a null context, no connected network, or any exception, which is logged.
	 */
	public static int getNetworkType(Context context) {
		if (context == null) {
			return NETWORK_TYPE_UNKNOWN;
		}

		try {
			ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null && info.isConnected()) {
				// connected to the internet
				if (info.getType() == ConnectivityManager.TYPE_WIFI) {
					return NETWORK_TYPE_WIFI;
				} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
					// Cases are tested in order. Example: with Android's subtype values, UMTS (3)
					// lies below EVDO_0 (5) and is not a 2G subtype, so it yields 100, while HSPA
					// (10) falls in the 3G range and yields 103.
					int subType = info.getSubtype();
					if (subType == TelephonyManager.NETWORK_TYPE_GPRS
							|| subType == TelephonyManager.NETWORK_TYPE_EDGE
							|| subType == TelephonyManager.NETWORK_TYPE_CDMA) {
						return NETWORK_TYPE_MOBILE_2G;
					} else if (subType >= TelephonyManager.NETWORK_TYPE_EVDO_0
							&& subType < TelephonyManager.NETWORK_TYPE_LTE) {
						return NETWORK_TYPE_MOBILE_3G;
					}else if (subType >= TelephonyManager.NETWORK_TYPE_LTE) {
						return NETWORK_TYPE_MOBILE_4G;
					}else {
						return NETWORK_TYPE_MOBILE;
					}
				}

				// Reached for a connection that is neither Wi-Fi nor mobile.
				return NETWORK_TYPE_OTHER;
			}
		} catch (Exception e) {
			Logger.exception("get network info exception.", e);
		}

		return NETWORK_TYPE_UNKNOWN;
	}
	
	public static StatsReporter getInstance(){
		return instance;
	}
	/**
	 * Only the first call builds the instance; later calls return it and ignore their context.
	 */
	public static StatsReporter init(Context context){
		if(instance == null){
			instance = new StatsReporter(context.getApplicationContext());
		}
		return instance;
	}
	
	private StatsReporter(Context context){
		this.context = context;
	}
	
	public void reportEvent(String sid, String tag, String name, int code) {
		sendEvent(sid, tag, name, code, null, null);
	}

	/**
	 * Every value is stored as a string: a null msg or attachData becomes "", and code is written
	 * in decimal.
	 */
	public void sendEvent(String sid, String tag, String name, int code, String msg, Object attachData){
		
		HashMap<String, String> event = new HashMap<String, String>();		
		event.put("sid",sid);
		event.put("tag", tag);
		event.put("name", name);
		event.put("code", code+"");
		event.put("msg", msg==null?"":msg);
		event.put("data", attachData!=null?attachData.toString():"");
		event.put("ntype", ""+StatsReporter.getNetworkType(this.context));
		event.put("osver",""+ Build.VERSION.SDK_INT);
		event.put("brand", Build.BRAND);
		event.put("cts", ""+System.currentTimeMillis());
		
		BLData.onEvent("f_event", event);
	}
	
	/**
	 * The task calls getInstance().reportEvent when it finishes, so the instance must exist by
	 * then.
	 */
	public void runNetworkCheck(String sid, String tag) {
		AppContext.getExecutor().execute(new NetworkCheckTask(sid, tag));
	}
}
