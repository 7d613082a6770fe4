/*
 * Flags installed packages as risky from three sources: String.hashCode values in a built-in list,
 * package-name segments holding certain substrings, and the blacklist in Global.serverConfig. Each
 * hit is written to a JSON array as "install,pkg". addedRiskPkgSet keeps a package from being
 * written twice across the sources. ona clears that set before each run and is synchronized
 * because the set is shared instance state. ona returns null when there is no context and "-999"
 * when the app-list permission is denied.
 */
package com.zennora.open.sec.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.sec.Global;
import com.zennora.open.sec.ServerConfig;
import com.zennora.open.sec.Tagable;
import com.zennora.openapi.common.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public class AppRiskListInfo implements Tagable{
	
	/**
	 * Holds String.hashCode values, compared against pkg.hashCode(); built once per instance when
	 * fields are initialised.
	 */
	private List<Integer> defaultRiskList = getDefaultRiskList();
	
	/**
	 * 去重
	 */
	private Set<String> addedRiskPkgSet = new HashSet<String>();
	
	/**
	 * A hash match returns early whether or not the package was new, so the substring check runs
	 * only for packages whose hash is not listed.
	 */
	private void addIfMatchSuspicious(JSONArray appArray, long install, String pkg){
		if(defaultRiskList.contains(pkg.hashCode())){
			if(!addedRiskPkgSet.contains(pkg)){
				StringBuilder sb = new StringBuilder();
				sb.append(install).append(",").append(pkg);
				appArray.put(sb.toString());
				addedRiskPkgSet.add(pkg);
			}
			return;
		}
		
        // The regex "\\." is needed because a bare "." matches any character. For example,
        // "com.lianxin.app" splits into com, lianxin and app, and the second segment matches.
        String[] items = pkg.split("\\.");
        if(items != null){
	        for(String it : items){
	            // Checks each dot-separated segment for a substring; this path also records pkg
	            // in addedRiskPkgSet.
	            if(-1 != it.indexOf("lianxin") || -1 != it.indexOf("zhangxin")){
	            	StringBuilder sb = new StringBuilder();
	    			sb.append(install).append(",").append(pkg);
	    			appArray.put(sb.toString());
	    			addedRiskPkgSet.add(pkg);
	    			return;
	            }
	        }
        }
	}
	
	
	/**
	 * Arrays.asList returns a fixed-size list; contains boxes the int hash and scans the list
	 * linearly.
	 */
	private List<Integer> getDefaultRiskList(){
		return Arrays.asList(999143139,368134864,1193156447,-1125613734,-380707938,392740714,-31741349,
				-1951708256,-1188602343,-489507468,-1943337761,-1119067806,2145133928,-956116943,
				-1733801106,-2024139878,33544064,203703713,1806694228,824784751,1748837664,
				2124627140,318403787,-457420585,-1940978154,551644887,200148272,1528180101,
				552118301,1902476723,-1236577056,1539320989,2118287807,2118317598,2118347389,
				2118377180,-259150809,-259121018,-259091227,-259061436,-259031645,-973170836,
				-973170834,-973170833,-973170824,-103524485,-103524484,-103524483,-103524437,
				-1906102712,1488572033,-1136949568,-77794961,-556874261,1054292164,-1676681176,
				-437508799,1710029988,2082168,1883214090,796030656,-1989641450,1435305539,
				-104537797,-1604260646,-1735064046,1121140481,179508586,984137006,-1783647388,
				694562810,179508554,1214389266,-1830123097,606357656,-1805772501,1130811671,
				-1422537285,784613940,1863562731,-1397314827,1269568871,827567211,1162244769,
				1941455526,-1103528626,607397694,154383246,469501102,824471618,1000718537,
				1827031174,682760835,396063430,1622224595,-1240156418,1457873592,1432342970,
				390863844,1224777010,1996581991,1066362876,732435957,-916359902,1426131096,
				573562032,1085001984,1705092952,64053257,896967340,-1292026792,621327736,-764422520,
				-1760820986,1863563447,-697428932,-1572735038,1561588702,244979455,1729836351,2085039660,-521205719,1731655371,1088724058,
				-17392057,1868319326,-117259616,1863563472,1863563074,1153015155,1535639825,
				-28986024,-343667837,1251862886,328324975,1982393287,-1863203757);
	}
	
	public JSONArray getAppList(Context context){
		context.getPackageManager();
		List<PackageInfo> lst = new ArrayList<PackageInfo>();
		
		JSONArray appArray = new JSONArray();
		
		// 包名map
		Map<String, Long> nameMap = new HashMap<String, Long>();
		
		// nameMap records every package's install time so the blacklist pass can look it up by
		// exact name.
		for(PackageInfo info : lst){
			try {
				long install = info.firstInstallTime;
				String pkg = info.packageName;
				nameMap.put(pkg, install);
				
				addIfMatchSuspicious(appArray, install, pkg);
			} catch(Throwable e){
				WKLog.d(e);
			}
		}
		
		// riskPkgs stays null unless serverConfig and its blackList are both present, and in that
		// case the blacklist pass is skipped.
		List<String> riskPkgs = null;
		ServerConfig serverConfig = Global.serverConfig;
		if(serverConfig != null){
			List<String> serverBlackList = serverConfig.blackList;
			if(serverBlackList != null){
				riskPkgs = serverBlackList;
			}
		}
		
		if(riskPkgs != null && riskPkgs.size() != 0){
			for(String pkgCode : riskPkgs){
				if(TextUtils.isEmpty(pkgCode)){
					continue;
				}

				// Trimming lets " com.x " match the package "com.x".
				pkgCode = pkgCode.trim();

				if(nameMap.containsKey(pkgCode)){
					// Skips packages already added by the hash or substring path.
					if(!addedRiskPkgSet.contains(pkgCode)){
						StringBuilder sb = new StringBuilder();
						sb.append(nameMap.get(pkgCode)).append(",").append(pkgCode);
						appArray.put(sb.toString());
						addedRiskPkgSet.add(pkgCode);
					}
				}
			}
		}
		
		return appArray;
	}
	
	public synchronized String ona(){
		Context context = Global.context;
		if(context == null){
			return null;
		}
		boolean isAppListEnable = PermissionUtils.hasAppListPermission(context, true);
		if(!isAppListEnable){
			return "-999";
		}
		
		// 清理多次调用的缓存
		addedRiskPkgSet.clear();
		
		JSONArray json = getAppList(context);
		return json.toString();
	}

	@Override
	public String getTag() {
		return "appr";
	}

}
