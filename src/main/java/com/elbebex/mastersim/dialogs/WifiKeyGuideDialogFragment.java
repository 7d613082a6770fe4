/*
 * Shows a centered dialog of fixed size that promotes a download, taking its link and button text
 * from the wifi-share config of an OnlineConfigModel. newInstance stores the model in a static
 * field shared by all instances, and initView reads it while the view is created. With no model,
 * the dialog dismisses itself. The download button opens the configured URL, closes the dialog and
 * records an analytics event. show adds the fragment through a transaction and logs any failure.
 */
package com.elbebex.mastersim.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.onlineconfig.MasterSimWifiShareConf;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.DisplayUtils;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.Utils;

public class WifiKeyGuideDialogFragment extends DialogFragment {

    /**
     * Static, so the latest newInstance call sets the model for every instance, including ones
     * created earlier.
     */
    private static OnlineConfigModel mOnlineConfigModel;

    private void initView(View view) {
        // Dismisses right away when no model was given. onCreateView still returns the root view
        // in that case.
        if (mOnlineConfigModel == null) {
            dismissAllowingStateLoss();
            return;
        }
        MasterSimWifiShareConf wifiShareConf = mOnlineConfigModel.getConfig(MasterSimWifiShareConf.class);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissAllowingStateLoss();
                            }
                        });
        view.findViewById(R.id.iv_goto_download).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The URL is read from the config object when the click happens,
                                // not when the view is built.
                                Utils.gotoTargetUrl(getContext(), wifiShareConf.getWifiShareUrl());
                                dismissAllowingStateLoss();
                                AnalyticsHelper.wnk_hp_clickDownWifiPop(getContext());
                            }
                        });
        TextView tvDownloadTip = view.findViewById(R.id.tv_goto_download);
        tvDownloadTip.setText(wifiShareConf.getWifiShareButton());
    }

    public static WifiKeyGuideDialogFragment newInstance(OnlineConfigModel onlineConfigModel) {
        WifiKeyGuideDialogFragment fragment = new WifiKeyGuideDialogFragment();
        mOnlineConfigModel = onlineConfigModel;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public int getTheme() {
        return R.style.CommonDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_guide_wifi, container, false);
        initView(rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size is set in onStart, once the dialog window exists: 250 by 293 dp, converted to
        // pixels, whatever the content needs.
        Window window = getDialog().getWindow();
        // fixed dialog size, centered
        WindowManager.LayoutParams params = window.getAttributes();
        int width = DisplayUtils.dpToPixel(getContext(), 250);
        int height = DisplayUtils.dpToPixel(getContext(), 293);
        params.width = width;
        params.height = height;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Unlike SingleImageDialogFragment.show, there is no isAdded check here. Exceptions
            // from the transaction are logged via Loge.w.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (Exception e) {
            Loge.w(e);
        }
    }



}
