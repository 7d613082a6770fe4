/*
 * A bottom sheet for typing a comment or a reply, shown by showEditor or showReplyEditor and
 * closed by hideEditor, a tap on the dimmed bottom layout, or Back while the keyboard serves the
 * field. A text watcher keeps the submit button enabled only for non-blank input and cuts input
 * past 2000 non-space characters. Submitting checks login first, then network, then hands the text
 * to one listener. If the user is not logged in, a bus handler is registered and the login screen
 * is started. When that handler later receives its message with the user logged in, it sends
 * whatever is then in the field.
 */
package com.elbebex.comment.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvodor.util.JsBridge;
import com.elbebex.comment.bean.CommentReplyBean;
import com.elbebex.feed.R;
import com.elbebex.feed.core.FeedChannelHelper;
import com.elbebex.feed.core.FeedConfig;
import com.elbebex.feed.core.report.FeedLogger;
import com.elbebex.feed.core.model.NewsItem;

public class CommentEditView extends FrameLayout implements View.OnClickListener {

    private TextView submitView;
    private EditText commentEditText;
    private app.common.handler.MessageHandler loginHandler;
    /**
     * The reply target for the next submit. It is cleared by hideEditor and after one reply is
     * sent, so a later submit goes out as a plain comment.
     */
    private CommentReplyBean defaultReplyBean;
    private ReplyListener replyListener;
    private NewsItem newsData;
    private boolean shouldForward;
    private FrameLayout bottomEditLayout;
    private String commentId;
    /**
     * Set only by setDefaultReplayBean. Unlike defaultReplyBean, it is not cleared when the editor
     * hides or a reply is sent.
     */
    private CommentReplyBean defaultQuoteReply;
    /**
     * When set, this listener takes every submit and replyListener is never called.
     */
    private CommentListener commentListener;

