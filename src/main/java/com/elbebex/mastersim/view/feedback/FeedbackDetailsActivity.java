/*
 * Shows one feedback entry and its reply, fetched with the logged-in user's phone number and the
 * id passed as EXTRA_DETAIL_ID. onCreate reads the id and finishes at once when it is missing or
 * not positive; otherwise it wires the back button and starts getFeedbackInfo on the io scheduler.
 * renderFeedbackInfo draws the result on the main thread, and the subscription is kept so
 * onDestroy can dispose of it.
 */
package com.elbebex.mastersim.view.feedback;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding3.view.RxView;

import com.jaeger.library.StatusBarUtil;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseActivity;
import com.elbebex.mastersim.model.FeedbackListModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.entitiy.FeedbackInfoEntity;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;
public class FeedbackDetailsActivity extends BaseActivity {

    /**
     * Intent extra key for the int id; when it is absent the id reads as 0, which closes the
     * screen.
     */
    public static final String EXTRA_DETAIL_ID = "detail_id";

    @BindView(R.id.back_button)
    ViewGroup backButton;
    @BindView(R.id.tool_bar_title)
    TextView toolbarTitle;
    @BindView(R.id.feedback_time)
    TextView feedbackTime;
    @BindView(R.id.feedback_content)
    TextView feedbackContent;
    @BindView(R.id.reply_time)
    TextView replyTime;
    @BindView(R.id.reply_content)
    TextView replyContent;

    FeedbackListModel feedbackListModel;
    UserModel userModel;

    private Unbinder unbinder;

    private int detailId;

    private Disposable feedbackInfoDisposable;

    /**
     * Fetches only when the user is logged in; otherwise no request is made and the views keep
     * their layout content. Fetch errors are only logged.
     */
    private void getFeedbackInfo() {
        if (userModel.isLogin()) {
            feedbackInfoDisposable = feedbackListModel.fetchFeedbackInfo(userModel.getPhoneNumber(), detailId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity -> {
                        renderFeedbackInfo(entity);
                    }, Loge::w);
        }
    }

    private void initViews() {
        toolbarTitle.setText(R.string.feedback_list_title);
        RxView.clicks(backButton).subscribe(v -> finish());
    }

    private void renderFeedbackInfo(FeedbackInfoEntity entity) {
        feedbackTime.setText(entity.getFeedbackDate());
        feedbackContent.setText(entity.getFeedbackContent());
        // A status below 2 counts as not yet replied. For example, status 1 clears the reply time
        // and shows the unreplied text, while status 2 or above shows the reply date and content.
        if (entity.getStatus() < 2) {
            replyTime.setText("");
            replyContent.setText(R.string.feedback_detail_unreply);
        } else {
            replyTime.setText(entity.getReplyDate());
            replyContent.setText(entity.getReplyContent());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback_details);

        StatusBarUtil.setColor(this, 0xff000000);

        // Bound before the id check, so onDestroy can unbind even when the screen closes early.
        unbinder = ButterKnife.bind(this);

        detailId = getIntent().getIntExtra(EXTRA_DETAIL_ID, 0);
        if (detailId <= 0) {
            finish();
            return;
        }

        initViews();
        getFeedbackInfo();
        AnalyticsHelper.wnk_myFeedbackDetails_open(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Still null when onCreate returned early or the user was not logged in.
        if (feedbackInfoDisposable != null) {
            feedbackInfoDisposable.dispose();
        }
        unbinder.unbind();
    }
}
