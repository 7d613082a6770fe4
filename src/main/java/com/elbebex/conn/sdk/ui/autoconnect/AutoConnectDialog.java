/*
 * Shows the auto-connect progress: an SSID line, an overall progress bar, and a list with one row
 * per ProgressItem. The controller sets bar values through setProgress and replaces the rows
 * through setItems, which refreshes the adapter. Each row shows a spinner, a complete icon or a
 * failure icon, depending on its state and its position in the list.
 */
package com.elbebex.conn.sdk.ui.autoconnect;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elbebex.conn.sdk.R;

import java.util.ArrayList;
import java.util.List;

import com.raltarel.core.ui.AlertDialog;

public class AutoConnectDialog extends AlertDialog {
    private Context context;
    private ListView listView;
    private View contentView;
    private ProgressBar progressBar;
    private TextView ssidText;
    private BaseAdapter adapter;
    /**
     * Starts empty so the adapter reports zero rows before the first setItems.
     */
    private List<ProgressItem> items = new ArrayList();
    public AutoConnectDialog(Context context) {
        super(context);
        this.context = context;
        // Inflated in the constructor, not in onCreate, so the view fields exist and setSsid,
        // setProgress and setItems work before the dialog is first shown.
        contentView = getLayoutInflater().inflate(R.layout.wksdk_connect_auto_connect_new_dialog, null);
        setView(contentView);

        listView = (ListView) contentView.findViewById(R.id.dg_container);
        progressBar = (ProgressBar) contentView.findViewById(R.id.dg_progressbar);
        ssidText = (TextView) contentView.findViewById(R.id.dg_ssid);
        initAdapter(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    // 设置ssid
    public void setSsid(String ssid) {
        // 设置ssid
        String connectedTps = String.format(context.getString(R.string.wksdk_tips_autoconnect_dialog_connect_with_wifimaster),ssid);
        ssidText.setText(connectedTps);
    }
    // 设置进度
    public void setProgress(int progress) {
        if(progressBar != null) {
            progressBar.setProgress(progress);
        }
    }
    // 获取进度
    public int getProgress() {
        if(progressBar != null) {
            return progressBar.getProgress();
        }
        // Returning 0 without a bar keeps the controller's tick loop below 100, so it keeps
        // running.
        return 0;
    }
    // 设置内容
    public void setItems(List<ProgressItem> items) {
        // Stores the caller's list by reference. Rows the caller adds later appear on the next
        // notify.
        this.items = items;
        adapter.notifyDataSetChanged();
    }
    /**
     * 初始化适配器
     * @param context
     */
    private void initAdapter(Context context) {
        this.adapter = new ItemAdapter();
        if(listView != null){
            listView.setAdapter(adapter);
        }
    }

    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }
        @Override
        public Object getItem(int i) {
            return items.get(i);
        }
        @Override
        public long getItemId(int i) {
            // The row position doubles as its id.
            return i;
        }
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ProgressItem item = (ProgressItem)items.get(i);
            if(item == null) {
                // A null entry renders as an empty item: no message, not complete, progress 0.
                item = new ProgressItem();
            }
            // 管理视图
            ItemViewHolder holder;
            if(view == null) {
                // Inflated without a parent. The holder caches the three child views so recycled
                // rows skip findViewById.
                view = LayoutInflater.from(context).inflate(R.layout.wksdk_connect_auto_connect_list_item, null);
                // 视图持有者
                holder = new ItemViewHolder();
                holder.stateText = (TextView) view.findViewById(R.id.tv_state);
                holder.stateIcon = (ImageView) view.findViewById(R.id.iv_state);
                holder.stateProgress = (ProgressBar) view.findViewById(R.id.pb_state);
                view.setTag(holder);
            } else {
                holder = (ItemViewHolder)view.getTag();
            }
            holder.stateText.setText(item.getMessage());
            // Visibility is reset on every bind because a recycled view keeps the state of its
            // previous row.
            holder.stateProgress.setVisibility(View.GONE);
            holder.stateIcon.setVisibility(View.VISIBLE);
            boolean iscomplete = item.isComplete();
            int progress = item.getProgress();
            if(!iscomplete) { // 没完成
                // An unfinished row shows a spinner only when it is the last row in the list.
                // Earlier unfinished rows get the complete icon.
                if(listView.getCount() != (i + 1)) {
                    holder.stateIcon.setBackgroundResource(R.drawable.wksdk_connect_popup_dialog_complete);
                } else {
                    holder.stateProgress.setVisibility(View.VISIBLE);
                    holder.stateIcon.setVisibility(View.GONE);
                }
            } else {
                // A finished row shows the complete icon only at 100. Any other value, for example
                // 65, shows the failure icon.
                if (progress == 100) {
                    holder.stateIcon.setBackgroundResource(R.drawable.wksdk_connect_popup_dialog_complete);
                } else {
                    holder.stateIcon.setBackgroundResource(R.drawable.wksdk_connect_popup_dialog_faile);
                }
            }
            return view;
        }
        private class ItemViewHolder {
            private TextView stateText;
            private ImageView stateIcon;
            private ProgressBar stateProgress;
        }
    }
}
