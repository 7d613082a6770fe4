/*
 * Holds a snapshot of device and build properties and writes it out in three shapes: into a
 * caller's string map, as a small new map, and as JSON text. Null string fields are skipped in
 * every output. putInfo and toString always write the SDK level, as a string in the map and as a
 * number in JSON. The public fields are filled from outside, for example by
 * FetchParamsUtils.getBuildInfo.
 */
package com.elbebex.mastersim.crash;

import com.elbebex.mastersim.tools.Loge;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BuildInfo {
    public String mDevice;
    public String mModel;
    public String mProduct;
    public String mBaseBand;
    public String mBoard;
    public String mFirmware;
    /**
     * Defaults to 0 when never set, and that 0 is then written out like any real level.
     */
    public int mSdk_int;
    public String mKernel;
    public String mBuildIncremental;
    public String mBuildDisplay;
    public String mBuildFingerprint;
    public String mBuildType;
    public String mSerial;
    public String mManufacture;

    /**
     * Adds entries to the given map in place, overwriting existing values under the same keys; a
     * null map throws because sdk_int is always put.
     */
    public void putInfo(HashMap<String, String> params) {
        if (mDevice != null) {
            params.put("device", mDevice);
        }
        if (mModel != null) {
            params.put("model", mModel);
        }
        if (mProduct != null) {
            params.put("product", mProduct);
        }
        if (mBoard != null) {
            params.put("board", mBoard);
        }
        if (mFirmware != null) {
            params.put("firmware", mFirmware);
        }
        params.put("sdk_int", String.valueOf(mSdk_int));

        if (mBaseBand != null) {
            params.put("baseband", mBaseBand);
        }
        if (mKernel != null) {
            params.put("kernel", mKernel);
        }
        if (mBuildIncremental != null) {
            params.put("buildIncremental", mBuildIncremental);
        }
        if (mBuildDisplay != null) {
            params.put("buildDisplay", mBuildDisplay);
        }
        if (mBuildType != null) {
            params.put("buildType", mBuildType);
        }
        if (mSerial != null) {
            params.put("serial", mSerial);
        }
        if (mManufacture != null) {
            params.put("manufacture", mManufacture);
        }
    }

    /**
     * Returns a new map with at most two entries, device and firmware, each present only when
     * non-null.
     */
    public Map<String, String> toMap() {
        HashMap<String, String> infoMap = new HashMap<String, String>();
        if (mDevice != null) {
            infoMap.put("device", mDevice);
        }

        if (mFirmware != null) {
            infoMap.put("firmware", mFirmware);
        }
        return infoMap;
    }

    /**
     * Example: with only mDevice "x" set and mSdk_int 28, the result is a JSON object with device
     * "x" and sdk_int 28. A JSONException stops the remaining puts and is logged, and whatever was
     * added so far is still returned.
     */
    @Override
    public String toString() {
        JSONObject obj = new JSONObject();
        try {
            if (mDevice != null) {
                obj.put("device", mDevice);
            }
            if (mModel != null) {
                obj.put("model", mModel);
            }
            if (mProduct != null) {
                obj.put("product", mProduct);
            }
            if (mBoard != null) {
                obj.put("board", mBoard);
            }
            if (mFirmware != null) {
                obj.put("firmware", mFirmware);
            }
            obj.put("sdk_int", mSdk_int);

            if (mBaseBand != null) {
                obj.put("baseband", mBaseBand);
            }
            if (mKernel != null) {
                obj.put("kernel", mKernel);
            }
            if (mBuildIncremental != null) {
                obj.put("buildIncremental", mBuildIncremental);
            }
            if (mBuildDisplay != null) {
                obj.put("buildDisplay", mBuildDisplay);
            }
            if (mBuildType != null) {
                obj.put("buildType", mBuildType);
            }
            if (mSerial != null) {
                obj.put("serial", mSerial);
            }
            if (mManufacture != null) {
                obj.put("manufacture", mManufacture);
            }
        } catch (JSONException e) {
            Loge.e(e.getMessage());
        }

        return obj.toString();
    }
}
