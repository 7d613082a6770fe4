/*
 * Builds, entirely in code, a bottom-sheet dialog where the user types a free-text report reason:
 * a title row with a back control, a multi-line input box and a done button. A text watcher on the
 * input caps the text at 2000 non-space characters, showing a toast and cutting the text when the
 * cap is passed. The same watcher enables the done button only while the box holds text. Callers
 * attach behaviour with setBackClickListener and setDoneClickListener, and they read the result
 * with getInputText. The back key is routed to the same listener as the back row. onCreate then
 * stretches the window to the display width and pins it to the bottom.
 */
package com.raltarel.feed.report;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.DisplayUtils2;
import com.elbebex.mastersim.R;

public class ReportEditDialog extends Dialog {

    /**
     * Kept as fields because the text watcher, getInputText, onBackPressed and the listener
     * setters reach these views after the constructor has finished.
     */
    private EditText inputView;
    private TextView doneView;
    private LinearLayout backRow;

    public ReportEditDialog(Context context) {
        super(context, R.style.araapp_dislike_edit_dialog);
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT));
        mainLayout.setBackgroundColor(getContext().getResources().getColor(R.color.araapp_feed_share_bg_color));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(mainLayout);

        // A FrameLayout lets the centred title and the left-hand back row overlap in the same 53dp
        // strip, so the title stays centred however wide the back row is.
        FrameLayout titleRow = new FrameLayout(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils2.dip2px(53));
        lp.setMargins(DisplayUtils2.dip2px(10), DisplayUtils2.dip2px(6), DisplayUtils2.dip2px(10), 0);
        titleRow.setLayoutParams(lp);
        mainLayout.addView(titleRow);

        TextView titleText = new TextView(getContext());
        titleText.setGravity(Gravity.CENTER);
        titleText.setText(R.string.araapp_feed_news_comment_report_edit);
        titleText.setTextColor(getContext().getResources().getColor(R.color.araapp_feed_title_text));
        titleText.setTextSize(17);
        titleText.setTypeface(null, Typeface.BOLD);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout
                .LayoutParams
                .WRAP_CONTENT);
        flp.gravity = Gravity.CENTER;
        titleRow.addView(titleText, flp);

        // The back row fills the height of the title row, so the icon and the label together form
        // one tap target for the back listener.
        backRow = new LinearLayout(getContext());
        backRow.setOrientation(LinearLayout.HORIZONTAL);
        backRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                .LayoutParams
                .MATCH_PARENT));
        titleRow.addView(backRow);

        ImageView backImageView = new ImageView(getContext());
        backImageView.setPadding(DisplayUtils2.dip2px(9), 0, 0, 0);
        backImageView.setImageResource(R.drawable.araapp_feed_report_back_selector);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        llp.gravity = Gravity.CENTER_VERTICAL;
        backImageView.setLayoutParams(llp);
        backRow.addView(backImageView);

        TextView backText = new TextView(getContext());
        backText.setIncludeFontPadding(false);
        backText.setText(R.string.araapp_feed_news_comment_report_back);
        backText.setTextColor(getContext().getResources().getColor(R.color.araapp_feed_title_text));
        backText.setTextSize(16);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                .LayoutParams.WRAP_CONTENT);
        ll.gravity = Gravity.CENTER_VERTICAL;
        ll.leftMargin = DisplayUtils2.dip2px(3);
        backText.setLayoutParams(ll);
        backRow.addView(backText);

        inputView = new EditText(getContext());
        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils2.dip2px(80));
        lp.setMargins(DisplayUtils2.dip2px(10), 0, DisplayUtils2.dip2px(10), 0);
        inputView.setLayoutParams(lp);
        inputView.setBackgroundResource(R.drawable.araapp_feed_report_input_bg);
        inputView.setGravity(Gravity.LEFT | Gravity.TOP);
        // The multi-line flag lets Enter insert line breaks, and those newlines count toward the
        // length cap below.
        inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        inputView.setTextSize(14);
        inputView.setTextColor(getContext().getResources().getColor(R.color.araapp_feed_title_text));
        inputView.setHintTextColor(getContext().getResources().getColor(R.color.araapp_feed_report_hint_color));
        inputView.setPadding(DisplayUtils2.dip2px(10), DisplayUtils2.dip2px(13), DisplayUtils2.dip2px(10),
                DisplayUtils2.dip2px(13));
        inputView.setHint(R.string.araapp_feed_comment_report_input_hint);
        // The watcher reads doneView, which is assigned further down this constructor; this works
        // because the watcher fires only on edits made after construction.
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = inputView.getText().toString();
                // The length limit counts characters without spaces
                String compact = text.replaceAll(" ", "");
                if (compact.length() > 2000) {
                    AndroidUtils.showToastResId(getContext(), R.string.araapp_feed_comment_report_edit_error);
                    // The caret end is saved before setText, because setText resets the selection;
                    // the saved value is restored afterwards.
                    int selection = Selection.getSelectionEnd(s);
                    int end = 0;
                    // The loop advances end until it has counted 2000 non-space characters,
                    // leaving end just past the 2000th one. With a cap of 3, "a b cd" would stop
                    // at end = 5 and keep "a b c". charAt cannot run off the end, because this
                    // branch runs only when there are more than 2000 such characters.
                    for (int n = 0; n < 2000; end++) {
                        if (text.charAt(end) != ' ') {
                            n++;
                        }
                    }
                    // setText runs afterTextChanged again, but the cut text has exactly 2000
                    // non-space characters, so the second pass skips this branch and does not
                    // loop.
                    inputView.setText(text.substring(0, end));
                    Editable editable = inputView.getText();
                    int len = editable.length();
                    // A caret that was past the cut is clamped to the new end; for example,
                    // position 2050 becomes 2010 when the text is now 2010 long.
                    if (selection > len) {
                        selection = len;
                    }
                    Selection.setSelection(editable, selection);
                }
                // Whitespace-only text is not empty for TextUtils.isEmpty, so it still enables
                // done.
                if (TextUtils.isEmpty(text)) {
                    doneView.setEnabled(false);
                } else {
                    doneView.setEnabled(true);
                }
            }
        });
        mainLayout.addView(inputView);

        doneView = new TextView(getContext());
        lp = new LinearLayout.LayoutParams(DisplayUtils2.dip2px(56), DisplayUtils2.dip2px(26));
        lp.setMargins(0, DisplayUtils2.dip2px(9), DisplayUtils2.dip2px(10), DisplayUtils2.dip2px(9));
        lp.gravity = Gravity.RIGHT;
        doneView.setLayoutParams(lp);
        doneView.setGravity(Gravity.CENTER);
        doneView.setText(R.string.araapp_feed_news_comment_report_done);
        doneView.setTextSize(15);
        doneView.setTextColor(getContext().getResources().getColor(R.color.araapp_feed_white));
        doneView.setBackgroundResource(R.drawable.araapp_feed_report_input_done_bg);
        // Starts disabled, so done cannot be tapped before anything has been typed.
        doneView.setEnabled(false);
        mainLayout.addView(doneView);

        // A touch outside cancels the dialog directly, without going through the back listener.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Returns the text as typed, spaces included, after any cut made by the watcher.
     */
    public String getInputText() {
        return inputView.getText().toString();
    }

    public void setBackClickListener(View.OnClickListener clickListener) {
        backRow.setOnClickListener(clickListener);
    }

    public void setDoneClickListener(View.OnClickListener clickListener) {
        doneView.setOnClickListener(clickListener);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key does not dismiss the dialog by itself; it does only
        // what the back row's listener does, and nothing if no listener was set.
        backRow.performClick();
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
