/*
 * Runs the screen where the user types the SMS verification code: a hidden EditText feeds six
 * display cells, and a resend link shows a countdown. The view exposes three streams: typed codes
 * (only complete six-character ones), resend clicks and a reset signal sent when the page becomes
 * visible. View states come back through render. render shows progress and errors, starts the
 * countdown, and on a passed verification closes the login activity with a success result. The
 * countdown is coordinated through SharedPreferences: "code_start_time" holds the seconds left and
 * is rewritten on every tick, and the "showCountdown" flag lets render start the timer once per
 * resend or reset.
 */
package com.elbebex.mastersim.view.verifycode;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.fragment.BaseMviFragment;
import com.elbebex.mastersim.config.Errors;
import com.elbebex.mastersim.dialogs.ProgressDialogFragment;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.AppTrunk;
import com.elbebex.mastersim.model.api.Login;
import com.elbebex.mastersim.model.api.RequestVerifyCode;
import com.elbebex.mastersim.model.api.UserProfile;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.InfoUtils;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.ToastHelper;
import com.elbebex.mastersim.view.login.LoginActivity;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
public class VerifyCodeFragment extends BaseMviFragment<VerifyCodeView, VerifyCodePresenter>
    implements VerifyCodeView {
  /**
   * Length of a full countdown in seconds; it is written to "code_start_time" before each new
   * countdown.
   */
  public static final Long SMS_COUNTDOWN = 60L;
  /**
   * Number of code cells and the only input length that verifyCode lets through.
   */
  public static final int MAX_LENGTH = 6;
  @Inject LoginActivity activity;
  @Inject Navigator navigator;
  @Inject UserModel userModel;
  @Inject Login login;
  @Inject RequestVerifyCode requestVerifyCode;
  @Inject UserProfile userProfile;
  @Inject AppTrunk appTrunk;
  @Inject ToastHelper toastHelper;
  @BindView(R.id.phone_number)
  TextView phoneNumberText;
  @BindView(R.id.code1)
  TextView code1;
  @BindView(R.id.code2)
  TextView code2;
  @BindView(R.id.code3)
  TextView code3;
  @BindView(R.id.code4)
  TextView code4;
  @BindView(R.id.code5)
  TextView code5;
  @BindView(R.id.code6)
  TextView code6;
  @BindView(R.id.verify_code_edit)
  EditText verifyCodeEdit;
  @BindView(R.id.resend)
  TextView resendText;
  @BindView(R.id.verify_code_error)
  TextView verifyCodeError;
  @BindView(R.id.recommend)
  TextView recommendView;

  /**
   * Raw number from userModel; the presenter and analytics get this form, not the formatted one.
   */
  private String originPhoneNumber = "";
  private String phoneNumber = "";
  private int serviceType;

  private Unbinder unbinder;
  private String notReceiveString = "";
  private String resendString = "";
  private ProgressDialogFragment progressDialog;
  /**
   * Each value pushed here is a number of seconds; the switchMap in onViewCreated turns it into a
   * one-per-second countdown.
   */
  private PublishSubject<Long> timer = PublishSubject.create();
  /**
   * Emits when the page becomes visible, so the presenter can reset its state.
   */
  private PublishSubject<Boolean> resetSubject = PublishSubject.create();
  /**
   * Cleared, not disposed, in onDestroyView, so a later onViewCreated can add new subscriptions to
   * it.
   */
  private CompositeDisposable compositeDisposable = new CompositeDisposable();
  private VerifyCodePresenter verifyCodePresenter;

  public static Fragment createVerifyCodeFragment() {
    return new VerifyCodeFragment();
  }

  /**
   * Built lazily and only once, so getExtraArgument and createPresenter share one instance;
   * serviceType is passed in as it stands at first call, and later changes reach it only through
   * the setters.
   */
  private VerifyCodePresenter getVerifyCodePresenter() {
    if (verifyCodePresenter == null) {
      verifyCodePresenter = new VerifyCodePresenter(
          userModel,
          login,
          requestVerifyCode,
          userProfile,
          serviceType,
          appTrunk,
          sharedPreferences);
    }
    return verifyCodePresenter;
  }

  /**
   * Needs userModel injected before onCreate; it is called again on each visibility change to pick
   * up a changed number or service type.
   */
  private void getExtraArgument() {
    originPhoneNumber = userModel.getPhoneNumber();
    phoneNumber = processPhoneNumber(originPhoneNumber);
    serviceType = userModel.getServiceType();
    getVerifyCodePresenter().setPhoneNumber(originPhoneNumber);
    getVerifyCodePresenter().setServiceType(serviceType);
    getVerifyCodePresenter().setCombNo(userModel.getComboNo());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getExtraArgument();
  }

  private void initString() {
    notReceiveString = getString(R.string.no_receive_verify_code);
    resendString = getString(R.string.resend_verify_code);
  }

  /**
   * Pads with trailing spaces to MAX_LENGTH so charAt(0..5) never fails: "12" becomes "12" plus
   * four spaces, and "" becomes six spaces; longer input is left as is.
   */
  private String processCode(String code) {
    StringBuilder builder = new StringBuilder(code);
    while (MAX_LENGTH - builder.length() > 0) {
      builder.append(" ");
    }
    return builder.toString();
  }

  /**
   * "12345678901" gives "+86 123 4567 8901"; an empty, null or non-11-digit number gives just "+86
   * ".
   */
  private String processPhoneNumber(String number) {
    StringBuilder builder = new StringBuilder("");
    builder.append("+86 ");
    if (!TextUtils.isEmpty(number) && number.length() == 11) {
      builder.append(number.substring(0, 3));
      builder.append(" ");
      builder.append(number.substring(3, 7));
      builder.append(" ");
      builder.append(number.substring(7, 11));
    }
    return builder.toString();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_verify_code, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Views and countdown subscriptions end with the view; the fragment itself and its presenter
    // stay alive.
    unbinder.unbind();
    compositeDisposable.clear();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initString();
    setResendButtonString(1L);
    phoneNumberText.setText(phoneNumber);
    recommendView.setText(getString(R.string.login_recommend));
    // switchMap drops any running countdown when a new value arrives. For 60, intervalRange emits
    // 0 to 59 and the map turns them into 60 down to 1, one per second starting at once; each
    // value is stored and rendered by setResendButtonString.
    Disposable disposable = timer
        .switchMap(count -> Observable
            .intervalRange(0L, count, 0L, 1L, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map(i -> count - i))
        .doOnNext(this::setResendButtonString)
        .subscribe();
    compositeDisposable.add(disposable);

    // setResendButtonString(1L) above stored 1. This restores the full 60 that render reads when
    // it starts the countdown.
    setTimerLeft(SMS_COUNTDOWN);

    // Suppress the text selection action menu
    verifyCodeEdit.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
      @Override
      public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
      }

      @Override
      public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
      }

      @Override
      public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
      }

      @Override
      public void onDestroyActionMode(ActionMode mode) {
      }
    });
    // Every tap moves the cursor to the end, so typing always appends to the code.
    RxView.clicks(verifyCodeEdit)
        .subscribe(o -> verifyCodeEdit.setSelection(verifyCodeEdit.getText().length()),
            Loge::w);
  }

  /**
   * Falls back to a full countdown when no value has been stored yet.
   */
  private long getTimerLeft() {
    return sharedPreferences.getLong("code_start_time", SMS_COUNTDOWN);
  }

  private void setTimerLeft(long left) {
    sharedPreferences.edit().putLong("code_start_time", left).apply();
    Loge.d("get left time: " + getTimerLeft());
  }

  /**
   * Stores count before shifting it, so the stored value is one above the shown one. With count 60
   * the text ends in "（59s）" and the link is not clickable; with count 1 no seconds are shown and
   * the link becomes clickable.
   */
  private void setResendButtonString(long count) {
    setTimerLeft(count);
    count -= 1;
    String temp = count == 0 ?
        "" :
        String.format(Locale.CHINA, "（%ds）", count);
    String resend = notReceiveString + this.resendString + temp;
    SpannableString spannableString = new SpannableString(resend);
    // The "not received" prefix is grey; the resend text and the seconds are black.
    spannableString.setSpan(new ForegroundColorSpan(Color.LTGRAY),
        0,
        notReceiveString.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new ForegroundColorSpan(Color.BLACK),
        notReceiveString.length(),
        spannableString.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    resendText.setText(spannableString);
    resendText.setClickable(count == 0);
  }

  @Override
  public void render(VerifyCodeViewState viewState) {
    Loge.d("render VerifyCodeViewState isCountdown :" + viewState.isCountdown());
    Loge.d("render VerifyCodeViewState loading :" + viewState.isLoading());
    Loge.d("render VerifyCodeViewState isVerifyPass :" + viewState.isVerifyPass());
    // Hidden on every render and shown again below only if this state still carries a send error.
    verifyCodeError.setVisibility(View.GONE);
    // code send error
    if (viewState.getCodeSendError() != null
        && !(viewState.getCodeSendError() instanceof Errors.ServerError)) {
      // A ServerError skips this toast but still shows the inline error text below.
      Toast.makeText(getActivity(), "验证码发送失败", Toast.LENGTH_SHORT).show();
    }
    if (viewState.isLoading()) {
      showProgress();
    } else {
      dismissProgress();
    }

    // The flag is set by a resend click or a visibility change. It is cleared right after use, so
    // later renders with isCountdown still true don't restart the timer.
    if (viewState.isCountdown()
        && sharedPreferences.getBoolean("showCountdown", false)) {
      Loge.d("get left time: " + getTimerLeft());
      // Resumes from the stored seconds; a resend click or a visibility change has just reset that
      // value to 60.
      timer.onNext(getTimerLeft());
      sharedPreferences.edit().putBoolean("showCountdown", false).apply();
    }

    if (viewState.getCodeSendError() != null) {
      verifyCodeError.setText(R.string.sim_active_error);
      // A lack of network replaces the generic activation error text.
      if (!InfoUtils.isNetworkValid(activity)) {
        verifyCodeError.setText(R.string.checknetwork_tip);
      }
      verifyCodeError.setVisibility(View.VISIBLE);
    }

    if (viewState.isCodeSend()) {
      Toast.makeText(getActivity(), "验证码发送成功", Toast.LENGTH_SHORT).show();
      // A send-success state ends rendering here, so the verify handling below is skipped.
      return;
    }
    if (!viewState.isLoading()) {
      // Analytics fire only for a full six-character code, and only once loading has finished.
      if (!TextUtils.isEmpty(viewState.getVerifyCode())
          && viewState.getVerifyCode().length() == 6) {
        AnalyticsHelper.wnk_mobileverify(activity, originPhoneNumber);
      }
      if (viewState.isVerifyPass()) {
        if (sharedPreferences.getBoolean("sp_youth_mode_state", false)) {
          toastHelper.showToastShort(R.string.youth_closed);
        }
        // A successful login always clears the stored youth-mode password and state, with a toast
        // only if the mode was on.
        sharedPreferences.edit().putString("sp_youth_mode_pwd", "").apply();
        sharedPreferences.edit().putBoolean("sp_youth_mode_state", false).apply();
        if (activity != null && !isDetached()) {
          // When the activity holds a path, it goes back to the caller as "extra_quick_login_path"
          // along with the success code.
          if (!TextUtils.isEmpty(activity.getPath())) {
            Intent intent = new Intent();
            intent.putExtra("extra_quick_login_path", activity.getPath());
            activity.setResult(LoginActivity.RESULT_CODE_LOGIN_SUCCESS, intent);
          } else {
            activity.setResult(LoginActivity.RESULT_CODE_LOGIN_SUCCESS);
          }
          activity.finish();
        }
        verifyCodeError.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public Observable<Boolean> resendVerifyCode() {
    // Both side effects run before the click is passed on. The presenter's reply then finds the
    // flag set and 60 seconds stored, so render starts a fresh countdown.
    return RxView
        .clicks(resendText)
        .doOnNext(o -> sharedPreferences.edit().putBoolean("showCountdown", true).apply())
        .doOnNext(o -> setTimerLeft(SMS_COUNTDOWN))
        .map(o -> Boolean.TRUE);
  }

  @Override
  public Observable<Boolean> reset() {
    return resetSubject;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Reloads the number and clears the input; the cleared text blanks all six cells through
    // verifyCode. It then arms a fresh 60-second countdown and signals reset to the presenter.
    if (isVisibleToUser && isAdded()) {
      AnalyticsHelper.wnk_loginStep2_open(activity);
      getExtraArgument();
      phoneNumberText.setText(phoneNumber);
      verifyCodeEdit.setText("");
      setTimerLeft(SMS_COUNTDOWN);
      sharedPreferences.edit().putBoolean("showCountdown", true).apply();
      resetSubject.onNext(Boolean.TRUE);
    }
  }

  private void showProgress() {
    // One dialog is reused, and the isAdded check stops a second show while it is already on
    // screen.
    if (progressDialog == null) {
      progressDialog = new ProgressDialogFragment();
    }
    if (!progressDialog.isAdded()) {
      progressDialog.show(getChildFragmentManager(), "loading");
    }
  }

  private void dismissProgress() {
    if (progressDialog != null && !progressDialog.isDetached()) {
      // Dismissing with state loss allowed keeps a render after state saving from throwing.
      progressDialog.dismissAllowingStateLoss();
    }
  }

  public Observable<String> updateVerifyCode(String code) {
    // The cells update when this is subscribed to; the raw, unpadded code is emitted so the length
    // filter in verifyCode sees the real length.
    return Observable.create(emitter -> {
      String verifyCode = processCode(code);
      code1.setText(String.valueOf(verifyCode.charAt(0)));
      code2.setText(String.valueOf(verifyCode.charAt(1)));
      code3.setText(String.valueOf(verifyCode.charAt(2)));
      code4.setText(String.valueOf(verifyCode.charAt(3)));
      code5.setText(String.valueOf(verifyCode.charAt(4)));
      code6.setText(String.valueOf(verifyCode.charAt(5)));
      verifyCodeError.setVisibility(View.GONE);
      emitter.onNext(code);
      emitter.onComplete();
    });
  }

  @Override
  public Observable<String> verifyCode() {
    // Every text change redraws the cells, but only codes of exactly MAX_LENGTH characters reach
    // the presenter.
    return RxTextView.textChanges(verifyCodeEdit)
        .flatMap(s -> updateVerifyCode(s.toString()).subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread()))
        .filter(s -> s.length() == MAX_LENGTH);
  }

  @Override
  public VerifyCodePresenter createPresenter() {
    // Pushes current values into the shared presenter again before handing it over.
    getVerifyCodePresenter().setPhoneNumber(originPhoneNumber);
    getVerifyCodePresenter().setServiceType(serviceType);
    getVerifyCodePresenter().setCombNo(userModel.getComboNo());
    return getVerifyCodePresenter();
  }
}
