package com.zennora.open.sec.info;

import android.text.TextUtils;
import android.util.Base64;

import com.zennora.open.sec.Tagable;
import com.zennora.open.sec.utils.Utils;
import com.zennora.open.data.log.WKLog;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class EnvInfo implements Tagable {

    private Set<Integer> hashSet = new HashSet<Integer>();
    private Integer[] hashes = new Integer[]{1721703024,
            -1879162833,
            -1106684259,
            195266379,
            -1587147696,
            -1212111608,
            1787502465,
            -654157271,
            1195961128,
            -280801925,
            -673604928,
            -408605967,
            1346643300,
            1646825573,
            -1691056393,
            1567619842,
            478747037,
            478747038,
            -1124206899,
            1075908088,
            -1494121675,
            926868380,
            926868381,
            563470434,
            1450974115,
            -1494010080,
            -668329791,
            427543540,
            -1371328044,
            -1995951403,
            -1289615217,
            -1011098046,
            -402111536,
            -982468895,
            1508062260,
            -35495253,
            -1786627301,
            945599661,
            1232281046,
            -2071850852,
            792640995,
            905723454,
            -1356870130,
            611581224,
            -712119982,
            -1011530183,
            748193715,
            1152831946,
            1378052007,
            2112889422,
            2133648852,
            1858579848,
            -611011656,
            1834330975,
            -1261389620,
            2045310540,
            1918707480,
            1924143806,
            1924143807,
            1724748734,
            1441113696,
            -365152327,
            -648519616,
            -1157900042,
            1423208538,
            941843502,
            -868694347,
            -1979911976,
            967467884,
            -41899021,
            783676793,
            -2001416916,
            -1149021412,
            282387259,
            -1185358356,
            -1785532727,
            -643674886,
            255272587,
            2021988644,
            2022001685,
            -825407504,
            2052550051,
            -869145453,
            -1207221239,
            960270673,
            46010381,
            -168561604,
            1406913672,
            1006163956,
            1972119680,
            1126499958,
            -52558051,
            -2034533859,
            1936264001,
            -2110849455,
            700710710,
            1940519436,
            264487330,
            840103128,
            1747636657,
            -1654151850,
            -1654151849,
            1747867174,
            1303312120,
            -927788914,
            -1027181012,
            -535564836,
            530510486,
            -1109443267,
            -1429660392,
            -50326730,
            -2040422444,
            -838987074,
            -1677417356,
            -1677417355,
            -1496501303,
            853099912,
            853099913,
            -1496389708,
            -1496286715,
            -1156643245,
            1661003163,
            796260166,
            1560443812,
            1756918617,
            -350483249,
            1863896942,
            -1916325632,
            86068331,
            -623426957,
            -946057116,
            -1566874062,
            -1026806875,
            -1483709530};

    public EnvInfo() {
        hashSet.addAll(Arrays.asList(hashes));
    }

    private String md5(String origString) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(origString.getBytes("UTF-8"));
            byte[] bytes = md5.digest();
            int length = bytes.length;
            if (length != 16) {
                return null;
            }
            int half = length / 2;
            byte[] rst = new byte[half];
            for (int i = 0; i < half; i++) {
                rst[i] = bytes[i + (half / 2)];
            }
            return Base64.encodeToString(rst, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (NoSuchAlgorithmException e) {
            WKLog.e(e);
        } catch (UnsupportedEncodingException e) {
            WKLog.e(e);
        }
        return null;
    }

    public String onp() {
        String systemProp = Props.getSystemProp();
        if (TextUtils.isEmpty(systemProp)) {
            return "-998";
        }
        String[] arr = systemProp.split("\n");
        if (arr == null) {
            return "-998";
        }
        JSONObject envJson = new JSONObject();
        for (String prop : arr) {
            if (TextUtils.isEmpty(prop)) {
                continue;
            }
            String[] item = prop.split("\\]: \\[");
            if (item.length != 2) {
                continue;
            }
            if (TextUtils.isEmpty(item[0])) {
                continue;
            }
            String key = item[0];
            if (key.startsWith("[")) {
                key = key.substring(1);
            }
            String value = item[1];
            if (value.endsWith("]")) {
                value = value.substring(0, value.length() - 1);
            }
            int keyhashCode = key.hashCode();
            boolean known = hashSet.contains(keyhashCode);
            if (known) {
                try {
                    envJson.putOpt(Utils.getWKKey(key), md5(value));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return envJson.toString();
    }

    @Override
    public String getTag() {
        return "e";
    }

}
