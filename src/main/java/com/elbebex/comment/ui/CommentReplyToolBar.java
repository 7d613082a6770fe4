/*
 * Bottom bar of the reply screen, with a reply input label and a like toggle for the parent
 * comment. Tapping the input opens the CommentEditView given to setEditView, whose submissions
 * come back as plain replies or as replies quoting another reply. Both paths build the reply
 * locally, pass it to the ReplyListener, and show it before the server answers, then patch in the
 * server id and, when sync is set, push copies into the shared comment lists. Like state lives in
 * the icon's selected flag and is kept in step across screens through CommentLikeEvent on the
 * MessageBus. The handler is registered at construction, and destroy must be called to take it off
 * the bus.
 */
package com.elbebex.comment.ui;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvodor.util.JsBridge;
import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;
import com.elbebex.comment.CommentLikeEvent;
import com.elbebex.comment.CommentListSync;
import com.elbebex.comment.HotReplySync;
import com.elbebex.comment.bean.CommentBean;
import com.elbebex.comment.bean.CommentHotReplyBean;
import com.elbebex.comment.bean.CommentQuoteReplyBean;
import com.elbebex.comment.bean.CommentReplyBean;
import com.elbebex.comment.bean.CommentReplySubmitResult;
import com.elbebex.comment.bean.CommentRequest;
import com.elbebex.feed.R;
import com.elbebex.feed.core.FeedChannelHelper;
import com.elbebex.feed.core.callback.FeedCallback;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.core.model.UserInfo;
import com.elbebex.feed.core.report.FeedLogger;
import com.elbebex.feed.core.util.FormatUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 评论回复工具条
 */
public class CommentReplyToolBar extends FrameLayout {
    private Context mContext;
    private TextView mInputView;

    // 点赞
    private View mIconsLayout;
    private View mLikeLayout;
    private ImageView mLikeIcon;

    /**
     * Registered in init, so each instance listens on the bus from construction until destroy.
     */
    private MessageHandler mMsgHandler;

    private CommentEditView mEditView;
    private NewsItem mNewsData;
    private CommentBean commentData;

    private AtomicBoolean mDestoried = new AtomicBoolean(false);

    private ReplyListener mReplyListener;

    public CommentReplyToolBar(Context context) {
        super(context);
        init(context);
    }

