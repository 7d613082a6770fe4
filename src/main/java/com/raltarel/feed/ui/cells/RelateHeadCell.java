/*
 * Builds a fixed section header with no data binding. Every constructor calls initViews, which
 * places a full-width vertical column holding a bold, centered title from a string resource and a
 * short decorative bar under it. The column comes out at 52 dp before rounding: 11 dp top margin,
 * 21 dp title, 3 dp gap, 4 dp bar and 13 dp bottom margin.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltarel.core.android.DisplayUtils2;
import com.elbebex.mastersim.R;

public class RelateHeadCell extends FrameLayout {
    public RelateHeadCell(Context context) {
        super(context);
        initViews(context);
    }

    public RelateHeadCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RelateHeadCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    protected void initViews(Context context) {
        setBackgroundResource(R.color.araapp_feed_white);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // LayoutParams here resolves to FrameLayout.LayoutParams, which carries the gravity field
        // set below.
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        addView(layout, params);

        TextView textView = new TextView(context);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(
                        R.dimen.araapp_feed_text_size_relate_title));
        textView.setTextColor(getResources().getColor(R.color.araapp_feed_title_text));
        textView.setText(R.string.araapp_feed_detail_new_relate_title);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The title height is fixed at 21 dp rather than wrapped, so the header height does not
        // change with font metrics.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, DisplayUtils2.dip2px(21));
        lp.topMargin = DisplayUtils2.dip2px(11);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        layout.addView(textView, lp);

        View lineView = new View(context);
        lineView.setBackgroundResource(R.drawable.araapp_feed_relate_header_line_bg);
        // The bar is 14 by 4 dp and centered under the title.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                DisplayUtils2.dip2px(14), DisplayUtils2.dip2px(4));
        lp1.gravity = Gravity.CENTER_HORIZONTAL;
        lp1.topMargin = DisplayUtils2.dip2px(3);
        lp1.bottomMargin = DisplayUtils2.dip2px(13);
        layout.addView(lineView, lp1);
    }
}
