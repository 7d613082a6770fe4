package com.elbebex.conn.sdk.ui.settings;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.base.Logger;
import app.common.handler.AppContext;
import app.common.handler.MessageHandler;
import com.elbebex.conn.sdk.R;
import com.elbebex.conn.sdk.analytics.AnalyticsAgent;
import com.elbebex.conn.sdk.connect.query.cache.AccessPointKeyCache;
import com.elbebex.conn.sdk.connect.query.counter.ConnectCounter;
import com.elbebex.conn.sdk.connect.query.model.AccessPoint;
import com.elbebex.conn.sdk.connect.query.model.AccessPointKey;
import com.elbebex.conn.sdk.connect.query.task.AutoQueryTask;
import com.elbebex.conn.sdk.core.common.BLCallback;
import com.elbebex.conn.sdk.core.model.WkAccessPoint;
import com.elbebex.conn.sdk.core.wifi.ApCache;
import com.elbebex.conn.sdk.core.wifi.WifiConnector;
import com.elbebex.conn.sdk.manager.DownloadPrompter;
import com.elbebex.conn.sdk.manager.NearbyJumpHelper;
import com.elbebex.conn.sdk.ui.WkSDKConnectActivity;
import com.elbebex.conn.sdk.ui.autoconnect.AutoConnectController;
import com.elbebex.conn.sdk.ui.autoconnect.ConnectMessageHelper;
import com.elbebex.conn.sdk.ui.widget.SharePasswordDialog;
import com.elbebex.conn.sdk.ui.widget.WkSDKWifiDisabledView;
import com.elbebex.conn.sdk.ui.widget.WkSDKWifiListHeaderView;
import com.elbebex.conn.sdk.ui.widget.WkSDKWifiListView;
import com.elbebex.conn.sdk.ui.widget.tip.DownloadTip;

import java.util.ArrayList;

/**
 * The connect page: the scanned access points (key icon where the query server holds a key),
 * the one-key query, and connecting to an open point, to one with a known key, or to one with a
 * password typed in the password dialog.
 */
public class ConnectStatusFragment extends Fragment {
    private static final int REQUEST_LOCATION = 100;
    private static final long CONNECT_TIMEOUT = 30000;

    private boolean pageShown;
    private WifiManager wifiManager;
    private WifiConnector connector;
    private WkSDKWifiListHeaderView header;
    private WkSDKWifiDisabledView disabledView;
    private WkSDKWifiListView listView;
    private DownloadTip downloadTip;
    private final ArrayList<WkAccessPoint> aps = new ArrayList<WkAccessPoint>();
    private final ApAdapter adapter = new ApAdapter();

    /**
     * Wi-Fi state (128001), network state (128005) and scan results (128003) refresh the page.
     */
    private final MessageHandler wifiHandler = new MessageHandler(new int[]{128001, 128003, 128005}) {
        @Override
        public void handleMessage(Message msg) {
            refresh();
        }
    };

    public boolean isPageShown() {
        return pageShown;
    }

