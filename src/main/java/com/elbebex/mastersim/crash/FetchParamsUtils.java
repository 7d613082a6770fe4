/*
 * Helpers for crash and parameter reporting: filling BuildInfo from android.os.Build, finding the
 * crash directory CrashReader uses, reporting CPU ABIs as an analytics event, and turning a
 * parameter map into encrypted text. Several methods just forward to WkSecretKeyNativeNew, which
 * also supplies the byte transforms behind encodeText and decodeText. Encryption goes from map to
 * JSON, then UTF-8 Base64, then space padding to a multiple of 16 characters, then AES in CBC mode
 * without padding; any failure gives null. The test methods log their results.
 */
package com.elbebex.mastersim.crash;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import c.a.a.f_2;

import com.elbebex.core.WkSecretKeyNativeNew;
import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.tools.Loge;
import com.zennora.data.open.WKData;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class FetchParamsUtils {

    /**
     * Returns "" when the input is null or the native call returns null; otherwise it decodes the
     * bytes with the platform default charset.
     */
    public static String decodeText(byte[] decodeTxt) {
        if (decodeTxt != null) {
            final byte[] decryText = WkSecretKeyNativeNew.s17(decodeTxt, true, MainApplication.getAppContext());
            if (decryText != null) {
                return new String(decryText);
            }
        }
        return "";
    }

    /**
     * Feeds a fresh 32-letter random string to the native transform and returns its result, or
     * null when that string is empty.
     */
    public static byte[] encodeText() {
        final byte[] enctxt;
        final String enc = genRomText();
        Loge.d("@@@", "org text:" + enc);
        if (!TextUtils.isEmpty(enc)) {
            byte[] encBytes = enc.getBytes();
            enctxt = WkSecretKeyNativeNew.s16(encBytes, true, MainApplication.getAppContext());
        } else {
            enctxt = null;
        }
        return enctxt;
    }

    /**
     * Worked path: {"a":"1"} becomes JSON text, then its Base64 form, which under DEFAULT ends
     * with a newline. encryptAES then pads and encrypts that text. Any exception leaves result
     * null, and null is returned.
     */
    public static String encrypt(Map<String, String> params) {
        JSONObject obj = new JSONObject(params);
        Log.d("@@@", "encrypt:" + obj.toString());
        String txt = null;
        byte[] perTxt = null;
        String result = null;
        try {
            perTxt = Base64.encode(obj.toString().getBytes("UTF-8"), Base64.DEFAULT);
            txt = new String(perTxt, "UTF-8");
            result = encryptAES(txt, "AES_KEY_16_BYTES", "AES_IV_16_BYTES_");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(result)) {
            try {
                JSONObject wrongObj = new JSONObject();
                wrongObj.put("txt", txt);
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * Returns null when any argument is empty or the cipher fails. The key must be 16, 24 or 32
     * bytes and the IV 16 bytes, or init throws and null is returned. NoPadding needs whole
     * 16-byte blocks, which padString supplies; Base64 text is ASCII, so its character count
     * matches its byte count.
     */
    public static String encryptAES(String data, String key, String iv) {
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(key) || TextUtils.isEmpty(iv)) {
            return null;
        }
        IvParameterSpec spec = new IvParameterSpec(iv.getBytes());
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, spec);
            byte[] encrypted = cipher.doFinal(padString(data).getBytes());
            String strHex = f_2.c(encrypted);
            return strHex;
        } catch (Exception e) {
            Loge.e(e.getMessage());
        }

        return null;
    }

    private static String genRomText() {
        String newRandomString = "";
        int i = 0;
        while (i < 32) {
            // Math.random()*26 lies in [0,26), so adding 97 and truncating gives codes 97 to 122,
            // the letters a to z; for example, 0.5 gives 13+97=110, which is 'n'.
            newRandomString = newRandomString + ((char) ((int) ((Math.random() * 26.0d) + 97.0d)));
            i++;
        }
        return newRandomString;
    }

    private static String getAbisInfo() {
        // SUPPORTED_ABIS exists from API 21. Older devices only have CPU_ABI and CPU_ABI2, and the
        // second is appended only when it is non-empty.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String[] abis = Build.SUPPORTED_ABIS;
            return TextUtils.join(",", abis);
        } else {
            String abi0 = Build.CPU_ABI;
            String abi1 = Build.CPU_ABI2;
            if (TextUtils.isEmpty(abi1)) {
                return abi0;
            } else {
                return abi0 + "," + abi1;
            }
        }
    }

    public static String getAppid() {
        return WkSecretKeyNativeNew.getAppId();
    }

    public static void getBuildInfo(Context context, BuildInfo info) {
        info.mDevice = Build.DEVICE;
        info.mBuildDisplay = Build.DISPLAY;
        info.mBuildType = Build.TYPE;
        info.mModel = Build.MODEL;
        info.mProduct = Build.PRODUCT;
        info.mSdk_int = Build.VERSION.SDK_INT;
        info.mFirmware = Build.VERSION.RELEASE;
        info.mBuildIncremental = Build.VERSION.INCREMENTAL;
        info.mBoard = Build.BOARD;
        info.mBuildFingerprint = Build.FINGERPRINT;
        info.mKernel = "";
        info.mBaseBand = "unknown";
        info.mManufacture = Build.MANUFACTURER;
    }

    public static String getCrashFileSavePath(Context context) {
        // Prefers the app-specific external "wkcrash" directory. When that is null or missing, it
        // falls back to "wkcrash" under internal files and creates it.
        File filesDir = context.getExternalFilesDir("wkcrash");
        if (filesDir == null || !filesDir.exists()) {
            filesDir = new File(context.getFilesDir(), "wkcrash");
            if (!filesDir.exists()) {
                filesDir.mkdirs();
            }

        }
        if (filesDir != null) {
            return filesDir.toString();
        }
        return "";
    }

    public static HashMap<String, String> getParamMap(String urlPath) {    //获取公参
        return WkSecretKeyNativeNew.getPubParams();
    }

    private static String padString(String source) {
        char paddingChar = ' ';
        int size = 16;
        // Always appends at least one space. Length 20 gives x 4 and 12 spaces, reaching 32;
        // length 32 gives x 0 and a full 16 spaces, reaching 48.
        int x = source.length() % size;
        int padLength = size - x;

        for (int i = 0; i < padLength; i++) {
            source += paddingChar;
        }

        return source;
    }

    public static void reportCPUsInfo() {
        String abis = getAbisInfo();
        Loge.d("@@@", "abis:" + abis);
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("abistype", abis);
        WKData.onEvent("cpu_abis", param);
    }

    public static HashMap<String, String> signParScmd(HashMap<String, String> src) {
        return WkSecretKeyNativeNew.signParScmd(src);
    }

    public static void testCrash() {
        Loge.d("@@@", "crash begin.");
        Loge.d("@@@", "crash end.");
    }

    public static void testPublicparams() {
        HashMap<String, String> par = WkSecretKeyNativeNew.getPubParams();
        Loge.d("@@@", "publicparams:" + par.toString());
        Loge.d("@@@", "dhid:" + WkSecretKeyNativeNew.getDhid());
        Loge.d("@@@", "uhid:" + WkSecretKeyNativeNew.getUhid());
        Loge.d("@@@", "signParScmd:" + WkSecretKeyNativeNew.signParScmd(par).toString());
    }

    public static void testSoInterface() {
        byte[] encBytes = encodeText();
        if (encBytes != null) {
            Loge.d("@@@", "enc succ,len:" + encBytes.length);

        } else {
            Loge.d("@@@", "enc failed.");
        }

        String decodestr = decodeText(encBytes);
        Loge.d("@@@", "dec text ,len:" + (decodestr == null ? 0 : decodestr.length()));

    }


}
