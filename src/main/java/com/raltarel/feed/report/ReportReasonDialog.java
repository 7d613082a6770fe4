/*
 * Builds, entirely in code, a bottom-sheet dialog for choosing report reasons. It stacks a bold
 * title, a RecyclerView of selectable reasons, a row leading to free-text editing, a divider and a
 * full-width done button. setReasons wraps the reasons in a ReportReasonAdapter, and toggling a
 * row writes the choice into that FeedEntry, so the caller reads selections from the list it
 * passed. Clicks on the edit row and on done go to listeners set by the caller, and getEditView
 * exposes the edit label. onCreate widens the window to the display width and pins it to the
 * bottom.
 */
package com.raltarel.feed.report;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.model.FeedEntry;
import com.elbebex.mastersim.R;

import java.util.List;

public class ReportReasonDialog extends Dialog {

    /**
     * These views are package-private, unlike reasonList, so other classes in this package can
     * reach them directly.
     */
    TextView titleView;
    private RecyclerView reasonList;
    LinearLayout editRow;
    TextView editView;
    TextView doneView;

    public ReportReasonDialog(Context context) {
        super(context, R.style.araapp_dislike_edit_dialog);
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT));
        mainLayout.setBackgroundColor(getContext().getResources().getColor(R.color.araapp_feed_white));
        mainLayout.setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(getContext());
        titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                .LayoutParams
                .WRAP_CONTENT));
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setPadding(0, DisplayUtils2.dip2px(23), 0, DisplayUtils2.dip2px(17));
        titleView.setText(R.string.araapp_feed_news_comment_report);
        titleView.setTextColor(getContext().getResources().getColor(R.color.araapp_feed_title_text));
        titleView.setTextSize(17);
        titleView.setTypeface(null, Typeface.BOLD);
        mainLayout.addView(titleView);

        reasonList = new RecyclerView(getContext());
        // The layout manager is vertical and not reversed, so reasons appear top to bottom in list
        // order.
        reasonList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        reasonList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                .LayoutParams
                .MATCH_PARENT));
        mainLayout.addView(reasonList);

        // The fixed 44dp height and 32dp side padding match the reason rows built by
        // ReportReasonHolder, so the edit entry lines up with the list above.
        editRow = new LinearLayout(getContext());
        editRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils2
                .dip2px(44)));
        editRow.setPadding(DisplayUtils2.dip2px(32), 0, DisplayUtils2.dip2px(32), 0);
        editRow.setGravity(Gravity.CENTER_VERTICAL);
        editRow.setOrientation(LinearLayout.HORIZONTAL);
        mainLayout.addView(editRow);

        editView = new TextView(getContext());
        editView.setGravity(Gravity.CENTER_VERTICAL);
        editView.setIncludeFontPadding(false);
        editView.setText(R.string.araapp_feed_comment_report_edit);
        editView.setTextSize(16);
        editView.setTextColor(getContext().getResources().getColor(R.color.araapp_feed_report_item_text));
        editView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                .LayoutParams.WRAP_CONTENT));
        editRow.addView(editView);

        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                .LayoutParams.WRAP_CONTENT));
        imageView.setImageResource(R.drawable.araapp_feed_report_arrow_active);
        imageView.setPadding(DisplayUtils2.dip2px(3), 0, 0, 0);
        editRow.addView(imageView);

        View line = new View(getContext());
        // The divider is 2 raw pixels high, not converted with dip2px, so on denser screens it is
        // thinner relative to the content.
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
        line.setBackgroundColor(getContext().getResources().getColor(R.color.araapp_feed_list_divider));
        mainLayout.addView(line);

        doneView = new TextView(getContext());
        doneView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils2
                .dip2px(48)));
        doneView.setGravity(Gravity.CENTER);
        doneView.setText(R.string.araapp_feed_news_comment_report_done);
        doneView.setTextSize(17);
        doneView.setTextColor(getContext().getResources().getColor(R.color.araapp_feed_title_text));
        doneView.setBackgroundResource(R.drawable.araapp_feed_report_pop_item_bg);
        mainLayout.addView(doneView);

        setContentView(mainLayout);
        // There is no onBackPressed override here, so both the back key and a touch outside cancel
        // the dialog through the default Dialog behaviour.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Exposes only the label, so callers can replace its text; clicks belong to the whole row
     * through setEditClickListener.
     */
    public TextView getEditView() {
        return editView;
    }

    public void setEditClickListener(View.OnClickListener clickListener) {
        editRow.setOnClickListener(clickListener);
    }

    public void setReasons(List<FeedEntry> reasons) {
        // Each call installs a new adapter over the given list, replacing any earlier one.
        reasonList.setAdapter(new ReportReasonAdapter(reasonList.getContext(), reasons));
    }

    public void setDoneClickListener(View.OnClickListener clickListener) {
        doneView.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Show as a full-width sheet at the bottom of the screen
        getWindow().setGravity(Gravity.BOTTOM);
        // The window width is set to the full display width in pixels, so the sheet spans edge to
        // edge.
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = d.getWidth();
        getWindow().setAttributes(lp);
    }
}
