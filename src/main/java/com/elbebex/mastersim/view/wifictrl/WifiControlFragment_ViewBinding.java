/*
 * Looks up the fragment's five views in the inflated layout by id and assigns them to its fields;
 * unbind sets them all back to null. Each lookup uses findRequiredViewAsType, which fails when the
 * id is missing or the view has another type, naming the field in its message.
 */
package com.elbebex.mastersim.view.wifictrl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

/**
 * View绑定
 */
public class WifiControlFragment_ViewBinding implements Unbinder {
    private WifiControlFragment target;

    public WifiControlFragment_ViewBinding(WifiControlFragment target, View source) {
        this.target = target;

        target.wifiCtrlLayout = Utils.findRequiredViewAsType(source, R.id.ad_image_layout, "field 'wifiCtrlLayout'", LinearLayout.class);
        target.wifiTitle = Utils.findRequiredViewAsType(source, R.id.wifi_title, "field 'wifiTitle'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.iconMask = Utils.findRequiredViewAsType(source, R.id.icon_mask, "field 'iconMask'", ImageView.class);
        target.gotoButtonText = Utils.findRequiredViewAsType(source, R.id.goto_button_text, "field 'gotoButtonText'", TextView.class);
    }

    @Override
    public void unbind() {
        WifiControlFragment target = this.target;
        // unbind may run only once: the first call clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wifiCtrlLayout = null;
        target.wifiTitle = null;
        target.icon = null;
        target.iconMask = null;
        target.gotoButtonText = null;
    }
}
