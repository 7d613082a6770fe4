/*
 * The header above the Wi-Fi list, showing a status line, a location line, an auth icon and a
 * one-key query button. setStatus maps a numeric status to a formatted string on the
 * WkProgressTextView and starts its sweep only for querying (3) and connecting (5). Every status
 * is stored in state, which isKeyQuerying, isConnecting and the restart check read. Clicks on the
 * query button are forwarded to OnEventListener.
 */
package com.elbebex.conn.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbebex.conn.sdk.R;

public class WkSDKWifiListHeaderView extends LinearLayout implements View.OnClickListener {

    private WkProgressTextView statusText;
    private ImageView authIcon;
    private TextView oneKeyQueryButton;
    private HorizontalScrollView locationScroll;
    private TextView locationText;

    /**
     * -1 matches no status, so the first call with 3 or 5 always starts the sweep.
     */
    private int state = -1;

    private OnEventListener eventListener;

    public WkSDKWifiListHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.wksdk_connect_list_header, this);
        statusText = itemView.findViewById(R.id.status);
        authIcon = itemView.findViewById(R.id.auth_icon);
        oneKeyQueryButton = itemView.findViewById(R.id.one_key_query);
        oneKeyQueryButton.setOnClickListener(this);
        locationScroll = itemView.findViewById(R.id.location_scrollview);
        locationText = itemView.findViewById(R.id.location);
    }

    public WkSDKWifiListHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WkSDKWifiListHeaderView(Context context) {
        this(context, null);
    }

    /**
     * Fills the resource's pattern with String.format. Extra args are ignored, and a pattern that
     * asks for more args than are given throws.
     */
    private String formatStatus(int resId, Object... args) {
        String format = getResources().getString(resId);
        return String.format(format, args);
    }

    public void setLocation(int resId) {
        locationScroll.setVisibility(VISIBLE);
        locationText.setText(resId);
    }

    public void setLocation(CharSequence string) {
        locationScroll.setVisibility(VISIBLE);
        locationText.setText(string);
    }

    public void showLocationView() {
        locationScroll.setVisibility(VISIBLE);
    }

    public void setStatus(int status, Object... args) {
        // Every status except 6 makes the location row visible, and nothing in this class hides it
        // again.
        if (status != 6) {
            showLocationView();
        }
        switch (status) {
            case 0:
                // formatStatus returns a String, so these calls reach WkProgressTextView's String
                // overload, which resets the drag offset whenever the text changes.
                statusText.setText(formatStatus(R.string.wifi_disabled, args));
                statusText.stopScroll();
                break;
            case 1:
                // This is the only case that passes no args to the pattern.
                statusText.setText(formatStatus(R.string.wifi_not_found));
                statusText.stopScroll();
                break;
            case 2:
                statusText.setText(formatStatus(R.string.wifi_found, args));
                statusText.stopScroll();
                break;
            case 6:
                statusText.setText(formatStatus(R.string.wifi_connected, args));
                statusText.stopScroll();
                break;
            case 5:
                statusText.setText(formatStatus(R.string.wifi_connecting, args));
                // The sweep starts only on entry into this status, so repeated calls with 5 just
                // update the text.
                if (state != status) {
                    statusText.startScroll();
                }
                break;
            case 3:
                statusText.setText(formatStatus(R.string.key_querying, args));
                if (state != status) {
                    statusText.startScroll();
                }
                break;
            case 8:
                statusText.setText(formatStatus(R.string.wifi_enabling, args));
                statusText.stopScroll();
                break;
            case 9:
                statusText.setText(formatStatus(R.string.wifi_enabled_scaning, args));
                statusText.stopScroll();
                break;
            // Status 4 stops the sweep but leaves the current text in place.
            case 4:
                statusText.stopScroll();
                break;
            // An unknown status changes nothing on screen but is still stored below.
            default:
                break;
        }
        state = status;
    }

    public boolean isKeyQuerying() {
        return state == 3;
    }

    public boolean isConnecting() {
        return state == 5;
    }

    /**
     * The three steps together make the button look and act inactive, and enableOneKeyQuery
     * reverses each of them.
     */
    public void disableOneKeyQuery() {
        if (oneKeyQueryButton != null) {
            oneKeyQueryButton.setEnabled(false);
            oneKeyQueryButton.setClickable(false);
            oneKeyQueryButton.setBackgroundResource(R.drawable.wksdk_one_key_query_background_normal);
        }
    }

    public void enableOneKeyQuery() {
        if (oneKeyQueryButton != null) {
            oneKeyQueryButton.setEnabled(true);
            oneKeyQueryButton.setClickable(true);
            oneKeyQueryButton.setBackgroundResource(R.drawable.wksdk_one_key_query_background);
        }
    }

    public void setOnEventListener(OnEventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the query button is registered with this listener, and without an eventListener the
        // click is dropped.
        if (v.getId() == R.id.one_key_query) {
            if (eventListener != null) {
                eventListener.onQueryClick();
            }
        }
    }

    /**
     * Returns screen x at index 0 and y at index 1, as filled in by getLocationOnScreen.
     */
    public int[] getOneKeyQueryViewLocation() {
        int[] location = new int[2];
        oneKeyQueryButton.getLocationOnScreen(location);
        return location;
    }

    public interface OnEventListener {
        void onQueryClick();
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setAuthIco(int visibility) {
        if (authIcon != null) {
            authIcon.setVisibility(visibility);
        }
    }
}
