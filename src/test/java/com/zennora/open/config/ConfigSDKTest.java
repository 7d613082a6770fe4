package com.zennora.open.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.zennora.data.open.WKDataTest;
import com.zennora.open.config.util.Md5Util;
import com.zennora.open.config.util.MsgUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A configuration pushed by broadcast is taken (merged and saved) only when its sign matches, and
 * its listeners hear just the domains it changed.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigSDKTest {

    /** Signs as the server does: MD5 of the sign text, space padded, AES/CBC with the app key, hex. */
    public static String sign(JSONObject config) throws Exception {
        StringBuilder md5 = new StringBuilder(Md5Util.md5(MsgUtils.toSignString(config)));
        while (md5.length() % 16 != 0) {
            md5.append(' ');
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(WKDataTest.KEY.getBytes("UTF-8"), "AES"),
                new IvParameterSpec(WKDataTest.KEY.getBytes("UTF-8")));
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal(md5.toString().getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static void push(JSONObject config) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(config.toString().getBytes("UTF-8"));
        }
        Intent intent = new Intent("com.zennora.open.Config");
        intent.putExtra("push_msg", Base64.encodeToString(bytes.toByteArray(), Base64.URL_SAFE | Base64.NO_WRAP));
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The SDK may have been started in an earlier test's host: it starts again in this one. */
    public static void startConfigSdk() throws Exception {
        WKDataTest.startSdk();
        Field inited = ConfigSDK.class.getDeclaredField("isInited");
        inited.setAccessible(true);
        inited.setBoolean(null, false);
        Field store = ConfigMgr.class.getDeclaredField("ourInstance");
        store.setAccessible(true);
        store.set(null, null);
        ConfigSDK.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aSignedPushIsMergedAndSavedAndABadSignIsRefused() throws Exception {
        startConfigSdk();

        JSONObject good = new JSONObject().put("feed_cfg", new JSONObject().put("preload", 3));
        good.put("sign", sign(good));
        push(good);
        assertEquals(3, ConfigSDK.getConfig("feed_cfg").getInt("preload"));
        assertNotNull(new ConfigByLocal(RuntimeEnvironment.getApplication()).getConfig("feed_cfg"));

        JSONObject bad = new JSONObject().put("ad_cfg", new JSONObject().put("on", 1));
        bad.put("sign", sign(new JSONObject().put("ad_cfg", new JSONObject().put("on", 0))));
        push(bad);
        assertNull(ConfigSDK.getConfig("ad_cfg"));
    }

    @Test
    public void listenersHearOnlyTheDomainsAPushChanges() throws Exception {
        startConfigSdk();
        final List<String> heard = new ArrayList<>();
        ConfigSDK.ConfigUpdateListener listener = (domain, value) -> heard.add(domain);
        ConfigSDK.register(listener);
        try {
            long first = System.nanoTime();
            JSONObject both = new JSONObject().put("rule_a", new JSONObject().put("v", first))
                    .put("rule_b", new JSONObject().put("v", first));
            both.put("sign", sign(both));
            push(both);
            assertEquals(new HashSet<>(Arrays.asList("rule_a", "rule_b")), new HashSet<>(heard));

            heard.clear();
            JSONObject oneChanged = new JSONObject().put("rule_a", new JSONObject().put("v", first))
                    .put("rule_b", new JSONObject().put("v", first + 1));
            oneChanged.put("sign", sign(oneChanged));
            push(oneChanged);
            assertEquals(Arrays.asList("rule_b"), heard);
            assertEquals(first + 1, ConfigSDK.getConfig("rule_b").getLong("v"));
        } finally {
            ConfigSDK.unregister(listener);
        }
    }
}
