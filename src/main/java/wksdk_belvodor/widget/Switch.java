package wksdk_belvodor.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The on/off switch of the Wi-Fi connect settings page.
 */
public class Switch extends android.widget.Switch {
    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
