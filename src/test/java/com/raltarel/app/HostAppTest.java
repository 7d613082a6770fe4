package com.raltarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.text.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.handler.AppContext;

@RunWith(RobolectricTestRunner.class)
public class HostAppTest {
    @Test
    public void dhidIsStable() {
        AppContext.getInstance().init(RuntimeEnvironment.getApplication(), "appara");
        String first = (String) new HostApp().call("getDHID");
        String again = (String) new HostApp().call("getDHID");
        assertFalse(TextUtils.isEmpty(first));
        assertEquals(first, again);
    }
}
