package c.k.a;

import android.app.Notification;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Stand-in for the app-icon badge library (under the name the app's code uses; not served).
 * a(notification, count) sets the badge count: on MIUI through the notification's
 * extraNotification.setMessageCount, as that system reads it; b() clears it.
 */
public class b_2 {

    private static int count;

    public static void a(Notification notification, int number) {
        count = Math.max(0, number);
        if (notification == null) {
            return;
        }
        try {
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extra = field.get(notification);
            Method setCount = extra.getClass().getDeclaredMethod("setMessageCount", int.class);
            setCount.invoke(extra, count);
        } catch (Exception e) {
            // not MIUI: nothing else shows the count
        }
    }

    public static void b() {
        count = 0;
    }
}
