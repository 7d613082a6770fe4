/*
 * Lets the user request an SMS verification code for one of two services and enter it. The
 * launching intent's code type picks the titles and which actions run. For traffic queries, send
 * calls BalanceValidateCode and, on success, starts a 60-second countdown. Its start time is kept
 * in SharedPreferences so onResume can pick it up again. Confirm stores the typed code and
 * finishes with RESULT_CODE_SUCCESS. For flow-free, send and confirm only record analytics, and
 * confirm also shows a progress dialog. One PublishSubject, switched onto a per-second interval,
 * drives every countdown tick on the send button.
 */
package com.elbebex.mastersim.view.serviceverifycode;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseActivity;
import com.elbebex.mastersim.dialogs.ProgressDialogFragment;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.BalanceValidateCode;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.ToastHelper;

import io.reactivex.Observable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
public class ServiceVerifyCodeActivity extends BaseActivity {


  public static final int RESULT_CODE_SUCCESS = 105;
  public static final int RESULT_CODE_FAIL = 106;
  public static final int RESULT_CODE_FAIL_REASON_NOT_MASTER_CARD = 200;
  public static final int REQUEST_CODE_TYPE_FLOW_FREE = 51;
  public static final int REQUEST_CODE_TYPE_TRAFFIC_QUERY = 56;

  /**
   * Both constants hold the same string. KEY_CODE_TYPE prefixes the preference key of a saved
   * code; EXTRA_CODE_TYPE names the intent extra.
   */
  public static final String KEY_CODE_TYPE = "codeType";
  public static final String EXTRA_CODE_TYPE = "codeType";

  public static final int EXTRA_CODE_TYPE_FLOW_FREE = 1;
  public static final int EXTRA_CODE_TYPE_TRAFFIC_QUERY = 2;

  public static final int REASON_NOT_MASTER_CARD = 200;
  /**
   * Countdown length in seconds. Both the tick stream and resumeCountDown's remaining-time check
   * measure against it.
   */
  public static final Long SMS_COUNTDOWN = 60L;

  /**
   * initExtra replaces this with the intent extra, which falls back to flow-free when the extra is
   * absent. This traffic-query default stays only when there is no intent.
   */
  private int codeType = EXTRA_CODE_TYPE_TRAFFIC_QUERY;
  private ProgressDialogFragment progressDialogFragment;
  private Unbinder unbinder;


  @BindView(R.id.back_button)
  LinearLayout backButton;
  @BindView(R.id.tool_bar_title)
  TextView toolbarText;
  @BindView(R.id.phone_number)
  TextView phoneNumber;
  @BindView(R.id.send_button)
  Button sendButton;
  @BindView(R.id.confirm_button)
  Button confirmButton;
  @BindView(R.id.verify_code_input)
  EditText verifyCodeInput;

  ToastHelper toastHelper;
  UserModel userModel;
  BalanceValidateCode balanceValidateCode;

