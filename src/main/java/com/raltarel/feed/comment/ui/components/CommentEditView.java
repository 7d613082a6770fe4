/*
 * Bottom-anchored input bar with a text field and a submit label, shown and hidden together with
 * the soft keyboard. A TextWatcher keeps the text within 2000 non-space characters. It also
 * enables the submit label only while some non-space text is present. Through the
 * CommentActionListener, typing non-empty text calls onLike and tapping submit calls onReport;
 * callers read the text with getContent. All three constructors run initView, so editText and
 * submitView exist before show, hide or hideInput is called.
 */
package com.raltarel.feed.comment.ui.components;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.comment.CommentActionListener;
import com.elbebex.mastersim.R;

public class CommentEditView extends FrameLayout {

    protected LinearLayout inputContainer;
    protected EditText editText;
    protected TextView submitView;

    protected CommentActionListener listener;

    public CommentEditView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Hides the bar and keyboard but keeps the typed text for the next show.
     */
    public void hide() {
        hideInput(false);
    }

    public void hideInput(boolean clearText) {
        FeedUtils.setVisibilityIfChanged(this, View.GONE);
        if (clearText) {
            editText.setText("");
        }
        // The keyboard is closed through the field's window token, so this only takes effect while
        // editText is attached to a window.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    protected void initView(Context context) {
        inputContainer = new LinearLayout(context);
        inputContainer.setOrientation(LinearLayout.VERTICAL);
        inputContainer.setBackgroundResource(R.drawable.araapp_feed_comment_editview_bg);
        int pad = DisplayUtils2.dip2px(10);
        inputContainer.setPadding(0, pad, 0, pad);

        LayoutParams inputContainerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // BOTTOM gravity keeps the bar at the bottom of this FrameLayout when the frame is taller
        // than the bar.
        inputContainerLayoutParams.gravity = Gravity.BOTTOM;
        addView(inputContainer, inputContainerLayoutParams);

        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        inputContainer.addView(layout, llp);

        editText = (EditText) LayoutInflater.from(context).inflate(R.layout.araapp_feed_comment_edittext, null);
        int padding = DisplayUtils2.dip2px(12);
        int padding1 = DisplayUtils2.dip2px(6);
        editText.setPadding(padding, padding1, padding, padding1);
        // Zero width with weight 1 lets the field take all the row width left after the fixed 60dp
        // submit column and the margins.
        LinearLayout.LayoutParams etLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        etLayoutParams.leftMargin = DisplayUtils2.dip2px(14);
        etLayoutParams.weight = 1;
        layout.addView(editText, etLayoutParams);

        submitView = new TextView(context);
        submitView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onReport();
                }
            }
        });
        // Starts disabled because the field starts empty; the watcher enables it later.
        submitView.setEnabled(false);
        submitView.setPadding(0, DisplayUtils2.dip2px(4), 0, DisplayUtils2.dip2px(5));
        submitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        submitView.setTextColor(0xffcacaca);
        submitView.setText(R.string.araapp_feed_dislike_input_submit);
        submitView.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams submitViewLayoutParams =
                new LinearLayout.LayoutParams(DisplayUtils2.dip2px(60), LayoutParams.WRAP_CONTENT);
        submitViewLayoutParams.leftMargin = DisplayUtils2.dip2px(14);
        // Aligns the label to the bottom of the row, so it stays level with the field's bottom
        // edge if the field grows taller.
        submitViewLayoutParams.gravity = Gravity.BOTTOM;
        layout.addView(submitView, submitViewLayoutParams);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only plain spaces are removed, not tabs or newlines, so "a b" counts as 2 toward
                // the limit.
                String content = editText.getText().toString().replaceAll(" ", "");
                if (content.length() > 2000) {
                    AndroidUtils.showToastResId(
                            getContext(),
                            R.string.araapp_feed_comment_edit_error
                    );
                    // Over the limit, the field is cut after the 2000th non-space character; the
                    // spaces the user typed stay. setText runs this watcher once more, which then
                    // sees at most 2000 and does not cut again. The caret is clamped to the new length.
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    String text = editable.toString();
                    int end = 0;
                    // Advances end until 2000 non-space characters have been passed, leaving end
                    // one past the last of them. Example with a limit of 2 and text "x y z": 'x'
                    // brings n to 1 at end 1, the space moves end to 2, and 'y' brings n to 2 at
                    // end 3, so "x y" is kept. Because content already exceeds 2000, the text
                    // always holds enough characters for the walk.
                    for (int n = 0; n < 2000; end++) {
                        if (text.charAt(end) != ' ') {
                            n++;
                        }
                    }
                    editText.setText(text.substring(0, end));

                    Editable editable1 = editText.getText();
                    int length = editable1.length();
                    if (selectionEnd > length) {
                        selectionEnd = length;
                    }
                    Selection.setSelection(editable1, selectionEnd);
                }
                // Tests content from before any cut, and content is non-empty whenever a cut
                // happened. On a cut, this block also runs in the nested watcher call, so the
                // label ends enabled and onLike fires twice.
                if (TextUtils.isEmpty(content)) {
                    submitView.setEnabled(false);
                    submitView.setTextColor(0xffcacaca);
                } else {
                    if(null != listener) {
                        // Fires after every edit that leaves non-space text, not once per typing
                        // session.
                        listener.onLike();
                    }
                    submitView.setEnabled(true);
                    submitView.setTextColor(0xff3796d9);
                }
            }
        });
    }

    public void show() {
        FeedUtils.setVisibilityIfChanged(this, View.VISIBLE);
        // Focus is requested first because showSoftInput only opens the keyboard for the focused
        // view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public String getContent() {
        // Returns the raw text, spaces included, unlike the space-free string the watcher
        // measures.
        return editText.getText().toString();
    }

    public void setListener(CommentActionListener actionListener) {
        listener = actionListener;
    }

    public CommentEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
