package c.j.a.a.a;

import android.content.Context;

/**
 * Stand-in for China Unicom's one-key login SDK (its helper, under the name the app's code uses;
 * not served). a() is the helper, b(...) sets it up, c(timeout, listener) asks for the login
 * token. The token needs the operator's gateway, which the stand-in does not have, so the answer
 * is always the failure JSON {"resultCode":"1","resultMsg":...}.
 */
public class b_2 {

    public interface ResultListener {
        void onResult(String result);
    }

    private static final b_2 INSTANCE = new b_2();

    private String appId;

    public static b_2 a() {
        return INSTANCE;
    }

    public void b(Context context, String appId, String appSecret) {
        this.appId = appId;
    }

    public void c(int timeoutMillis, ResultListener listener) {
        listener.onResult(appId == null
                ? "{\"resultCode\":\"1\",\"resultMsg\":\"not initialised\"}"
                : "{\"resultCode\":\"1\",\"resultMsg\":\"one-key login not available\"}");
    }
}
