/*
 * Shows a settings screen with a row that turns nearby access point notifications on or off, and a
 * link that opens a declaration page. onCreateView inflates the layout, and bindViews then wires
 * both rows. The stored preference is read once, when the view is built, and written back on each
 * toggle. Each click on either row also records an analytics event.
 */
package com.elbebex.conn.sdk.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elbebex.conn.sdk.R;
import com.elbebex.conn.sdk.nearby.NearbyApNotifyPrefs;
import com.elbebex.conn.sdk.analytics.AnalyticsAgent;
import com.elbebex.conn.sdk.core.common.IntentUtils;

import wksdk_belvodor.app.BaseFragment;
import wksdk_belvodor.widget.Switch;

public class SettingsFragment extends BaseFragment {

    private View notifyRow;
    private Switch notifySwitch;
    private View serviceDeclare;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wksdk_fragment_setting, container, false);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        notifyRow = view.findViewById(R.id.rl_notifySetting);
        notifySwitch = view.findViewById(R.id.sw_notify);
        serviceDeclare = view.findViewById(R.id.tv_serviceDeclare);

        // The switch starts from the stored preference, so it matches what toggleNotify last
        // saved.
        notifySwitch.setChecked(NearbyApNotifyPrefs.isNotifyEnabled(context));
        // The listener sits on the whole row, and a click flips the switch in code through
        // toggleNotify.
        notifyRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleNotify();
            }
        });
        serviceDeclare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDeclaration();
            }
        });
    }

    /**
     * Logs the event first, then hands a VIEW intent for a fixed web page to IntentUtils together
     * with the fragment's context.
     */
    private void openDeclaration() {
        AnalyticsAgent.getInstance().onEvent("declar");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri declParam = Uri.parse("https://sdk-portal.example/app_h5/connect_sdk/disclaimer/");
        intent.setData(declParam);
        IntentUtils.startActivity(context, intent);
    }

    private void toggleNotify() {
        // The event is chosen from the state before the flip, so a checked switch logs the off
        // event.
        if (notifySwitch.isChecked()) {
            AnalyticsAgent.getInstance().onEvent("nbapoff");
        } else {
            AnalyticsAgent.getInstance().onEvent("nbapon");
        }
        notifySwitch.setChecked(!notifySwitch.isChecked());
        // The checked state is read after the flip, so the saved preference matches what the
        // switch now shows.
        NearbyApNotifyPrefs.setNotifyEnabled(getActivity(), notifySwitch.isChecked());
    }
}
