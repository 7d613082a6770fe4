/*
 * Lazily creates one shared engine that posts protobuf-wrapped requests on a ThreadManager thread
 * and reports each outcome to a callback as a status code plus server bytes. Params go through
 * NEPBUtils.getRequest, then NEHttp.post, then NEPBUtils.getResponse. NEHttp reports network
 * errors through netErrCallback, which passes them on to the registered OnEventListener.
 */
package com.elbebex.core.network;

import android.text.TextUtils;

import com.elbebex.core.network.utils.NECallback;
import com.elbebex.core.network.utils.NEPBUtils;

public class NetEngine {
    private static NetEngine sInstance;
    private OnEventListener mEventListener;

    public static NetEngine getInstance() {
        if (null == sInstance) {
            sInstance = new NetEngine();
        }
        return sInstance;
    }

    public void setOnEventListener(OnEventListener l) {
        mEventListener = l;
    }

    public void httpPost(final String urlPrefix, final String params, final byte[] stuff, final NECallback callback) {
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                // Status stays 0 when params are empty or the built request is empty, becomes 1 on
                // a successful response, 10 on an empty reply and 30 when parsing throws.
                int ret = 0;
                byte[] data = null;

                try {
                    if (!TextUtils.isEmpty(params)) {
                        byte[] reqData = NEPBUtils.getRequest("a", params, stuff);
                        if (reqData != null && reqData.length > 0) {
                            byte[] postData = NEHttp.post(urlPrefix, reqData, netErrCallback);
                            if (postData != null && postData.length > 0) {
                                NEPBResponse response = null;
                                try {
                                    response = NEPBUtils.getResponse(postData);
                                    if (response.isSuccess()) {
                                        ret = 1;
                                    }
                                } catch (Exception e) {
                                    ret = 30;//server data error
                                }
                                // Server bytes are handed back even when the response is not a
                                // success.
                                data = response != null ? response.getServerData() : null;
                            } else {
                                ret = 10;//connect err
                            }
                        }
                    }

                    // The callback runs on the worker thread and is skipped only if an exception
                    // escapes the outer try.
                    if (callback != null) {
                        callback.run(ret, "", data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private NECallback netErrCallback = new NECallback() {
        @Override
        public void run(int i, String s, Object o) {
            // Only calls with code 0 and an Integer payload are forwarded; the string becomes the
            // listener's url argument.
            if (i == 0 && o instanceof Integer) {
                if (mEventListener != null) {
                    mEventListener.onUploadNetErr(s, (int) o);
                }
            }
        }
    };

    public interface OnEventListener {
        void onUploadNetErr(String url, int ret);
    }
}