    public CommentEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public CommentEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CommentEditView(Context context) {
        super(context);
        initViews();
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        // Inflating with this as the root attaches the layout's children to this FrameLayout. The
        // findViewById calls below depend on that.
        inflate(getContext(), R.layout.feed_comment_edit_layout, this);
        bottomEditLayout = (FrameLayout) findViewById(R.id.news_bottom_edit);
        bottomEditLayout.setOnClickListener(this);
        bottomEditLayout.setVisibility(GONE);

        commentEditText = (EditText) findViewById(R.id.news_comment_edit_text);
        commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are stripped before measuring, so the 2000 limit counts only non-space
                // characters. An input of only spaces counts as empty and keeps submit disabled.
                // On overflow the field is cut after the 2000th non-space character; the spaces the
                // user typed stay.
                String inputText = commentEditText.getText().toString().replaceAll(" ", "");
                if (inputText.length() > 2000) {
                    JsBridge.showToast(getContext(), "评论内容不可超过2000字");
                    // Read the caret before setText, because setText resets the selection. It is
                    // then clamped to the new length. The setText re-enters this watcher once, but
                    // that pass sees at most 2000 non-space characters, so it does not cut again.
                    int editStart = Selection.getSelectionEnd(s);
                    String text = s.toString();
                    int end = 0;
                    // Scans forward until 2000 non-space characters have been counted. For
                    // example, with "a b" repeated, end stops just after the 2000th letter, so the
                    // kept text includes the 1999 spaces between them.
                    for (int n = 0; n < 2000; end++) {
                        if (text.charAt(end) != ' ') {
                            n++;
                        }
                    }
                    commentEditText.setText(text.substring(0, end));
                    s = commentEditText.getText();
                    int newLength = s.length();
                    Selection.setSelection(s, editStart > newLength ? newLength : editStart);
                }

                if (TextUtils.isEmpty(inputText)) {
                    submitView.setEnabled(false);
                    submitView.setTextColor(0xffcacaca);
                } else {
                    submitView.setEnabled(true);
                    submitView.setTextColor(0xff3796d9);
                }
            }
        });
        // Only Back is handled. It is consumed on both ACTION_DOWN and ACTION_UP while the field
        // is the input method's active view, so a single press closes the editor and does not
        // reach the activity. Otherwise false lets the key pass on.
        commentEditText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (((event.getAction() == KeyEvent.ACTION_UP) || (event.getAction() == KeyEvent.ACTION_DOWN)) && (keyCode == KeyEvent.KEYCODE_BACK) && (CommentEditView.this.isKeyboardActive())) {
                    CommentEditView.this.hideEditor();
                    return true;
                }
                return false;
            }
        });

        submitView = (TextView) findViewById(R.id.comment_submit);
        submitView.setOnClickListener(this);
        // Submit starts disabled because the watcher runs only when the text changes, and the
        // field starts empty.
        submitView.setEnabled(false);
    }

    public void setNewsDataBean(NewsItem newsData) {
        this.newsData = newsData;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (R.id.comment_submit == vId) {
            submitComment();
        } else if (R.id.news_bottom_edit == vId) {
            hideEditor();
        }
    }

    public void setCommentInterface(CommentListener replyListener) {
        this.commentListener = replyListener;
    }

    public void setCommentReplyInterface(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    /**
     * Dropping defaultReplyBean and restoring the generic hint means that reopening with
     * showEditor does not silently reply to the previous target.
     */
    public void hideEditor() {
        defaultReplyBean = null;
        commentEditText.setHint(R.string.feed_comment_input_hint);
        setVisibility(GONE);
        bottomEditLayout.setVisibility(View.GONE);
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                commentEditText.getWindowToken(), 0);
    }

    /**
     * Clears the text and hint only; reply targets are left as they are.
     */
    public void clearInput() {
        commentEditText.setHint(R.string.feed_comment_input_hint);
        commentEditText.setText("");
    }

    /**
     * Unlike showReplyEditor, this neither shows the editor nor changes commentId, and its hint
     * text uses a different format. A null bean leaves the current hint.
     */
    public void setDefaultReplayBean(CommentReplyBean bean) {
        this.defaultReplyBean = bean;
        this.defaultQuoteReply = defaultReplyBean;
        if (this.defaultReplyBean != null) {
            String hitText = "回复: " + defaultReplyBean.getNickName();
            commentEditText.setHint(hitText);
        }
    }

    /**
     * showSoftInput with SHOW_IMPLICIT may be ignored by the input method. requestFocus comes
     * first so the field is the view the keyboard serves.
     */
    public void showEditor(String cmtId) {
        this.commentId = cmtId;
        setVisibility(VISIBLE);
        bottomEditLayout.setVisibility(View.VISIBLE);
        commentEditText.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(
                commentEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * With a null reply, this acts like showEditor but keeps the current hint. It does not clear
     * any previous defaultReplyBean's hint.
     */
    public void showReplyEditor(String cmtId, CommentReplyBean reply) {
        this.commentId = cmtId;
        this.defaultReplyBean = reply;
        if (defaultReplyBean != null) {
            String hitText = "回复 " + defaultReplyBean.getNickName() + ":";
            commentEditText.setHint(hitText);
        }
        setVisibility(VISIBLE);
        bottomEditLayout.setVisibility(View.VISIBLE);
        commentEditText.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(
                commentEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    public CommentReplyBean getDefaultQuoteReply() {
        return defaultQuoteReply;
    }

    /**
     * 登录成功后直接发布评论，不需要再次点击按钮
     */
    private void registerLoginHandler() {
        // Registered at most once at a time; it stays registered until onDetachedFromWindow.
        if (loginHandler == null) {
            // The handler subscribes to this single message code. It rechecks login, because a
            // message that arrives while the user is still logged out must not post anything.
            loginHandler = (new app.common.handler.MessageHandler(new int[]{128202}) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 128202) {
                        if (!FeedChannelHelper.isLoggedIn()) {
                            return;
                        }
                        // The text is read when the message arrives, not when submit was pressed.
                        // Edits made meanwhile are what gets sent.
                        String commentStr = commentEditText.getText().toString();
                        dispatchComment(commentStr);
                    }
                }
            });
            app.common.handler.MessageBus.getInstance().register(loginHandler);
        }
    }

    /**
     * The order is login, then network. The network check is not repeated when the login handler
     * later dispatches.
     */
    private void submitComment() {
        String commentStr = commentEditText.getText().toString();

        if (!FeedChannelHelper.isLoggedIn()) {
            JsBridge.showToast(getContext(), "请先登录，再发表评论");
            // Registration comes before launchLogin so the handler already exists when the login
            // flow reports back.
            registerLoginHandler();
            launchLogin();
            return;
        }

        if (!JsBridge.isNetworkConnected(getContext())) {
            JsBridge.showToast(getContext(), getResources().getString(R.string.feed_no_net_to_comment));
            return;
        }

        dispatchComment(commentStr);
    }

    private void launchLogin() {
        Bundle bundle = new Bundle();
        bundle.putString("fromSource", "comment");
        FeedConfig.startLogin(getContext(), bundle);
    }

    /**
     * An empty string sends nothing. Whitespace-only text still passes here, although the watcher
     * keeps submit disabled for it. The field is not cleared after sending; callers use clearInput
     * for that.
     */
    private void dispatchComment(String commentStr) {
        if (TextUtils.isEmpty(commentStr)) {
            return;
        }

        if (commentListener != null) {
            commentListener.onSubmit(commentStr);
        } else if (replyListener != null) {
            if (defaultReplyBean != null) {
                replyListener.onReplySubmitted(commentStr, defaultReplyBean, shouldForward);
                defaultReplyBean = null;
            } else {
                replyListener.onCommentSubmitted(commentStr, shouldForward);
            }
        }

        // The report uses the commentId from the last showEditor or showReplyEditor call. It is
        // skipped until setNewsDataBean has been called.
        if(newsData != null){
            FeedLogger.reportCommentSubmit(commentId, newsData);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach keeps the bus from holding this view. It also means a login that
        // completes after detach no longer sends the pending text.
        if (loginHandler != null) {
            app.common.handler.MessageBus.getInstance().unregister(loginHandler);
            loginHandler = null;
        }
    }

    /**
     * Reports whether the input method currently serves this field. That can differ from whether
     * the keyboard is visibly open.
     */
    public boolean isKeyboardActive() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.isActive(commentEditText);
    }

    public interface CommentListener {
        /**
         * 评论提交
         */
        void onSubmit(String feedText);
    }

    public interface ReplyListener {
        /**
         * 用户对回复进行回复
         */
        void onReplySubmitted(String replyText, CommentReplyBean reply, boolean share);

        /**
         * 不针对某条回复的评论
         */
        void onCommentSubmitted(String commentText, boolean share);
    }
}
