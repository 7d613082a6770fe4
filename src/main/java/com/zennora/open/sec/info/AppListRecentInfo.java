/*
 * Builds a JSON array of "firstInstallTime,packageName" strings for at most ten packages, with the
 * latest install first. ona returns that array as a string, but returns null when Global.context
 * is unset and "-999" when PermissionUtils.hasAppListPermission denies access. getTag returns
 * "app10".
 */
package com.zennora.open.sec.info;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.sec.Global;
import com.zennora.open.sec.Tagable;
import com.zennora.openapi.common.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;

public class AppListRecentInfo implements Tagable{
	
	public JSONArray getAppList(Context context){
		context.getPackageManager();
		List<PackageInfo> lst = new ArrayList<PackageInfo>();
		// The comparator returns only the sign of the long difference, so large gaps can't
		// overflow an int; a later install sorts first.
		Collections.sort(lst, new Comparator<PackageInfo>() {
			public int compare(PackageInfo p1, PackageInfo p2) {
				long diff = p2.firstInstallTime - p1.firstInstallTime;
				if(diff > 0){
					return 1;
				}else if(diff == 0){
					return 0;
				}else{
					return -1;
				}
			}
		});
		
		// count is the smaller of 10 and the list size: 4 entries give 4, and 25 entries give 10.
		int count = 10;
		if(lst.size()<10){
			count = lst.size();
		}
		
		JSONArray appArray = new JSONArray();
		for(int i=0; i<count; i++){
			PackageInfo info = lst.get(i);
			// A failure on one entry is logged and that entry is skipped.
			try {
				long install = info.firstInstallTime;
				String pkg = info.packageName;
				StringBuilder sb = new StringBuilder();
				sb.append(install).append(",").append(pkg);
				appArray.put(sb.toString());
			} catch(Throwable e){
				WKLog.d(e);
			}
		}
		
		return appArray;
	}
	
	public String ona(){
		Context context = Global.context;
		if(context == null){
			return null;
		}
		boolean isAppListEnable = PermissionUtils.hasAppListPermission(context, true);
		if(!isAppListEnable){
			return "-999";
		}
		
		JSONArray json = getAppList(context);
		return json.toString();
	}
	
	@Override
	public String getTag() {
		return "app10";
	}

}
