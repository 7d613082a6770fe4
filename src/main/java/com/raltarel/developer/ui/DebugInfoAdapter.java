/*
 * Shows a map of debug values as a list of rows, each with a key on the left and its value on the
 * right. The constructor copies and sorts the map's keys once, so rows are in alphabetical order
 * and keys added to the map later never appear. Values are looked up in the map each time a row is
 * bound, so changed values show on the next bind. getView builds each row in code instead of from
 * a layout resource, and keeps its two text views in a ViewHolder on the row's tag for reuse.
 */
package com.raltarel.developer.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltarel.core.android.DisplayUtils2;
import com.elbebex.mastersim.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DebugInfoAdapter extends BaseAdapter {

    public static class ViewHolder {
        public TextView keyView;
        public TextView valueView;
    }

    private List<String> debugKeys;
    private Map<String, ?> debugValues;
    private Context context;

    public DebugInfoAdapter(Context context, Map<String, ?> values) {
        this.context = context;
        this.debugValues = values;
        LayoutInflater.from(context);
        // The key set is copied into a new list before sorting, so sorting never reorders anything
        // in the caller's map.
        debugKeys = new ArrayList<String>(values.keySet());
        Collections.sort(debugKeys);
    }

    @Override
    public String getItem(int position) {
        return position != getCount() && debugKeys != null ? debugKeys.get(position) : null;
    }

    @Override
    public int getCount() {
        return debugKeys == null ? 0 : debugKeys.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder viewHolder = null;
        // A null view means the list has no recycled row to offer, so a new one is built;
        // otherwise the holder stored on the row's tag supplies the existing text views.
        if (null == view) {
            viewHolder = new ViewHolder();
            RelativeLayout rlRoot = new RelativeLayout(context);
            // The grey root has 1dp of bottom padding, which shows beneath the white inner layout
            // as a thin divider between rows.
            rlRoot.setBackgroundColor(Color.parseColor("#ffcacaca"));
            rlRoot.setPadding(0, 0, 0, DisplayUtils2.dip2px(1.0f));
            rlRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = rlRoot;

            RelativeLayout rlContain = new RelativeLayout(context);
            rlContain.setBackgroundColor(Color.parseColor("#ffffffff"));
            rlContain.setPadding(DisplayUtils2.dip2px(8.0f), DisplayUtils2.dip2px(8.0f), DisplayUtils2.dip2px(8.0f), DisplayUtils2.dip2px(8.0f));
            rlRoot.addView(rlContain, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView keyTv = new TextView(context);
            keyTv.setId(R.id.araapp_debug_key_tv);
            keyTv.setPadding(0, 0, DisplayUtils2.dip2px(10.0f), 0);
            // The key column has a fixed 180dp width, and its 10dp of right padding keeps long
            // keys apart from the value.
            rlContain.addView(keyTv, new RelativeLayout.LayoutParams(DisplayUtils2.dip2px(180.0f), ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView valueTv = new TextView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.RIGHT_OF, keyTv.getId());
            rlContain.addView(valueTv, layoutParams);

            viewHolder.keyView = keyTv;
            viewHolder.valueView = valueTv;
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.keyView.setText(debugKeys.get(position));
        // String.valueOf turns a null value into the text "null" instead of failing.
        viewHolder.valueView.setText(String.valueOf(debugValues.get(debugKeys.get(position))));
        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
