package com.elbebex.conn.sdk.nearby;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.common.handler.AppContext;
import com.zennora.open.config.ConfigSDKTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NearbyApConfigTest {

    private static void pushAutoQuery(boolean on) throws Exception {
        JSONObject config = new JSONObject().put("wksdk_nearbyappop", new JSONObject().put("autoquery", on));
        ConfigSDKTest.push(config.put("sign", ConfigSDKTest.sign(config)));
    }

    @Test
    public void aPushedNearbyConfigIsUsedAtOnce() throws Exception {
        ConfigSDKTest.startConfigSdk();
        AppContext.getInstance().init(RuntimeEnvironment.getApplication(), "test");
        assertFalse(NearbyApConfig.getInstance().autoQuery);
        try {
            pushAutoQuery(true);
            assertTrue(NearbyApConfig.getInstance().autoQuery);
        } finally {
            pushAutoQuery(false);
        }
    }
}
