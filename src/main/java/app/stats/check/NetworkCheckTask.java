/*
 * Runs off the caller's thread to send one GET to a check URL and report the outcome through
 * StatsReporter under the name "network".
 */
package app.stats.check;

import com.elbebex.conn.sdk.core.common.HttpClient;
import app.common.base.Logger;
import app.stats.StatsReporter;

public class NetworkCheckTask implements Runnable {
	
	private String sid;
	private String tag;

	public NetworkCheckTask(String sid, String tag) {
		this.sid = sid;
		this.tag = tag;
	}
	
	private static int checkServer(){
		// The current time is put in the query, so each request has a different URL.
		String url = "http://check02.example/cp.a?time="+System.currentTimeMillis();
		HttpClient h = new HttpClient(url);
		h.setTimeouts(5000, 5000);
		h.setFollowRedirects(false);
		byte[] data = h.executeGet();
		
		// Results: empty or failed reply gives 0, a single '0' byte gives 1, any other body gives
		// 256.
		int code = 0;
		if (data == null || data.length == 0) {
			Logger.error("network error");
		} else if (data.length == 1 && data[0] == '0') {
			// check successfully
			Logger.info("check successfully");
			code |= 0x01;
		} else {
			code |= 0x100;
		}
		
		return code;
	}

	@Override
	public void run() {
		int code = checkServer();
		StatsReporter.getInstance().reportEvent(sid, tag, "network", code);
	}
}
