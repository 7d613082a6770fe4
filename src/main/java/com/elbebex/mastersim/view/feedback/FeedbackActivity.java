/*
 * Screen where the user writes feedback, plus a contact when not logged in, and submits it through
 * the Feedback API. Text-change streams on both inputs keep contactLength and feedbackLength
 * current and re-evaluate the submit button, and commitFeedback checks the same rule again before
 * sending. A logged-in user may leave the contact empty; the phone number from userModel is sent
 * either way. Only logged-in users see the link to their feedback list.
 */
package com.elbebex.mastersim.view.feedback;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding3.view.RxView;

import com.jaeger.library.StatusBarUtil;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseActivity;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.Feedback;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.InfoUtils;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.ToastHelper;
import com.elbebex.mastersim.tools.WkLocalConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding3.widget.RxTextView;
import io.reactivex.schedulers.Schedulers;
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ViewGroup backButton;
    @BindView(R.id.tool_bar_title_more)
    TextView toolbarTitleMore;
    @BindView(R.id.feedback_input)
    EditText feedbackInput;
    @BindView(R.id.contact_input)
    EditText contactInput;
    @BindView(R.id.commit_button)
    Button commitButton;

    /**
     * These injected fields are package-private so FeedbackActivity_MembersInjector can assign
     * them directly.
     */
    Navigator navigator;
    ToastHelper toastHelper;
    UserModel userModel;
    Feedback feedback;

    private Unbinder unbinder;

    /**
     * Current lengths of the two inputs, kept up to date by the textChanges subscriptions in
     * initViews; both start at 0.
     */
    private int contactLength = 0;
    private int feedbackLength = 0;

    /**
     * Applies the same rule as resetButton: feedback text is required, and contact text is
     * required unless the user is logged in. When the rule fails, the toast names the first
     * missing field, feedback before contact. On a request error, a missing network gets the
     * network tip; otherwise debug builds show the raw error message and other builds a generic
     * failure.
     */
    private void commitFeedback() {
        AnalyticsHelper.wnk_feedback_submit(this);
        if ((userModel.isLogin() || contactLength > 0) && feedbackLength > 0) {
            feedback.request(feedbackInput.getText().toString(), userModel.getPhoneNumber(), contactInput.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        toastHelper.showToastShort(R.string.feedback_success);
                        finish();
                    }, error -> {
                        Loge.w(error);
                        if (!InfoUtils.isNetworkValid(this)) {
                            toastHelper.showToastShort(R.string.checknetwork_tip);
                        } else {
                            if (WkLocalConfig.getInstance().isDebug()) {
                                toastHelper.showToastShort(error.getMessage());
                            } else {
                                toastHelper.showToastShort(R.string.feedback_error);
                            }
                        }
                    });
        } else {
            if (feedbackLength == 0) {
                toastHelper.showToastShort(R.string.feedback_content_empty);
            } else if (contactLength == 0) {
                toastHelper.showToastShort(R.string.feedback_contact_empty);
            }
        }
    }

    private void initViews() {
        RxView.clicks(backButton).subscribe(v -> finish());
        RxView.clicks(toolbarTitleMore).subscribe(v -> {
            AnalyticsHelper.wnk_feedback_clickMyFeedback(this);
            navigator.toFeedbackList(this);
        }, Loge::w);
        if (!userModel.isLogin()) {
            toolbarTitleMore.setVisibility(View.GONE);
        }
        // textChanges emits the current text on subscribe, so resetButton runs at start and the
        // button begins disabled while the feedback input is empty.
        RxTextView.textChanges(feedbackInput).subscribe(text -> {
            feedbackLength = text.length();
            resetButton();
        }, Loge::w);
        RxTextView.textChanges(contactInput).subscribe(text -> {
            contactLength = text.length();
            resetButton();
        }, Loge::w);
        // throttleFirst passes the first tap and drops further taps for 500 ms, so a quick double
        // tap sends one request.
        RxView.clicks(commitButton).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> commitFeedback(), Loge::w);
    }

    private void resetButton() {
        commitButton.setEnabled((userModel.isLogin() || contactLength > 0) && (feedbackLength > 0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);

        StatusBarUtil.setColor(this, 0xff000000);

        // Binding has to follow setContentView so ButterKnife can find the views, and has to come
        // before initViews, which subscribes to them.
        unbinder = ButterKnife.bind(this);

        initViews();
        AnalyticsHelper.wnk_feedback_open(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
