/*
 * Builds one report-reason row in code: a 44dp line holding the reason text and a cancel label on
 * the right, followed by a divider. bind stores the FeedEntry and draws the row. Tapping the text
 * toggles entry.selected, and tapping cancel clears it; both then redraw through updateView. The
 * selection lives on the FeedEntry rather than the holder, so it survives view recycling and is
 * visible to whoever holds the list.
 */
package com.raltarel.feed.report;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.handler.AppContext;
import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.model.FeedEntry;
import com.elbebex.mastersim.R;

public class ReportReasonHolder extends RecyclerView.ViewHolder {

    private TextView reasonView;
    private TextView cancelView;

    private FeedEntry item;

    /**
     * Precondition: parent must be a LinearLayout, because it is cast below; ReportReasonAdapter
     * always passes a new one. It becomes this holder's itemView.
     */
    public ReportReasonHolder(ViewGroup parent) {
        super(parent);

        parent.setPadding(DisplayUtils2.dip2px(32), 0, DisplayUtils2.dip2px(32), 0);
        LinearLayout itemRow = (LinearLayout) parent;
        itemRow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT));
        itemRow.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout textRow = new RelativeLayout(parent.getContext());
        textRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils2
                .dip2px(44)));
        parent.addView(textRow);

        cancelView = new TextView(textRow.getContext());
        // The id lets the reason view's LEFT_OF rule refer to the cancel view.
        cancelView.setId(R.id.araapp_report_reason_cancel);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams
                .WRAP_CONTENT, LinearLayout
                .LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        cancelView.setLayoutParams(layoutParams);
        cancelView.setGravity(Gravity.CENTER_VERTICAL);
        cancelView.setText(R.string.araapp_feed_news_comment_report_cancle);
        cancelView.setTextSize(16);
        cancelView.setTextColor(textRow.getContext().getResources().getColor(R.color
                .araapp_feed_report_recall));
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both click handlers act on item, which bind sets; RecyclerView binds a row
                // before showing it, so item is set by the time a click can arrive.
                item.selected = false;
                updateView(item);
            }
        });
        // Starts hidden; updateView shows it only while the entry is selected.
        cancelView.setVisibility(View.GONE);
        textRow.addView(cancelView);

        reasonView = new TextView(textRow.getContext());
        layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                .LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.araapp_report_reason_cancel);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        reasonView.setLayoutParams(layoutParams);
        reasonView.setGravity(Gravity.CENTER_VERTICAL);
        reasonView.setIncludeFontPadding(false);
        reasonView.setTextSize(16);
        reasonView.setTextColor(textRow.getContext().getResources().getColor(R.color
                .araapp_feed_report_item_text));
        reasonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This toggles, so a second tap on the text unselects the entry just as cancel
                // does.
                item.selected = !item.selected;
                updateView(item);
            }
        });
        textRow.addView(reasonView);

        View line = new View(parent.getContext());
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
        line.setBackgroundColor(parent.getContext().getResources().getColor(R.color
                .araapp_feed_list_divider_color));
        parent.addView(line);
    }

    private void updateView(FeedEntry feedEntry) {
        if (feedEntry.selected) {
            // A selected row shows the selected-prefix string directly before the reason text,
            // with no separator added in code.
            String text = itemView.getContext().getString(R.string.araapp_feed_news_comment_report_selected);
            reasonView.setText(text + feedEntry.text);
            cancelView.setVisibility(View.VISIBLE);
        } else {
            reasonView.setText(feedEntry.text);
            cancelView.setVisibility(View.GONE);
        }
        // A colour state list is used here so that the setSelected call below can switch the text
        // to its selected-state colour.
        reasonView.setTextColor(AppContext.getContext().getResources().getColorStateList(R.color
                .araapp_feed_report_item_text));
        reasonView.setSelected(feedEntry.selected);
    }

    /**
     * Called on every bind, including reuse of a recycled row. updateView rewrites the text, the
     * cancel visibility and the selected state from the new entry, so nothing from the previously
     * bound entry remains.
     */
    public void bind(FeedEntry feedEntry) {
        item = feedEntry;
        updateView(feedEntry);
    }
}
