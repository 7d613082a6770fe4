package com.zennora.open.sec.info;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.sec.Global;
import com.zennora.open.sec.Tagable;
import com.zennora.open.sec.WKSec;
import com.zennora.open.sec.info.network.NetworkUtil;
import com.zennora.open.sec.utils.DataUtil;
import com.zennora.open.sec.utils.Utils;
import com.zennora.open.dcupload.utils.DeviceUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.json.JSONArray;
import org.json.JSONObject;

public class IdentityInfo implements Tagable {

    private static final String BU_SERIAL_NO = "sno";
    private static final String NATIVE_BU_SERIAL = "nbs";
    private static final String NATIVE_SERIAL = "ns";
    private static final String CID0 = "cid0";
    private static final String CID1 = "cid1";
    private static final String AID2 = "aid2";
    private static final String AID3 = "aid3";
    private static final String MAC4 = "mac4";
    private static final String MAC5 = "mac5";

    private String getBluetoothMacAddress(Context ctx) {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        String bluetoothMac = "-998";
        if(Build.VERSION.SDK_INT >= 23) {
            try {
                Field mServiceField = mBluetoothAdapter.getClass().getDeclaredField("mService");
                mServiceField.setAccessible(true);
                Object btManagerService = mServiceField.get(mBluetoothAdapter);
                if(btManagerService != null) {
                    bluetoothMac = (String)btManagerService.getClass().getMethod("getAddress", new Class[0]).invoke(btManagerService, new Object[0]);
                }
            } catch (Throwable ignored) {
            }
        } else {
            if (Utils.checkPermission(ctx, "android.permission.BLUETOOTH")) {
                bluetoothMac = mBluetoothAdapter.getAddress();
            } else {
                bluetoothMac = "-999";
            }
        }
        return bluetoothMac;
    }


    private String getCid(int index) {
        try {
            File fd = new File("/sys/block/mmcblk" + index);
            if (fd.exists() && fd.isDirectory()) {
                Process process = Runtime.getRuntime().exec("cat /sys/block/mmcblk" + index + "/device/cid");
                try {
                    InputStream inputStream = process.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    String cid = reader.readLine();
                    if (!TextUtils.isEmpty(cid)) {
                        cid = cid.trim();
                    }
                    return cid;
                } finally {
                    process.destroy();
                }
            }
        } catch (IOException e) {
            return "-998";
        }
        return null;
    }

    private String getSerialNo(Context context) {
            try {
                if (Utils.versionGE(Build.VERSION_CODES.GINGERBREAD) && Utils.versionL(Build.VERSION_CODES.O)) {
                    return Build.SERIAL;
                } else if (Utils.versionGE(Build.VERSION_CODES.O)) {
                    if (Utils.canReadPhoneState(context)) {
                        return Build.getSerial();
                    } else {
                        return "-999";
                    }
                } else {
                    return "-999";
                }
            } catch (SecurityException e) {
                WKLog.d(e);
                return "-998";
            } catch (Throwable t) {
                WKLog.d(t);
                return "-998";
            }
    }

    private String getAidFromShell() {
        try {
            Process process = Runtime.getRuntime().exec("settings get secure android_id");
            try {
                InputStream inputStream = process.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String aid = reader.readLine();
                if (!TextUtils.isEmpty(aid)) {
                    aid = aid.trim();
                }
                return aid;
            } finally {
                process.destroy();
            }
        } catch (IOException e) {
            return "-998";
        }
    }

    private String reaMac(String pathName) {
        String macStr = null;
        try {
            FileReader macFileReader = new FileReader(pathName);
            BufferedReader bufferedMacReader = null;
            try {
                bufferedMacReader = new BufferedReader(macFileReader, 1024);
                macStr = bufferedMacReader.readLine();

            } finally {
                if (macFileReader != null) {
                    try {
                        macFileReader.close();
                    } catch (Throwable ign) {

                    }
                }
                if (bufferedMacReader != null) {
                    try {
                        bufferedMacReader.close();
                    } catch (Throwable ign) {

                    }
                }
            }
        } catch (Throwable t) {
            // do nothing
        }
        return macStr;
    }

    private String getMacByFile() {
        try {
            String result = null;
            String[] paths = new String[]{
                    "/sys/class/net/wlan0/address",
                    "/sys/class/net/eth0/address",
                    "/sys/devices/virtual/net/wlan0/address",};
            for (int i = 0; i < paths.length; i++) {
                try {
                    result = reaMac(paths[i]);
                    if (result != null) {
                        return result;
                    }
                } catch (Throwable ign) {

                }
            }

            return null;
        } catch (Throwable th) {
            // do nothing
            return null;
        }
    }

    private String getMacByJavaAPI() {
        try {
            NetworkInterface netInterface = null;
            netInterface = NetworkInterface.getByName("wlan0");
            if (netInterface == null) {
                netInterface = NetworkInterface.getByName("eth0");
            }
            return null;
        } catch (Throwable th) {
            return "";
        }
    }

    private String getMacByApi(Context context) {
        return "";
    }

    private String getMacByIP() {
        return "";
    }

    private static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {
                NetworkInterface ni = en_netInterface.nextElement();
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    // 取第一个非回环的 IPv4 地址
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(":") == -1)
                        break;
                    else
                        ip = null;
                }

                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }

    public String onI() {
        Context context = Global.context;
        if (context == null)
            return null;
        try {
            JSONObject idfJo = new JSONObject();
            DataUtil.addStringWithDefault(idfJo, BU_SERIAL_NO, getSerialNo(context));
            DataUtil.addStringWithDefault(idfJo, NATIVE_BU_SERIAL, Utils.getNativeBootSerialNo());
            DataUtil.addStringWithDefault(idfJo, NATIVE_SERIAL, Utils.getNativeSerialNo());

            JSONArray msJa = SiminfoList.getSimInfoList(context);
            StringBuilder imeis = new StringBuilder();
            if(msJa != null && msJa.length() > 0){
                boolean first = true;
                for (int i = 0; i < msJa.length(); i++) {
                    JSONObject simInfoJo = (JSONObject)msJa.get(i);
                    String imei = simInfoJo.optString("imei");
                    if(!TextUtils.isEmpty(imei)){
                        if(!first){
                            imeis.append(",");
                        }
                        imeis.append(imei);
                        first = false;
                    }
                }
                if(imeis.length() > 0){
                    idfJo.putOpt("imeis", imeis.toString());
                }
            }

            idfJo.putOpt("mac", DeviceUtils.getMac(context, false));
            idfJo.putOpt("btmac", getBluetoothMacAddress(context));
            idfJo.putOpt("imsi", NetworkUtil.getIMSI(context));
            DataUtil.addStringWithDefault(idfJo, CID0, getCid(0));
            DataUtil.addStringWithDefault(idfJo, CID1, getCid(1));
            DataUtil.addStringWithDefault(idfJo, AID2, getAidFromShell());
            DataUtil.addStringWithDefault(idfJo, AID3, WKSec.getAndroidId());
            idfJo.putOpt("mac2", getMacByApi(context));
            idfJo.putOpt("mac3", getMacByFile());
            DataUtil.addStringWithDefault(idfJo, MAC4, getMacByJavaAPI());
            DataUtil.addStringWithDefault(idfJo, MAC5, getMacByIP());
            return idfJo.toString();
        }catch (Exception ex){
            WKLog.d(ex);
        }
        return "-998";
    }

    @Override
    public String getTag() {
        return "ide";
    }

}
