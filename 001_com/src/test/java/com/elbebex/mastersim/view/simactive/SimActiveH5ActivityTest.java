package com.elbebex.mastersim.view.simactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The activation page that Navigator.toSimActiveH5 opens comes up through the app's injector.
 * Pending: joins src/test/java together with the screens' DI knot.
 */
@RunWith(RobolectricTestRunner.class)
public class SimActiveH5ActivityTest {

    @Test
    public void opensThroughTheInjector() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimActiveH5Activity.class);
        intent.setData(Uri.parse("http://127.0.0.1/active.html"));
        SimActiveH5Activity activity = Robolectric.buildActivity(SimActiveH5Activity.class, intent).setup().get();
        assertNotNull(activity.presenter);
        assertEquals(activity.getString(com.elbebex.mastersim.R.string.sim_active_go_login),
                activity.toolbarTitleMore.getText().toString());
    }
}
