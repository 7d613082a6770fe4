/*
 * A panel shown when Wi-Fi is off, with an icon and a button whose clicks go to an
 * OnEnableWifiListener. setState picks the visibility, the icon and the button text from a numeric
 * state. It uses the child views that onFinishInflate finds, so it works only after the view is
 * inflated from a layout that contains them.
 */
package com.elbebex.conn.sdk.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbebex.conn.sdk.R;

public class WkSDKWifiDisabledView extends RelativeLayout {

    private ImageView wifiIcon;
    private TextView enableButton;

    private OnEnableWifiListener enableWifiListener;

    private int state;

    public WkSDKWifiDisabledView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WkSDKWifiDisabledView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WkSDKWifiDisabledView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        wifiIcon = findViewById(R.id.wifi_disabled);
        enableButton = findViewById(R.id.enable_wifi);
        // Clicks are ignored while no listener is set.
        enableButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (enableWifiListener != null) {
                    enableWifiListener.onEnableWifi();
                }
            }
        });
    }


    public void setOnEnableWifiListener(OnEnableWifiListener listener) {
        this.enableWifiListener = listener;
    }

    public void setState(int state) {
        this.state = state;
        // State 4 hides the panel with INVISIBLE, which keeps its layout space. Any other state
        // shows it.
        if (state == 4) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);

            // State 1 shows the hotspot icon with a button to turn the hotspot off. State 3 plays
            // the enabling animation and disables the button until the state changes. Every other
            // value shows the plain disabled icon with an enable button.
            if (this.state == 1) {
                wifiIcon.setImageResource(R.drawable.wksdk_connect_hotspot_enabled);
                enableButton.setEnabled(true);
                enableButton.setText(R.string.disable_hotspot);
            } else if (this.state == 3) {
                // The resource must be an AnimationDrawable or the cast fails. start() is called
                // because the frames do not play on their own.
                AnimationDrawable ad = (AnimationDrawable) getResources().getDrawable(R.drawable.wksdk_enable_wifi_animation);
                wifiIcon.setImageDrawable(ad);
                ad.start();
                enableButton.setEnabled(false);
                enableButton.setText(R.string.enabling_wifi);
            } else {
                wifiIcon.setImageResource(R.drawable.wksdk_wifi_disabled);
                enableButton.setEnabled(true);
                enableButton.setText(R.string.enable_wifi);
            }
        }
    }

    public interface OnEnableWifiListener {

        void onEnableWifi();
    }
}
