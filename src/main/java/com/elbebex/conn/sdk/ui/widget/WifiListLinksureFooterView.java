/*
 * A container view that inflates a fixed footer layout into itself during construction. All three
 * constructors chain to the three-argument one, so the content exists however the view is created.
 */
package com.elbebex.conn.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elbebex.conn.sdk.R;

public class WifiListLinksureFooterView extends LinearLayout {

    private View footerView;

    public WifiListLinksureFooterView(Context context) {
        this(context, null);
    }

    public WifiListLinksureFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WifiListLinksureFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this view as root and attach on, inflate adds the layout's views as children and
        // returns this view itself.
        footerView = inflater.inflate(R.layout.wksdk_connect_list_linksure_footer, this);
    }



}
