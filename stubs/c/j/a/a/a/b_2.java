package c.j.a.a.a;

import android.content.Context;

import com.elbebex.mastersim.standin.CarrierGateway;

/**
 * Stand-in for China Unicom's one-key login SDK (its helper, under the name the app's code uses;
 * not served). a() is the helper, b(...) sets it up, c(timeout, listener) asks for the login
 * token: from the carrier gateway stand-in (CarrierGateway) for a China Unicom SIM on mobile data,
 * {"resultCode":"0","resultData":"{\"access_token\":...}"}, otherwise the failure JSON
 * {"resultCode":"1","resultMsg":...}. It answers on a worker thread, as the SDK does.
 */
public class b_2 {

    public interface ResultListener {
        void onResult(String result);
    }

    private static final b_2 INSTANCE = new b_2();

    private String appId;
    private Context context;

    public static b_2 a() {
        return INSTANCE;
    }

    public void b(Context context, String appId, String appSecret) {
        this.appId = appId;
        this.context = context;
    }

    public void c(int timeoutMillis, ResultListener listener) {
        // like the SDK, asks the gateway on a worker thread and answers there after the round trip
        new Thread(() -> {
            CarrierGateway.roundTrip();
            String token = appId == null ? null : CarrierGateway.issue(context, "2");
            listener.onResult(appId == null
                    ? "{\"resultCode\":\"1\",\"resultMsg\":\"not initialised\"}"
                    : token == null ? "{\"resultCode\":\"1\",\"resultMsg\":\"one-key login not available\"}"
                    : "{\"resultCode\":\"0\",\"resultData\":\"{\\\"access_token\\\":\\\"" + token + "\\\"}\"}");
        }).start();
    }
}
