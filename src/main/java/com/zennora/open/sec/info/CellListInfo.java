/*
 * Turns the device's cell-tower data into a JSON array string. onc first checks Global.context and
 * coarse-location permission, then picks a path by API level. Each path gets a TelephonyManager
 * from getTelephonyManager, maps each cell to a JSON object and returns the array's string. A
 * SecurityException inside a path becomes "-999", while any other Exception reaching onc becomes
 * null. No state is kept between calls: each call builds fresh objects.
 */
package com.zennora.open.sec.info;

import android.annotation.TargetApi;
import android.content.Context;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.sec.Global;
import com.zennora.open.sec.Tagable;
import com.zennora.open.sec.utils.DataUtil;
import com.zennora.open.sec.utils.VersionUtil;
import com.zennora.openapi.common.permission.PermissionUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reports visible cell towers as a JSON array; on API 18+ from getAllCellInfo, on older releases
 * from neighboring cells.
 */
public class CellListInfo implements Tagable {
	
    /**
     * Every cell gets reg and ts first, then fields for its matched subtype. A subtype none of the
     * four branches matches keeps only reg and ts, with no type or ss.
     */
    @TargetApi(18)
	private JSONObject getCellInfo(CellInfo cellInfo){
        // A null entry gives null here, and getCellListInfo18 then leaves it out of the array.
        if(cellInfo == null){
            return null;
        }
        
        // Each matched branch sets css, so after the branches it is null only for an unmatched
        // subtype, and the ss step is then skipped.
        CellSignalStrength css = null;
        
        JSONObject json = new JSONObject();
        
        DataUtil.addBoolean(json, "reg", cellInfo.isRegistered());
        DataUtil.addLong(json, "ts", cellInfo.getTimeStamp());

        if(cellInfo instanceof CellInfoGsm){
        	
        	DataUtil.addString(json, "type", "GSM");
        	
            // GSM and WCDMA write the same five lac/cid/psc/mcc/mnc keys, so only the type field
            // tells them apart.
            CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
            CellIdentityGsm cellIdentityGsm = cellInfoGsm.getCellIdentity();
            
            DataUtil.addInt(json, "lac", cellIdentityGsm.getLac());
            DataUtil.addInt(json, "cid", cellIdentityGsm.getCid());

            DataUtil.addInt(json, "psc", cellIdentityGsm.getPsc());

            DataUtil.addInt(json, "mcc", cellIdentityGsm.getMcc());
            DataUtil.addInt(json, "mnc", cellIdentityGsm.getMnc());
            
            css = cellInfoGsm.getCellSignalStrength();

        }else if(cellInfo instanceof CellInfoCdma){
        	
        	DataUtil.addString(json, "type", "CDMA");
        	
        	CellInfoCdma cellInfoCdma = (CellInfoCdma) cellInfo;
            CellIdentityCdma cellIdentityCdma = cellInfoCdma.getCellIdentity();
            
            DataUtil.addInt(json, "cdma_sysId", cellIdentityCdma.getSystemId());
            DataUtil.addInt(json, "cdma_netId", cellIdentityCdma.getNetworkId());
            DataUtil.addInt(json, "cdma_bsId", cellIdentityCdma.getBasestationId());

            // CDMA writes its signal values under its own keys here and also sets css below, so it
            // gets an ss entry too.
            CellSignalStrengthCdma cellSignalStrengthCdma = cellInfoCdma.getCellSignalStrength();
            DataUtil.addInt(json, "cdma_Dbm", cellSignalStrengthCdma.getCdmaDbm());
            DataUtil.addInt(json, "cdma_Ecio", cellSignalStrengthCdma.getCdmaEcio());
            DataUtil.addInt(json, "evdoDbm", cellSignalStrengthCdma.getEvdoDbm());
            DataUtil.addInt(json, "evdoEcio", cellSignalStrengthCdma.getEvdoEcio());
            DataUtil.addInt(json, "evdoSnr", cellSignalStrengthCdma.getEvdoSnr());

            DataUtil.addInt(json, "cdma_lat", cellIdentityCdma.getLatitude());
            // Key spelling is kept as is, since readers of this JSON match on it.
            DataUtil.addInt(json, "cmda_lng", cellIdentityCdma.getLongitude());
            
            css = cellSignalStrengthCdma;

            
        }else if(cellInfo instanceof CellInfoWcdma){
        	DataUtil.addString(json, "type", "WCDMA");
        	
            CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfo;
            CellIdentityWcdma cellIdentityWcdma = cellInfoWcdma.getCellIdentity();
            DataUtil.addInt(json, "lac", cellIdentityWcdma.getLac());
            DataUtil.addInt(json, "cid", cellIdentityWcdma.getCid());
            DataUtil.addInt(json, "psc",cellIdentityWcdma.getPsc());
            DataUtil.addInt(json, "mcc", cellIdentityWcdma.getMcc());
            DataUtil.addInt(json, "mnc", cellIdentityWcdma.getMnc());

            css = cellInfoWcdma.getCellSignalStrength();
            
        }else if (cellInfo instanceof CellInfoLte) {
        	
        	DataUtil.addString(json, "type", "LTE");

            // LTE uses tac, pci and ci where the GSM-style branches use lac, psc and cid.
            CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
            CellIdentityLte cellIdentityLte = cellInfoLte.getCellIdentity();
            
            DataUtil.addInt(json, "tac", cellIdentityLte.getTac());
            DataUtil.addInt(json, "pci", cellIdentityLte.getPci());
            DataUtil.addInt(json, "ci", cellIdentityLte.getCi());
            DataUtil.addInt(json, "mcc", cellIdentityLte.getMcc());
            DataUtil.addInt(json, "mnc", cellIdentityLte.getMnc());
            
            
            css = cellInfoLte.getCellSignalStrength();
        }
        
        
        if(css != null){
        	// Signal as "asu,dbm", e.g. "31,-85", for types that set css.
        	DataUtil.addString(json, "ss", String.format(Locale.getDefault(), "%d,%d", css.getAsuLevel(), css.getDbm()));
        }
        
        return json;
    }
	
