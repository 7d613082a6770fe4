/*
 * Shows a one-tap login sheet and feeds its login clicks to QuickLoginPresenter, which runs the
 * token login and sends QuickLoginViewState values back through render. The layout and the
 * agreement text depend on the carrier flow type and on a retention flag. onCreate must run before
 * onCreateView, because that flag picks which layout is inflated. Clicks reach the presenter only
 * when the agreement box is checked; otherwise the user goes to the SIM activation page and the
 * host activity finishes. Success and failure states also finish the activity, and only success
 * sets a result code first.
 */
package com.elbebex.mastersim.view.quicklogin;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.fragment.BaseMviFragment;
import com.elbebex.mastersim.dialogs.ProgressDialogFragment;
import com.elbebex.mastersim.model.ActivityDialogModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.AppTrunk;
import com.elbebex.mastersim.model.api.QuickLogin;
import com.elbebex.mastersim.model.api.UserProfile;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.QuickLoginUtils;
import com.elbebex.mastersim.tools.ToastHelper;
import com.elbebex.mastersim.view.login.LoginActivity;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import kotlin.Unit;

import com.jakewharton.rxbinding3.view.RxView;
public class QuickLoginGuideFragment extends BaseMviFragment<QuickLoginView, QuickLoginPresenter>
        implements QuickLoginView {

    private QuickLoginGuideFragment quickLoginGuideFragment;
    private Unbinder unbinder;
    private ProgressDialogFragment progressDialog;

    /**
     * The true default only lasts until onCreate replaces it from the dialog count. The flag picks
     * the inflated layout, decides whether rewardAmount is filled, and is sent to analytics as 2
     * (open) or 1 (closed).
     */
    private boolean sevenRetentionOpen = true; // 七日留存开关、默认打开
    /**
     * Flow type from QuickLoginUtils.getFlowOpType. Values 3 and 2 get their own agreement text,
     * and any other value hides the agreement block. Both getQuickLoginPresenter and initView read
     * it, and every analytics call passes it.
     */
    private int opType;

    /**
     * ButterKnife.bind in onCreateView fills these fields and unbinder.unbind in onDestroyView
     * sets them back to null, so they can only be used between those two calls.
     */
    @BindView(R.id.quick_login_button)
    View quickLoginButton;
    @BindView(R.id.agree_checkbox)
    CheckBox agreeCheckbox;
    @BindView(R.id.agree_operation)
    TextView agreeOperation;
    @BindView(R.id.login_recommend)
    TextView loginRecommend;
    @BindView(R.id.agree_content)
    LinearLayout agreeContent;
    @BindView(R.id.recommend_divider)
    View recommendDivider;
    @BindView(R.id.reward_amount)
    TextView rewardAmount;
    @BindView(R.id.close_button)
    ImageView closeButton;

    /**
     * These fields are package-private rather than private so the member injector in this package
     * can assign them directly.
     */
    UserModel userModel;
    QuickLogin quickLogin;
    AppTrunk appTrunk;
    UserProfile userProfile;
    Navigator navigator;
    Activity activity;
    ToastHelper toastHelper;
    ActivityDialogModel activityDialogModel;
    QuickLoginUtils quickLoginUtils;

    private QuickLoginPresenter quickLoginPresenter;
    /**
     * reset() returns this subject, and the presenter turns each value emitted here into the idle
     * state (not loading, no result).
     */
    private PublishSubject<Boolean> resetSubject = PublishSubject.create();

    /**
     * Built once, on first use, after initView has read opType.
     */
    private QuickLoginPresenter getQuickLoginPresenter() {
        // The null check means the presenter is built, and the dialog-shown event logged, once per
        // fragment instance however often this is called. opType is fetched here too, so this
        // setup does not rely on initView having run.
        if (quickLoginPresenter == null) {
            opType = QuickLoginUtils.getFlowOpType(activity);
            quickLoginUtils.setOpType(opType);
            // op type 3: China Mobile (CMCC), 2: China Unicom
            int providerType = opType == 3 ? 1 : (opType == 2 ? 2 : 0);
            // The device day count is sent one higher, so day 0 is reported as 1.
            AnalyticsHelper.wnk_loginGuide_dlgShow(activity, opType, sevenRetentionOpen ? 2 : 1, providerType, activityDialogModel.getDayOfDevice() + 1);
            // sharedPreferences is the field injected into the base fragment; the presenter reads
            // a stored token from it during the post-login upload.
            quickLoginPresenter = new QuickLoginPresenter(userModel, quickLogin, userProfile, quickLoginUtils, appTrunk, sharedPreferences);
        }
        return quickLoginPresenter;
    }

    @Override
    public QuickLoginPresenter createPresenter() {
        // Mosby asks for the presenter through this hook, and going through the lazy getter keeps
        // it to a single instance.
        return getQuickLoginPresenter();
    }

    private void getExtraArgument() {
        // Any positive dialog count turns the retention layout on; zero turns it off.
        sevenRetentionOpen = activityDialogModel.getDialogsCount() > 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // sevenRetentionOpen must already hold its real value from onCreate here, because it
        // chooses between the two layouts.
        View view = inflater.inflate(sevenRetentionOpen ? R.layout.fragment_quick_login_guide_seven_retention
                : R.layout.fragment_quick_login_guide, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment lifecycle runs this before onCreateView, so the layout choice sees the real
        // flag rather than the default.
        getExtraArgument();
        quickLoginGuideFragment = this;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has already happened by this point, so every @BindView field is set when
        // initView uses it.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void initView() {
        opType = QuickLoginUtils.getFlowOpType(activity);
        String loginRecommendString = getString(R.string.login_recommend);
        if (opType == 3) {
            agreeOperation.setText(R.string.quick_login_auth_auto_agreement_cmcc);
            // Characters at indices 5 through 16 of the detail string become tappable and open the
            // agreement page in the in-app web view. The string resource must be at least 17
            // characters long, or setSpan throws.
            SpannableString tt = new SpannableString(getString(R.string.quick_login_auth_auto_agreement_cmcc_detail_dialog));
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    navigator.toWeb(activityContext, "https://wap.cmpassport.com/resources/html/contract.html", false);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(activityContext, R.color.underlineBlue));
                    ds.setUnderlineText(true);
                }
            };
            tt.setSpan(clickSpan, 5, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            loginRecommend.setText(tt);
            // LinkMovementMethod routes taps to the ClickableSpan. The transparent highlight stops
            // the tapped range from flashing a background color.
            loginRecommend.setMovementMethod(LinkMovementMethod.getInstance());
            loginRecommend.setHighlightColor(Color.TRANSPARENT);
        } else if (opType == 2) {
            agreeOperation.setText(R.string.quick_login_auth_auto_agreement_cu);
            loginRecommend.setVisibility(View.GONE);
            recommendDivider.setVisibility(View.GONE);
        } else {
            // For any other flow type, the agreement block, the recommendation text and its
            // divider are all hidden.
            agreeContent.setVisibility(View.GONE);
            loginRecommend.setVisibility(View.GONE);
            recommendDivider.setVisibility(View.GONE);
        }

        // The box starts unchecked each time the view is built, so a login always needs a fresh
        // tick.
        agreeCheckbox.setChecked(false);
        if (sevenRetentionOpen) {
            // The reward value appears only on device day 0; later days show a fixed placeholder
            // string.
            rewardAmount.setText(activityDialogModel.getDayOfDevice() == 0 ? activityDialogModel.getRewardValue() : "???");
        }

        // The click listener fires after the checkbox has toggled, so isChecked gives the new
        // state: "1" for ticked, "0" for cleared.
        RxView.clicks(agreeCheckbox).subscribe(aVoid -> {
            AnalyticsHelper.wnk_loginGuide_agree(activity, opType, agreeCheckbox.isChecked() ? "1" : "0");
        }, Loge::w);

        closeButton.setOnClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound view fields. A second call throws, so it must pair with exactly
        // one bind in onCreateView.
        unbinder.unbind();
    }

    @Override
    public Observable<Unit> doLogin() {
        // Each click logs the confirm event first. With the box unchecked, the user is sent to SIM
        // activation and the activity finishes, and the filter then drops that click. So the
        // presenter starts a login only for clicks made with the box checked.
        return RxView.clicks(quickLoginButton).doOnNext(aVoid -> {
            int providerType = opType == 3 ? 1 : (opType == 2 ? 2 : 0);
            AnalyticsHelper.wnk_loginGuide_dlgOk(activity, opType, sevenRetentionOpen ? 2 : 1, providerType, activityDialogModel.getDayOfDevice() + 1);
            if (!agreeCheckbox.isChecked()) {
                // 跳转至接码页
                navigator.toSimActive(activity);
                activity.finish();
            }
        }).filter(aVoid -> agreeCheckbox.isChecked());

    }

    @Override
    public Observable<Boolean> reset() {
        return resetSubject;
    }

    @Override
    public void render(QuickLoginViewState state) {
        // A loading state shows the progress dialog and every other state dismisses it, so a
        // result state closes the spinner before acting.
        if (state.isLoading()) {
            showProgress();
        } else {
            dismissProgress();
        }

        // The activity null check and the detach check stop a late success from acting on a
        // fragment that has been detached.
        if (state.isSuccess() && activity != null && !isDetached()) {
            // 关闭接码弹窗
            toastHelper.showToastShort(R.string.quick_login_success);
            AnalyticsHelper.wnk_loginGuide_result(activity, opType);
            // The host receives RESULT_CODE_LOGIN_SUCCESS; the failure branch below finishes
            // without setting any result.
            activity.setResult(LoginActivity.RESULT_CODE_LOGIN_SUCCESS);
            activity.finish();
        }

        if (state.isJumpSimActive()) {
            // The failure reason is logged only when the token step supplied one. A failure inside
            // the server chain arrives with an empty message and skips this event.
            if (!TextUtils.isEmpty(state.getErrorMsg())) {
                AnalyticsHelper.wnk_loginGuide_authFail(activity, opType, state.getErrorMsg());
            }

            // 关闭接码弹窗
            // 跳转接码页
            AnalyticsHelper.wnk_loginGuide_result(activity, opType);
            toastHelper.showToastShort(R.string.quick_login_fail);
            navigator.toSimActive(activity);
            activity.finish();
        }
    }

    private void showProgress() {
        // The dialog is created once and reused; the isAdded check stops repeated loading states
        // from showing a second copy.
        if (progressDialog == null) {
            progressDialog = new ProgressDialogFragment();
            progressDialog.setCancellable(true);
        }
        if (!progressDialog.isAdded()) {
            progressDialog.show(getChildFragmentManager(), "loading");
        }
    }

    private void dismissProgress() {
        // dismissAllowingStateLoss works even after the activity has saved its state, where a
        // plain dismiss would throw.
        if (progressDialog != null && !progressDialog.isDetached()) {
            progressDialog.dismissAllowingStateLoss();
        }
    }
}
