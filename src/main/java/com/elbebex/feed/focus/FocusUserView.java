package com.elbebex.feed.focus;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvodor.util.JsBridge;
import com.raltarel.core.android.NetworkUtils;
import device.identity.ProcessUtils;
import com.belvodor.core.TaskListener;
import app.common.base.Logger;
import app.common.handler.MessageHandler;
import app.common.handler.MessageBus;
import app.common.handler.MessageBus;
import com.elbebex.feed.R;
import com.raltarel.core.image.ImageLoader;
import com.elbebex.feed.core.FeedConfig;
import com.elbebex.feed.core.report.FeedLogger;
import com.elbebex.feed.core.model.NewsItem;

import java.util.regex.Pattern;

/**
 * Header card for one media account. It loads the profile by id, shows name, fan count and a
 * follow button, and keeps follow state in sync with other instances through message 15802014.
 */
public class FocusUserView extends FrameLayout {

    private Context context;
    private TextView titleView;
    private TextView centerTitleView;
    private TextView contentView;
    private ImageView headIconView;
    private FrameLayout attentionButton;
    private ProgressBar progressBar;
    private TextView attentionButtonText;
    private String mediaId;
    private FocusUserBean userBean;
    private FrameLayout morePlaceHolder;
    private View leftLayout;
    private FocusAttentionListener attentionListener;
    private String contentType = "content";
    /**
     * Every instance receives 15802014 for any media id. arg1 non-zero means followed, and the id
     * travels as the message's obj (the "obj" bundle string when it
     * comes from another process). onAttentionChanged filters by id, but attentionListener
     * is told about every id.
     */
    private MessageHandler messageHandler = new MessageHandler(new int[]{15802014}) {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            Logger.debug("what:" + what);
            if (what == 15802014) {
                int attentionState = msg.arg1;
                String id = msg.obj != null ? String.valueOf(msg.obj) : msg.getData().getString("obj");
                boolean isAttention = attentionState != 0;
                onAttentionChanged(id, isAttention);
                if (attentionListener != null) {
                    attentionListener.onFollowChanged(id, isAttention);
                }
            }
        }
    };
    private boolean centerTitle = false;
    private boolean needShow = true;
    private NewsItem newsData;

    public FocusUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public FocusUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Must run before the findViewById calls, which resolve views from this layout.
        inflate(this.context, R.layout.feed_focus_user_view, this);
        leftLayout = findViewById(R.id.focus_user_left_lay);
        titleView = findViewById(R.id.focus_user_title);
        centerTitleView = findViewById(R.id.focus_user_title_center);
        contentView = findViewById(R.id.focus_user_content);
        headIconView = findViewById(R.id.focus_user_icon);
        attentionButton = findViewById(R.id.focus_user_button);
        attentionButtonText = findViewById(R.id.focus_user_button_text);
        progressBar = findViewById(R.id.focus_user_progress);
        morePlaceHolder = findViewById(R.id.more_place_holder);
        attentionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkConnected(getContext())) {
                    showNoNetRemind();
                    return;
                }
                // A visible spinner means a follow request is still running, so further taps are
                // ignored rather than sending a second request.
                if (progressBar.getVisibility() == View.VISIBLE) {
                    return;
                }
                // The button's selected state mirrors the current follow state, so a tap asks for
                // the opposite.
                boolean isAttention = !v.isSelected();
                doAttention(isAttention);
            }
        });
        OnClickListener mOnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsData != null) {
                    FeedLogger.reportMediaClick(mediaId, newsData, attentionListener);
                }
                if (userBean != null && !TextUtils.isEmpty(userBean.getMediaHome())) {
                    Intent intent = new Intent("wifi.intent.action.BROWSER");
                    Uri uri = Uri.parse(userBean.getMediaHome());
                    intent.setData(uri);
                    intent.setPackage(context.getPackageName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    JsBridge.startActivity(context, intent);
                }
            }
        };
        centerTitleView.setOnClickListener(mOnClickListener);
        leftLayout.setOnClickListener(mOnClickListener);
        // Registered on construction, registered again on attach and removed in onDetachedFromWindow.
        MessageBus.getInstance().addListener(messageHandler);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (messageHandler != null) {
            MessageBus.getInstance().addListener(messageHandler);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (messageHandler != null) {
            MessageBus.getInstance().removeListener(messageHandler);
        }
    }

    private void showNoNetRemind() {
        JsBridge.showToast(getContext(), R.string.feed_focus_no_net_remind);
    }

    /**
     * Reports the action before the request starts. A follow from the centered-title layout is
     * reported as "homepageUp". The spinner replaces the button text until the callback runs.
     */
    private void doAttention(boolean attention) {  //true:关注；false:取消关注
        if (newsData != null) {
            if (attention) {
                FeedLogger.reportFollow(centerTitle ? "homepageUp" : contentType, mediaId, newsData, attentionListener);
            } else {
                FeedLogger.reportUnfollow(contentType, mediaId, newsData, attentionListener);
            }
        }
        progressBar.setVisibility(View.VISIBLE);
        attentionButtonText.setVisibility(GONE);
        new FocusAttentionTask(mediaId, attention, new TaskListener() {
            @Override
            public void onResult(int code, String message, Object data) {
                // The cast assumes this view lives in an Activity context. Results arriving after
                // the activity starts finishing are dropped, which leaves the spinner showing.
                if (getContext() == null || ((Activity) getContext()).isFinishing()) {
                    return;
                }
                progressBar.setVisibility(GONE);
                attentionButtonText.setVisibility(VISIBLE);
                // The button is not updated directly. The message sent below comes back through
                // messageHandler, which updates this view and every other instance showing the
                // same id.
                if (code == 1) { //success
                    int attentionState = attention ? 1 : 0;
                    final String id = mediaId;
                    String className;
                    // The component copy goes to the receiver of the other process, so views there
                    // are updated as well; sendMessage below covers this process.
                    if (context.getPackageName().equals(ProcessUtils.getProcessName(context))) {
                        className = FeedConfig.getReceiverForSubProcess();
                    } else {
                        className = FeedConfig.getReceiverForMainProcess();
                    }
                    final ComponentName component = new ComponentName(MessageBus.getAppContext().getPackageName(), className);
                    MessageBus.sendMessage(15802014, attentionState, 0, id);
                    MessageBus.sendMessageToComponent(component, 15802014, attentionState, 0, id);
                } else { //failed
                    // Any non-success code shows the no-network toast.
                    showNoNetRemind();
                }
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The pattern also matches "", so callers check for emptiness first. Signs, commas and decimal
     * points fail. A digit string beyond int range passes here, but Integer.valueOf then throws.
     */
    public static boolean isNumericText(final String cs) {
        final Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(cs).matches();
    }

    /**
     * Hidden until the profile arrives. refreshView makes it visible again.
     */
    public void setMediaId(final String mediaId) {
        setVisibility(View.GONE);
        this.mediaId = mediaId;
        loadUserInfo();
    }

    private void loadUserInfo() {
        final String requestId = mediaId;
        new FocusUserInfoTask(mediaId, new TaskListener() {
            @Override
            public void onResult(int code, String message, Object data) {
                // Null data leaves the view hidden. userBean is assigned before
                // updateAttentionState, so the equal-state check there returns early and the fan
                // count is left as loaded.
                if (data != null && TextUtils.equals(requestId, mediaId)) {
                    userBean = (FocusUserBean) data;
                    refreshView();
                    updateAttentionState(userBean.isAttention());
                }
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Any call, even with false, switches the reported content type to "homepage".
     */
    public void setCenterTitle(final boolean centerTitle) {
        this.centerTitle = centerTitle;
        this.contentType = "homepage";
    }

    /**
     * Centered mode shows only the name. The fan count and icon are set only in the left layout.
     */
    public void refreshView() {
        if (userBean == null || !needShow) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        if (centerTitle) {
            centerTitleView.setText(userBean.getMediaName());
            centerTitleView.setVisibility(View.VISIBLE);
            morePlaceHolder.setVisibility(View.VISIBLE);
            leftLayout.setVisibility(View.GONE);
        } else {
            leftLayout.setVisibility(View.VISIBLE);
            centerTitleView.setVisibility(View.GONE);
            titleView.setText(userBean.getMediaName());
            contentView.setText(userBean.getAttentionNum() + userBean.getFansSuffix());
            contentView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(userBean.getHeadPortrait())) {
                ImageLoader.getInstance().display(userBean.getHeadPortrait(), R.drawable.feed_focus_user_icon, headIconView);
            }
        }
        // The button is shown first and then hidden again by the checks below when needed.
        attentionButton.setVisibility(View.VISIBLE);
        if (!userBean.isCanAttention()) {
            contentView.setVisibility(View.GONE);
            attentionButton.setVisibility(View.GONE);
        }
        if (!userBean.isShowFans()) {
            contentView.setVisibility(View.GONE);
        }
    }

    public void onAttentionChanged(String id, boolean isAttention) {
        if (!TextUtils.isEmpty(mediaId) && mediaId.equals(id)) {
            updateAttentionState(isAttention);
        }
    }

    /**
     * The count changes only when the state really differs from userBean. For example, "12"
     * becomes "13" on follow and goes back to "12" on unfollow.
     */
    public void updateAttentionState(final boolean attention) {
        if (attention) {
            attentionButtonText.setText("已关注");
        } else {
            attentionButtonText.setText("关注");
        }
        attentionButtonText.setSelected(attention);
        attentionButton.setSelected(attention);
        progressBar.setSelected(attention);
        if (userBean == null || attention == userBean.isAttention()) {
            return;
        }
        userBean.setAttention(attention);
        // Non-numeric counts are left as they are.
        if (!TextUtils.isEmpty(userBean.getAttentionNum()) && isNumericText(userBean.getAttentionNum())) {
            int num = Integer.valueOf(userBean.getAttentionNum());
            if (attention) {
                num++;
            } else {
                num--;
            }
            userBean.setAttentionNum(num + "");
            contentView.setText(userBean.getAttentionNum() + userBean.getFansSuffix());
        }
    }

    public void setNeedShow(boolean needShow) {
        this.needShow = needShow;
    }

    public void setNewsData(NewsItem newsData) {
        this.newsData = newsData;
    }

    public interface FocusAttentionListener {
        void onFollowChanged(String id, boolean isFollow);

        String getSourceTag();

        String getPageTag();
    }
}