    /**
     * Returns null when there is no TelephonyManager or getAllCellInfo gives null, and "-999" on
     * SecurityException. Other exceptions go up to onc, which returns null.
     */
    @TargetApi(18)
    private String getCellListInfo18(Context context){
        try {
            TelephonyManager tm = getTelephonyManager(context);
            
            if(tm == null){
                return null;
            }
            
            List<CellInfo> cellInfos = tm.getAllCellInfo();
            
            if(cellInfos == null){
                return null;
            }
            
            // Each element goes through getCellInfo, and only non-null results are added, so the
            // array can be shorter than the list. For example, three entries with one null give
            // two objects.
            Iterator<CellInfo> it = cellInfos.iterator();
            
            JSONArray cellArray = new JSONArray();
            while(it.hasNext()){
                CellInfo ci = it.next();
                JSONObject cell = getCellInfo(ci);
                if(cell != null){
                    cellArray.put(cell);
                }
            }
            
            // An empty cell list gives "[]", which a caller can tell apart from the null no-data
            // result.
            return cellArray.toString();
            
        }catch(SecurityException e){
        	WKLog.d(e);
            return "-999";
        }
    }
    
    /**
     * Same return rules as getCellListInfo18, built from lac, cid, psc and rssi of each
     * neighboring cell.
     */
    private String getCellListInfo5(Context context){
        try {
            TelephonyManager tm = getTelephonyManager(context);
            
            if(tm == null){
                return null;
            }
            
            // This older neighboring-cell API is called only on API 5 to 17, as chosen in onc.
            @SuppressWarnings("deprecation")
			List<NeighboringCellInfo> cellInfos = tm.getNeighboringCellInfo();
            if(cellInfos == null){
                return null;
            }
            
            JSONArray cellArray = new JSONArray();
            // Unlike the API 18 path, entries are not null-checked here, so a null entry throws
            // NullPointerException and onc turns it into null.
            for(NeighboringCellInfo cellInfo : cellInfos){
                JSONObject cellJson = new JSONObject();
                
                DataUtil.addInt(cellJson, "lac", cellInfo.getLac());
                DataUtil.addInt(cellJson, "cid", cellInfo.getCid());
                DataUtil.addInt(cellJson, "psc", cellInfo.getPsc());
                DataUtil.addInt(cellJson, "rssi", cellInfo.getRssi());
                
                cellArray.put(cellJson);
            }
            
            return cellArray.toString();
            
        }catch(SecurityException e){
        	WKLog.d(e);
            return "-999";
        }
    }
    
    /**
     * Any Exception from the lookup is swallowed and gives null, which both list paths turn into a
     * null result.
     */
    private TelephonyManager getTelephonyManager(Context context){
        try {
            return (TelephonyManager) context.getSystemService(android.content.Context.TELEPHONY_SERVICE);
        } catch (Exception e){
            // ignore
        }
        return null;
    }
    
    /**
     * Returns null without context, on error, or below API 5; returns "-999" without coarse
     * location permission.
     */
    public String onc(){
        try {
            // ret stays null when the API level is below 5, because neither branch then runs.
            String ret = null;
            
            Context context = Global.context;
            if(context == null){
                return null;
            }
            
            // 未授权粗略定位，无权获取
            boolean isLocationEnable = PermissionUtils.checkCoarseLocationPermissionGranted(context);
            // The permission check runs before any telephony call, so a denial gives "-999"
            // without touching TelephonyManager.
            if(!isLocationEnable){
                return "-999";
            }
            
            // API 18 is checked first, so the neighboring-cell path runs only on API 5 to 17.
            if(VersionUtil.versionGE(18)){
                ret = getCellListInfo18(context);
            }else if(VersionUtil.versionGE(5)){
                ret = getCellListInfo5(context);
            }
            return ret;
        } catch(Exception e) {
        	WKLog.e(e);
            return null;
        }
        
    }
	
	@Override
	public String getTag() {
		return "cs";
	}
}