  /**
   * Each value pushed here is a countdown length in seconds. switchMap in onCreate drops any
   * running interval and starts ticking from the new value, so two countdowns never overlap.
   */
  private PublishSubject<Long> timer = PublishSubject.create();
  private CompositeDisposable compositeDisposable = new CompositeDisposable();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_service_verify_code);
    StatusBarUtil.setColor(this, Color.BLACK);
    unbinder = ButterKnife.bind(this);
    // Must run before initViews, which reads codeType to choose the titles and button text.
    initExtra();
    initViews();
    // Each countdown start value is turned into a per-second tick that updates the send button.
    this.compositeDisposable.add(
        this.timer.switchMap(hintTime ->
            Observable.intervalRange(0L, hintTime, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> hintTime - aLong)
        )
            .doOnNext(aLong -> setSendButtonString(aLong))
            .subscribe()
    );
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
    // Disposes the countdown and any code request still in flight, so their callbacks stop after
    // the views are unbound.
    this.compositeDisposable.clear();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, including the first. A countdown started before the activity was
    // recreated therefore continues from the stored start time.
    resumeCountDown();
  }

  private void initExtra() {
    Intent intent = this.getIntent();
    if (intent != null) {
      this.codeType = intent.getIntExtra(EXTRA_CODE_TYPE, ServiceVerifyCodeActivity.EXTRA_CODE_TYPE_FLOW_FREE);
    }
  }

  private void initViews() {
    // An unknown code type leaves the layout's own title and button text.
    switch (this.codeType) {
      case EXTRA_CODE_TYPE_FLOW_FREE:
        this.toolbarText.setText(R.string.service_verify_code_title);
        this.confirmButton.setText(R.string.service_open);
        break;
      case EXTRA_CODE_TYPE_TRAFFIC_QUERY:
        this.toolbarText.setText(R.string.service_query_verify_code_title);
        this.confirmButton.setText(R.string.service_query_open);
        break;
    }
    // The phone number is filled in only for a logged-in user; otherwise the layout's text stays.
    if (this.userModel.isLogin()) {
      this.phoneNumber.setText(userModel.getDisplayPhoneNumber());
    }

    RxView.clicks(backButton)
      .subscribe(result -> finish(), Loge::w);

    // throttleFirst drops taps within one second of a handled one, so a burst of taps sends at
    // most one code request.
    RxView.clicks(sendButton)
      .throttleFirst(1, TimeUnit.SECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(result -> {
            sendVerifyCode();
          },
        Loge::w
      );

    RxView.clicks(confirmButton)
        .throttleFirst(1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
              saveVerifyCode();
            },
          Loge::w
        );
    // The analytics event fires every time the input gains focus, not only the first time.
    RxView.focusChanges(verifyCodeInput)
        .subscribe(hasFocus -> {
          if (hasFocus) {
            AnalyticsHelper.wnk_manDataFree_inputOTP((ServiceVerifyCodeActivity.this));
          }
        }, Loge::w);
  }

  /**
   * Reuses one dialog instance and shows it only when it is not already added, so a second confirm
   * while it shows does not add another.
   */
  private void showProgress() {
    if (this.progressDialogFragment == null) {
      this.progressDialogFragment = new ProgressDialogFragment();
    }

    if (!this.progressDialogFragment.isAdded()) {
      this.progressDialogFragment.show(getSupportFragmentManager(), "loading");
    }
  }

  private void dismissProgress() {
    // dismissAllowingStateLoss lets the dismissal go through even after the activity's state has
    // been saved.
    if (this.progressDialogFragment != null && !this.progressDialogFragment.isDetached()) {
      this.progressDialogFragment.dismissAllowingStateLoss();
    }
  }

  private void sendVerifyCode() {
    Loge.d("sendVerifyCode");
    // Flow-free only records an analytics event here; no code is requested and no countdown
    // starts.
    switch (this.codeType) {
      case EXTRA_CODE_TYPE_FLOW_FREE:
        AnalyticsHelper.wnk_manDataFree_getOTP((ServiceVerifyCodeActivity.this));
        break;
      case EXTRA_CODE_TYPE_TRAFFIC_QUERY:
        // The request uses the full phone number rather than the display form shown on screen. It
        // runs on the io scheduler, and its result is handled on the main thread.
        Disposable disposable = this.balanceValidateCode.request(this.userModel.getPhoneNumber())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                cacheTime -> {
                  // When success is false the request still counts as failed: a toast is shown and the
                  // button stays clickable.
                  if (!cacheTime.getSuccess()) {
                    this.toastHelper.showToastShort(R.string.service_verify_code_fail);
                  } else {
                    // startCountDown locks the button too; the countdown's last tick is what
                    // unlocks it.
                    this.sendButton.setClickable(false);
                    startCountDown();
                  }
                },
                error -> {
                  this.toastHelper.showToastShort(R.string.service_verify_code_fail);
                  Loge.w(error);
                }
            );
        // Keeping the disposable lets onDestroy cancel a request that has not answered yet.
        this.compositeDisposable.add(disposable);
        //获取流量查询的服务端验证码
        break;
    }
  }
  /**
   * Takes the remaining seconds from the tick stream and subtracts one before showing them. With
   * 60, intervalRange emits 0..59, which the map turns into 60..1 and this into 59..0. The button
   * therefore reads the resend text with 59s down to 1s, then on 0 shows the send text and becomes
   * clickable.
   */
  private void setSendButtonString(long cacheTime) {
    String cacheTimeString = "";
    String buttonString = "";
    cacheTime = cacheTime - 1;
    if (cacheTime == 0) {
      cacheTimeString = "";
    } else {
      cacheTimeString = String.format(Locale.CHINA, "（%ds）", cacheTime);
    }
    buttonString = getString(R.string.service_resend) + cacheTimeString;
    if (cacheTime == 0) {
      this.sendButton.setText(R.string.service_send_verify_code);
    } else {
      this.sendButton.setText(buttonString);
    }
    this.sendButton.setClickable(cacheTime == 0 ? true : false);
  }

  public void resumeCountDown() {
    long currentTimeStamp = SystemClock.elapsedRealtime();
    long startTimeStamp = getTimerStart();
    // Integer division drops partial seconds. For example, a start 25.9 s ago gives 60 - 25 = 35,
    // and ticking restarts from 35. A stored 0 (never started) usually gives a long elapsed time
    // since boot, so the value falls outside 1..59 and the button resets.
    long cacheTime = SMS_COUNTDOWN - (currentTimeStamp - startTimeStamp) / 1000;
    if (cacheTime < SMS_COUNTDOWN && cacheTime > 0) {
      this.sendButton.setClickable(false);
      this.timer.onNext(cacheTime);
    } else {
      sendButton.setClickable(true);
      this.sendButton.setText(R.string.service_send_verify_code);
    }
  }

  public void startCountDown() {
    // The start time is saved per code type before the ticks begin, so resumeCountDown can rebuild
    // the remaining time after the activity is recreated.
    setTimerStart(SystemClock.elapsedRealtime());
    this.sendButton.setClickable(false);
    this.timer.onNext(SMS_COUNTDOWN);
  }

  public void saveVerifyCode() {
    String verifyCode = this.verifyCodeInput.getText().toString();
    Loge.d("saveVerifyCode code: " + verifyCode);
    // Empty input only shows a toast; nothing is stored and the activity stays open.
    if (!TextUtils.isEmpty(verifyCode)) {
      switch (this.codeType) {
        case EXTRA_CODE_TYPE_FLOW_FREE:
          AnalyticsHelper.wnk_manDataFree_enableImmd((ServiceVerifyCodeActivity.this));
          showProgress();
          break;
        case EXTRA_CODE_TYPE_TRAFFIC_QUERY:
          // The key is KEY_CODE_TYPE followed by the type number (codeType2 for traffic query), so
          // each type keeps its own code. apply writes in the background while finish proceeds.
          this.sharedPreferences.edit().putString(KEY_CODE_TYPE + this.codeType, verifyCode).apply();
          setResult(RESULT_CODE_SUCCESS);
          finish();
          break;
      }
    } else {
      this.toastHelper.showToastShort(R.string.service_verify_code_empty);
    }
  }


  public void openFlowFree() {

  }
  /**
   * The key is suffixed with codeType so the two services keep separate countdowns; for example,
   * traffic query uses service_code_start_time2.
   */
  private void setTimerStart(long timeStamp) {
    this.sharedPreferences.edit()
        .putLong("service_code_start_time" + codeType, timeStamp)
        .apply();
  }

  private long getTimerStart() {
    // Returns 0 when nothing was stored, which resumeCountDown treats as a countdown that ended
    // long ago.
    return this.sharedPreferences.getLong("service_code_start_time" + codeType, 0);
  }
}