    public CommentReplyToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommentReplyToolBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.feed_comment_reply_tool_bar, this);
        mInputView = (TextView) findViewById(R.id.txt_commentBar_input);
        mIconsLayout = findViewById(R.id.layout_comment_icons);

        mLikeLayout = findViewById(R.id.layout_comment_like);
        mLikeIcon = (ImageView) findViewById(R.id.img_commentBar_like);

        mInputView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                startReply("reply");
                if (mNewsData != null) {
                    FeedLogger.onCommentInputClick("reply", mNewsData);
                }
            }
        });

        mLikeLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleLike();
            }
        });

        registerMessageHandler();
    }

    /**
     * Routes a plain reply to submitReply and a reply that quotes another reply to
     * submitQuoteReply. It must run before startReply or startQuoteReply, which use mEditView
     * without a null check.
     */
    public void setEditView(CommentEditView editView) {
        mEditView = editView;
        mEditView.setCommentReplyInterface(new CommentEditView.ReplyListener() {
            @Override
            public void onCommentSubmitted(String content, boolean sync) {
                submitReply(content, sync);
            }

            @Override
            public void onReplySubmitted(String content, CommentReplyBean replyBean, boolean sync) {
                submitQuoteReply(content, replyBean, sync);
            }
        });
    }

    public void setNewsData(NewsItem item) {
        mNewsData = item;
    }

    public void setCommentData(CommentBean bean) {
        commentData = bean;
        // isLike 1 selects the icon and 0 clears it; any other value, or a null bean, leaves it as
        // it is.
        if (commentData != null) {
            if (commentData.getIsLike() == 1 && !mLikeIcon.isSelected()){
                mLikeIcon.setSelected(true);
            } else if (commentData.getIsLike() == 0 && mLikeIcon.isSelected()) {
                mLikeIcon.setSelected(false);
            }
        }
    }

    public void setOnReplyListener(ReplyListener replyListener) {
        mReplyListener = replyListener;
    }

    /**
     * Returning true consumes every touch that reaches the bar, so taps on its empty parts do not
     * fall through to the views below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }

    /**
     * 设置默认的评论回复
     */
    public void setDefaultReplyBean(CommentReplyBean replyBean) {
        // Does nothing until setEditView has run. A non-null bean also labels the input with "回复:
        // " followed by that reply's nickname.
        if (mEditView != null) {
            if (replyBean != null) {
                String inputContent = "回复: " + replyBean.getNickName();
                mInputView.setText(inputContent);
            }
            mEditView.setDefaultReplayBean(replyBean);
        }
    }

    /**
     * Only clickability changes; the listeners stay attached, so enabling again restores both
     * actions.
     */
    public void setTooBarEnable(boolean enable){
        mInputView.setClickable(enable);
        mLikeLayout.setClickable(enable);
    }

    private void toggleLike() {
        // The icon's selected flag is the only like state this bar keeps.
        if (mLikeIcon.isSelected()) {
            unlike();
        } else {
            like();
        }
    }

    public void destroy() {
        // Unregistering is what stops the bus from delivering like events to this view.
        mDestoried.set(true);

        if (mEditView != null && mEditView.isShown()) {
            mEditView.hideEditor();
        }

        unregisterMessageHandler();
    }

    public void startReply(String action) {
        mEditView.showEditor(action);
        // Set after the editor opens, replacing any "回复: " label left by setDefaultReplyBean.
        mInputView.setText(R.string.feed_news_comment_reply);
    }

    public void startQuoteReply(String action, CommentReplyBean quoteReply) {
        mEditView.showReplyEditor(action, quoteReply);
        CommentReplyBean defaultBean = mEditView.getDefaultQuoteReply();
        // Reference comparison. When the target is the very object set as the default, the "回复:
        // nickname" label stays; any other target resets the label to the generic reply text.
        if (defaultBean != quoteReply) {
            mInputView.setText(R.string.feed_news_comment_reply);
        }
    }

    private void like() {
        // The icon flips before the request, so the UI changes at once. The posted event also
        // reaches this bar's own handler, which finds the icon already matching and changes
        // nothing. Without news or comment data only the icon flips.
        mLikeIcon.setSelected(true);
        if (mNewsData != null && commentData != null) {
            CommentRequest.likeComment(mNewsData.getId(), mNewsData.getDocId(), commentData.getCmtId(), 1);
            CommentLikeEvent.post(mNewsData.getId(), commentData.getCmtId(), 1);
            FeedLogger.onCommentLike("reply", mNewsData);
        }
    }

    private void unlike() {
        // Mirror of like, sending state 0.
        mLikeIcon.setSelected(false);
        if (mNewsData != null && commentData != null) {
            CommentRequest.likeComment(mNewsData.getId(), mNewsData.getDocId(), commentData.getCmtId(), 0);
            CommentLikeEvent.post(mNewsData.getId(), commentData.getCmtId(), 0);
            FeedLogger.onCommentUnlike("reply", mNewsData);
        }
    }

    /**
     * 回复评论
     */
    public void submitReply(String content, final boolean sync) {
        // The reply is built from the current user's info and given to the listener before any
        // network call. The success toast is likewise shown at once, whatever the server later
        // answers.
        final CommentReplyBean replyBean = new CommentReplyBean();
        // The random UUID is only a local id, so the reply can be shown at once. It is replaced by
        // the server id on success. On error a failure toast is shown, and the local reply keeps the UUID.
        replyBean.setReplyId(UUID.randomUUID().toString());
        replyBean.setContent(content);
        final UserInfo myInfo = FeedChannelHelper.getUserInfo();
        replyBean.setUhid(myInfo.uhid);
        replyBean.setHeadImg(myInfo.headImg);
        replyBean.setNickName(myInfo.nickName);
        replyBean.setReplyTime(System.currentTimeMillis());
        if (mReplyListener != null) {
            mReplyListener.onReply(replyBean);
        }

        mEditView.hideEditor();
        mEditView.clearInput();

        String tip = getResources().getString(R.string.feed_news_comment_success);
        JsBridge.showToast(getContext(), tip);

        // Without news or comment data nothing is sent, and the local reply keeps its UUID. The
        // empty quoted-reply id marks a direct reply to the comment, and sync is sent as 1 or 0.
        if (mNewsData != null && commentData != null) {
            CommentRequest.submitCommentReply(mNewsData.getId(), mNewsData.getDocId(), commentData.getCmtId(), content, "", sync ? 1 : 0, new FeedCallback<CommentReplySubmitResult>() {
                @Override
                public void onError(Throwable throwable) {
                    JsBridge.showToast(getContext(), "回复失败");
                }

                @Override
                public void onSuccess(CommentReplySubmitResult result) {
                    if (result != null && result.isSuccess()) {
                        replyBean.setReplyId(result.getReplyId());
                        if (sync) {// 同步CmtAll列表
                            CommentBean bean = new CommentBean();
                            // With sync, the reply is also added to the all-comments list as its
                            // own comment under the server id. Its quote list holds the parent
                            // comment's author and content, so it reads as a reply there.
                            bean.setCmtId(result.getReplyId());
                            bean.setContent(replyBean.getContent());
                            bean.setUhid(replyBean.getUhid());
                            bean.setHeadImg(replyBean.getHeadImg());
                            bean.setCmtTime(replyBean.getReplyTime());
                            List<CommentQuoteReplyBean> quoteReplyBeanList = new ArrayList<>();
                            CommentQuoteReplyBean quoteReplyBean = new CommentQuoteReplyBean();
                            quoteReplyBean.setUhid(commentData.getUhid());
                            quoteReplyBean.setNickName(commentData.getNickName());
                            quoteReplyBean.setContent(commentData.getContent());
                            quoteReplyBeanList.add(quoteReplyBean);
                            bean.setQuoteReplys(quoteReplyBeanList);
                            CommentListSync.addComment(mNewsData.getId(), bean);
                        }
                    }
                }
            });
        }
    }

    public void submitQuoteReply(String content, final CommentReplyBean quoteReply, final boolean sync) {
        // Same immediate-display flow as submitReply. This reply also carries a one-element quote
        // list with the quoted reply's author and content.
        final CommentReplyBean replyBean = new CommentReplyBean();
        replyBean.setReplyId(UUID.randomUUID().toString());
        replyBean.setContent(content);
        final UserInfo myInfo = FeedChannelHelper.getUserInfo();
        replyBean.setUhid(myInfo.uhid);
        replyBean.setHeadImg(myInfo.headImg);
        replyBean.setNickName(myInfo.nickName);
        replyBean.setReplyTime(System.currentTimeMillis());

        List<CommentQuoteReplyBean> quoteReplyBeanList = new ArrayList<>();
        CommentQuoteReplyBean quoteReplyBean = new CommentQuoteReplyBean();
        quoteReplyBean.setUhid(quoteReply.getUhid());
        quoteReplyBean.setNickName(quoteReply.getNickName());
        quoteReplyBean.setContent(quoteReply.getContent());
        quoteReplyBeanList.add(quoteReplyBean);
        replyBean.setQuoteReplys(quoteReplyBeanList);

        if (mReplyListener != null) {
            mReplyListener.onReply(replyBean);
        }

        mEditView.hideEditor();
        mEditView.clearInput();

        String tip = getResources().getString(R.string.feed_news_comment_success);
        JsBridge.showToast(getContext(), tip);

        // 联网回复评论
        if (mNewsData != null && commentData != null) {
            // Here the quoted reply's id is sent in place of the empty string a direct reply uses.
            CommentRequest.submitCommentReply(mNewsData.getId(), mNewsData.getDocId(), commentData.getCmtId(), content, quoteReply.getReplyId(), sync ? 1 : 0,
                    new FeedCallback<CommentReplySubmitResult>() {
                        @Override
                        public void onError(Throwable throwable) {
                            JsBridge.showToast(getContext(), "回复失败");
                        }

                        @Override
                        public void onSuccess(CommentReplySubmitResult result) {
                            if (result != null && result.isSuccess()) {
                                replyBean.setReplyId(result.getReplyId());
                                if (sync) {// 同步CmtAll列表 以及 热门评论列表
                                    // CmtAll
                                    CommentBean bean = new CommentBean();
                                    bean.setCmtId(result.getReplyId());
                                    bean.setContent(replyBean.getContent());
                                    bean.setUhid(replyBean.getUhid());
                                    bean.setHeadImg(replyBean.getHeadImg());
                                    bean.setCmtTime(replyBean.getReplyTime());
                                    CommentListSync.addComment(mNewsData.getId(), bean);

                                    // 热门评论列表
                                    CommentHotReplyBean hotReplyBean = new CommentHotReplyBean();
                                    hotReplyBean.setUhid(replyBean.getUhid());
                                    hotReplyBean.setNickName(replyBean.getNickName());
                                    hotReplyBean.setContent(replyBean.getContent());
                                    HotReplySync.addHotReply(mNewsData.getId(), commentData.getCmtId(), hotReplyBean);
                                }
                            }
                        }
                    });
        }
    }

    private void registerMessageHandler() {
        mMsgHandler = new MessageHandler(new int[]{CommentLikeEvent.MSG_COMMENT_LIKE}) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case CommentLikeEvent.MSG_COMMENT_LIKE:
                        CommentLikeEvent likeEvent = (CommentLikeEvent) msg.obj;

                        if (likeEvent != null) {
                            // An event applies only when both the news id and the comment id
                            // match. likeState 1 selects the icon, 0 clears it, and other values
                            // are ignored.
                            if (mNewsData != null && FormatUtil.isEqual(mNewsData.getId(), likeEvent.newsId)) {
                                if (commentData != null && FormatUtil.isEqual(commentData.getCmtId(), likeEvent.cmtId)) {
                                    if (likeEvent.likeState == 1) {
                                        if (!mLikeIcon.isSelected()) {
                                            mLikeIcon.setSelected(true);
                                        }
                                    } else if (likeEvent.likeState == 0) {
                                        if (mLikeIcon.isSelected()) {
                                            mLikeIcon.setSelected(false);
                                        }
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        };
        MessageBus.getInstance().register(mMsgHandler);
    }

    private void unregisterMessageHandler() {
        if (mMsgHandler != null) {
            MessageBus.getInstance().unregister(mMsgHandler);
        }
    }

    /**
     * Receives each locally built reply once, before the server answers. On success the same
     * object's id is replaced with the server id.
     */
    public interface ReplyListener {
        void onReply(CommentReplyBean replyBean);
    }
}