    public void onPageShown(Activity activity) {
        pageShown = true;
        AnalyticsAgent.getInstance().onEvent("connin");
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        }
        refresh();
    }

    public void onPageHidden(Activity activity) {
        pageShown = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getActivity().getApplicationContext();
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        connector = new WifiConnector(context);
        AppContext.addListener(wifiHandler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wksdk_connect_main, container, false);
        disabledView = view.findViewById(R.id.wifi_disabled_fragment);
        disabledView.setOnEnableWifiListener(new WkSDKWifiDisabledView.OnEnableWifiListener() {
            @Override
            public void onEnableWifi() {
                handleMenuItem(1005);
            }
        });
        listView = view.findViewById(R.id.list);
        header = new WkSDKWifiListHeaderView(getActivity());
        header.setOnEventListener(new WkSDKWifiListHeaderView.OnEventListener() {
            @Override
            public void onQueryClick() {
                queryKeys();
            }
        });
        listView.addHeaderView(header);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                Object ap = parent.getItemAtPosition(position);
                if (ap instanceof WkAccessPoint) {
                    connect((WkAccessPoint) ap);
                }
            }
        });
        downloadTip = new DownloadTip(getActivity(), view.findViewById(R.id.frag_wifilist_ad_box));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        wifiManager.startScan();
        refresh();
        WkAccessPoint jumpAp = NearbyJumpHelper.takeJumpAp();
        if (jumpAp != null) {
            connect(jumpAp);
        }
    }

    @Override
    public void onDestroy() {
        AppContext.removeListener(wifiHandler);
        connector.cancel();
        super.onDestroy();
    }

    /**
     * Re-reads the scan and the connection and redraws the header, the list and the tip.
     */
    public void refresh() {
        if (header == null || wifiManager == null || getActivity() == null) {
            return;
        }
        if (!wifiManager.isWifiEnabled()) {
            if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
                return;
            }
            aps.clear();
            adapter.notifyDataSetChanged();
            disabledView.setState(0);
            header.setStatus(0);
            header.disableOneKeyQuery();
            return;
        }
        disabledView.setState(4);
        aps.clear();
        aps.addAll(ApCache.getAccessPoints(getActivity()));
        adapter.notifyDataSetChanged();
        if (header.isConnecting() || header.isKeyQuerying()) {
            return;
        }
        String connected = getConnectedSsid();
        if (connected != null) {
            header.setStatus(6, connected);
        } else if (aps.isEmpty()) {
            header.setStatus(1);
        } else {
            header.setStatus(2, aps.size());
        }
        if (aps.isEmpty()) {
            header.disableOneKeyQuery();
        } else {
            header.enableOneKeyQuery();
        }
        downloadTip.updateTipState();
    }

    private String getConnectedSsid() {
        WifiInfo info = ApCache.getConnectionInfo(wifiManager);
        if (info == null || info.getNetworkId() == -1) {
            return null;
        }
        String ssid = ApCache.normalizeSsid(info.getSSID());
        return ApCache.isValidSsid(ssid) ? ssid : null;
    }

    /**
     * 1005 switches Wi-Fi, 1006 offers the full app.
     */
    public void handleMenuItem(int id) {
        if (id == 1005) {
            boolean enable = !wifiManager.isWifiEnabled();
            AnalyticsAgent.getInstance().onEvent(enable ? "wifion" : "wifioff");
            wifiManager.setWifiEnabled(enable);
            if (enable) {
                disabledView.setState(3);
                header.setStatus(8);
            }
            ((WkSDKConnectActivity) getActivity()).refreshMenu();
            if (!enable) {
                refresh();
            }
        } else if (id == 1006) {
            DownloadPrompter.setScene(3);
            DownloadPrompter.promptDownload(getActivity());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            wifiManager.startScan();
            refresh();
        }
    }

    private void queryKeys() {
        if (aps.isEmpty()) {
            return;
        }
        AnalyticsAgent.getInstance().onEvent("keyquery");
        header.setStatus(3);
        new AutoQueryTask(aps, "1", new BLCallback() {
            @Override
            public void run(int code, String msg, Object data) {
                header.setStatus(4);
                if (getActivity() != null) {
                    ConnectMessageHelper.showKeyQueryToast(getActivity(), code, msg, data);
                    refresh();
                }
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Open points connect at once, points with a queried key connect with it behind the progress
     * dialog, the others ask for the password first.
     */
    private void connect(final WkAccessPoint ap) {
        if (ap.getSecurity() == 0) {
            startConnect(ap, null, null);
            return;
        }
        AccessPointKey key = AccessPointKeyCache.getInstance().get(ap);
        if (key != null && key.key != null && key.key.length() > 0) {
            final AutoConnectController progress = new AutoConnectController(getActivity(),
                    new AutoConnectController.CancelCallback() {
                        @Override
                        public void onCancel() {
                            connector.cancel();
                        }
                    }, ap, null);
            startConnect(ap, key.key, progress);
            return;
        }
        new SharePasswordDialog(getActivity(), new SharePasswordDialog.ShareCallback() {
            @Override
            public void onShareChanged(boolean shared, AccessPoint accessPoint) {
                startConnect(ap, accessPoint.getPassword(), null);
            }
        }, new AccessPoint(ap), true, false, false).show();
    }

    private void startConnect(final WkAccessPoint ap, String password, final AutoConnectController progress) {
        header.setStatus(5, ap.getSSID());
        connector.connectAp(ap, password, new BLCallback() {
            @Override
            public void run(int code, String msg, Object data) {
                Logger.d("connect %s: %s %s", ap.getSSID(), code, msg);
                if (code == 3) {
                    if (progress != null) {
                        progress.updateProgress(msg, 50, false);
                    }
                    return;
                }
                if (progress != null) {
                    progress.dismiss(true);
                }
                header.setStatus(4);
                Activity activity = getActivity();
                if (code == 1) {
                    ConnectCounter.onConnected();
                    ConnectMessageHelper.showResultToast(activity, code, msg, data);
                } else if (code == 0 && activity != null) {
                    ConnectMessageHelper.showDefaultResultDialog(activity, code, msg, data);
                }
                refresh();
            }
        }, CONNECT_TIMEOUT);
    }

    private class ApAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return aps.size();
        }

        @Override
        public Object getItem(int position) {
            return aps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wksdk_connect_list_item, parent, false);
            }
            WkAccessPoint ap = aps.get(position);
            ((TextView) view.findViewById(R.id.ssid)).setText(ap.getSSID());
            ((ImageView) view.findViewById(R.id.signal_level)).setImageLevel(WifiManager.calculateSignalLevel(ap.getRssi(), 4));
            view.findViewById(R.id.right_icon).setVisibility(
                    AccessPointKeyCache.getInstance().contains(ap) ? View.VISIBLE : View.INVISIBLE);
            return view;
        }
    }
}
