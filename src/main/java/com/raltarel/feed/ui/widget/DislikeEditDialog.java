/*
 * Builds a bottom-anchored, full-width dialog in code where the user types a free-text reason,
 * with a title bar holding a close icon and a submit button, a divider, a multi-line input and a
 * character counter. A TextWatcher on the input enforces a limit of 2000 non-space characters,
 * keeps the cursor in range after truncating, enables submit only while text is present and
 * updates the counter. The caller sets a submit listener and reads the typed text through
 * getInputText.
 */
package com.raltarel.feed.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.model.FeedItem2;
import com.elbebex.mastersim.R;

public class DislikeEditDialog extends Dialog {

    /**
     * Shows the full length of the current text, spaces included, so it can read above 2000 even
     * though the limit counts only non-space characters.
     */
    private TextView countView;
    /**
     * Starts disabled; only the watcher enables it, once the input is non-empty.
     */
    private TextView submitView;
    private EditText inputEdit;

    /**
     * buildView must run first because it assigns inputEdit, submitView and countView, and the
     * watcher added next needs all three.
     */
    public DislikeEditDialog(Context context) {
        super(context, R.style.araapp_dislike_edit_dialog);
        View view = buildView();
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the same Editable the watcher was handed, as a plain String for counting
                // and slicing.
                String content = inputEdit.getText().toString();
                // the 2000 character limit does not count spaces
                String stripped = content.replaceAll(" ", "");
                // Only a count of non-space characters above 2000 triggers the toast and
                // truncation; a text of 1990 letters and 50 spaces passes untouched.
                if (stripped.length() > 2000) {
                    AndroidUtils.showToastResId(getContext(), R.string.araapp_feed_dislike_edit_error);
                    // The cursor is saved before setText, which resets the selection, so it can be
                    // put back afterwards.
                    int selection = Selection.getSelectionEnd(s);
                    int end = 0;
                    // Advances end until 2000 non-space characters have been passed. With three
                    // leading spaces followed by 2001 letters, end stops at 2003. The check above
                    // guarantees at least 2001 non-space characters, so charAt never runs past the
                    // text.
                    for (int kept = 0; kept < 2000; end++) {
                        if (content.charAt(end) != ' ') {
                            kept++;
                        }
                    }
                    // The replacement keeps the text up to the 2000th non-space character, spaces
                    // included. setText re-enters this watcher, but the new text holds at most
                    // 2000 non-space characters, so that nested call does not truncate again.
                    inputEdit.setText(content.substring(0, end));

                    // Re-reads the Editable from the view after setText, so the selection below is
                    // applied to the text now shown and the counter uses the truncated content.
                    s = inputEdit.getText();
                    content = s.toString();
                    // A cursor beyond the shorter text is clamped to its end: a cursor at 2100
                    // with 2003 characters left becomes 2003.
                    if (selection > s.length()) {
                        selection = s.length();
                    }
                    Selection.setSelection(s, selection);
                }
                // Runs on every edit, truncated or not; clearing the field disables submit and
                // resets the counter to 0.
                if (TextUtils.isEmpty(content)) {
                    submitView.setEnabled(false);
                    countView.setText("0");
                } else {
                    submitView.setEnabled(true);
                    // The count uses content.length(), so "a b" shows 3.
                    countView.setText("" + content.length());
                }
            }
        });
        setContentView(view);
        // Touching outside the dialog cancels it without going through the submit button.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Returns the raw text, spaces included and untrimmed.
     */
    public String getInputText() {
        return inputEdit.getText().toString();
    }

    /**
     * Builds the view tree and, as a side effect, assigns the submitView, inputEdit and countView
     * fields the constructor depends on. The layout is vertical: header, divider, input, counter.
     */
    public View buildView() {
        Context context = getContext();
        LinearLayout contentView = new LinearLayout(context);
        contentView.setBackgroundResource(R.drawable.araapp_feed_dislike_edit_dialog_bg);
        contentView.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(0, 0);
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;

        // Header is a FrameLayout so the title, close icon and submit button can overlap and be
        // placed by gravity: title centred, close at the left, submit at the right.
        FrameLayout headerView = new FrameLayout(context);
        LinearLayout.LayoutParams header_params = new LinearLayout.LayoutParams(0, 0);
        header_params.width = LayoutParams.MATCH_PARENT;
        header_params.height = DisplayUtils2.dip2px(48.67f);
        contentView.addView(headerView, header_params);

        TextView titleView = new TextView(context);
        titleView.setText(R.string.araapp_feed_dislike_input);
        titleView.setTextColor(Color.parseColor("#ff222222"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.sp2px(17f));
        titleView.setTypeface(null, Typeface.BOLD);
        FrameLayout.LayoutParams title_params = new FrameLayout.LayoutParams(0, 0);
        title_params.width = LayoutParams.WRAP_CONTENT;
        title_params.height = LayoutParams.WRAP_CONTENT;
        title_params.gravity = Gravity.CENTER;
        headerView.addView(titleView, title_params);

        ImageView closeView = new ImageView(context);
        closeView.setPadding(DisplayUtils2.dip2px(19.67f), DisplayUtils2.dip2px(0f), DisplayUtils2.dip2px(19.67f), DisplayUtils2.dip2px(0f));
        closeView.setImageResource(R.drawable.araapp_feed_dislike_icon_close_selector);
        FrameLayout.LayoutParams close_params = new FrameLayout.LayoutParams(0, 0);
        close_params.width = LayoutParams.WRAP_CONTENT;
        close_params.height = LayoutParams.WRAP_CONTENT;
        close_params.gravity = Gravity.CENTER_VERTICAL;
        headerView.addView(closeView, close_params);

        submitView = new TextView(context);
        // Disabled until text is typed; the color state list set below switches the text color
        // with the enabled state.
        submitView.setEnabled(false);
        submitView.setPadding(DisplayUtils2.dip2px(15.67f), DisplayUtils2.dip2px(0f), DisplayUtils2.dip2px(15.67f), DisplayUtils2.dip2px(0f));
        submitView.setText(R.string.araapp_feed_dislike_input_submit);
        submitView.setTextColor(getContext().getResources().getColorStateList(R.color.araapp_feed_dislike_input_submit));
        submitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.sp2px(16f));
        FrameLayout.LayoutParams submit_params = new FrameLayout.LayoutParams(0, 0);
        submit_params.width = LayoutParams.WRAP_CONTENT;
        submit_params.height = LayoutParams.WRAP_CONTENT;
        submit_params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        headerView.addView(submitView, submit_params);

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E8E8E8"));
        LinearLayout.LayoutParams line_params = new LinearLayout.LayoutParams(0, 0);
        line_params.width = LayoutParams.MATCH_PARENT;
        line_params.height = DisplayUtils2.dip2px(0.67f);
        contentView.addView(line, line_params);

        // Uses the same background drawable as the dialog body.
        inputEdit = new EditText(context);
        inputEdit.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.araapp_feed_dislike_edit_dialog_bg));
        inputEdit.setGravity(Gravity.LEFT | Gravity.TOP);
        inputEdit.setHint(R.string.araapp_feed_dislike_input_hint);
        // Combines the text class with the multi-line flag so Enter inserts new lines instead of
        // finishing input.
        inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        inputEdit.setPadding(DisplayUtils2.dip2px(15f), DisplayUtils2.dip2px(15f), DisplayUtils2.dip2px(15f), DisplayUtils2.dip2px(15f));
        inputEdit.setTextColor(Color.parseColor("#222222"));
        inputEdit.setHintTextColor(Color.parseColor("#CACACA"));
        inputEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.sp2px(16f));
        LinearLayout.LayoutParams input_params = new LinearLayout.LayoutParams(0, 0);
        input_params.width = LayoutParams.MATCH_PARENT;
        // Fixed height; longer text scrolls inside the field rather than growing the dialog.
        input_params.height = DisplayUtils2.dip2px(100f);
        contentView.addView(inputEdit, input_params);

        countView = new TextView(context);
        countView.setText("0");
        countView.setTextColor(Color.parseColor("#CACACA"));
        countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.sp2px(12f));
        LinearLayout.LayoutParams count_params = new LinearLayout.LayoutParams(0, 0);
        count_params.width = LayoutParams.WRAP_CONTENT;
        count_params.height = LayoutParams.WRAP_CONTENT;
        count_params.gravity = Gravity.RIGHT;
        count_params.bottomMargin = DisplayUtils2.dip2px(15f);
        count_params.rightMargin = DisplayUtils2.dip2px(18f);
        count_params.topMargin = DisplayUtils2.dip2px(15f);

        // Close only dismisses; nothing typed is passed on.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Added last so the counter sits under the input, right-aligned by its gravity.
        contentView.addView(countView, count_params);

        return contentView;
    }

    /**
     * The listener replaces any earlier one on the submit button and, because the button stays
     * disabled while the input is empty, it only receives clicks once text is present. The dialog
     * does not close itself on submit, and the listener should read the text via getInputText.
     */
    public void setSubmitListener(View.OnClickListener listener) {
        submitView.setOnClickListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = display.getWidth();
            window.setAttributes(lp);
        }
    }

    public void setFeedItem(FeedItem2 item) {
    }

}
