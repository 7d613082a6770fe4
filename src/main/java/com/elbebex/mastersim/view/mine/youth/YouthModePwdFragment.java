package com.elbebex.mastersim.view.mine.youth;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.fragment.BaseV4Fragment;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import com.jakewharton.rxbinding3.widget.RxTextView;

/**
 * Four-digit youth mode password. With youth mode off, the password is typed twice and then
 * stored, which turns the mode on. With youth mode on, the stored password is asked for, and a
 * match turns the mode off and clears the password. The state and the password are the
 * "sp_youth_mode_state" and "sp_youth_mode_pwd" preferences the login pages also clear.
 */
public class YouthModePwdFragment extends BaseV4Fragment {
  public static final String SP_YOUTH_MODE_STATE = "sp_youth_mode_state";
  public static final String SP_YOUTH_MODE_PWD = "sp_youth_mode_pwd";
  public static final int MAX_LENGTH = 4;

  @Inject Activity activity;
  @Inject SharedPreferences sharedPreferences;
  @BindView(R.id.youth_mode_pwd_title)
  TextView youthModePwdTitle;
  @BindView(R.id.verify_code_edit)
  EditText verifyCodeEdit;
  @BindView(R.id.verify_code_error)
  TextView verifyCodeError;
  @BindView(R.id.code1)
  TextView code1;
  @BindView(R.id.code2)
  TextView code2;
  @BindView(R.id.code3)
  TextView code3;
  @BindView(R.id.code4)
  TextView code4;

  private Unbinder unbinder;
  private CompositeDisposable compositeDisposable = new CompositeDisposable();
  private boolean youthModeOn;
  /** The password typed the first time while setting one; null until then. */
  private String firstPwd;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_youth_mode_pwd, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    youthModeOn = sharedPreferences.getBoolean(SP_YOUTH_MODE_STATE, false);
    if (youthModeOn) {
      youthModePwdTitle.setText(R.string.youth_mode_pwd_input);
      AnalyticsHelper.ym_exit_verifypwd(activity);
    } else {
      youthModePwdTitle.setText(R.string.youth_mode_pwd_set);
      AnalyticsHelper.ym_open_setpwd(activity);
    }
    compositeDisposable.add(RxTextView.textChanges(verifyCodeEdit)
        .map(CharSequence::toString)
        .doOnNext(this::updateCode)
        .filter(pwd -> pwd.length() == MAX_LENGTH)
        .subscribe(this::onPwdEntered, Loge::w));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    compositeDisposable.clear();
    unbinder.unbind();
  }

  /**
   * Shows the typed digits in the four boxes; typing again hides an error shown before.
   */
  private void updateCode(String pwd) {
    TextView[] boxes = {code1, code2, code3, code4};
    for (int i = 0; i < boxes.length; i++) {
      boxes[i].setText(i < pwd.length() ? String.valueOf(pwd.charAt(i)) : "");
    }
    if (pwd.length() > 0) {
      verifyCodeError.setVisibility(View.GONE);
    }
  }

  private void onPwdEntered(String pwd) {
    if (youthModeOn) {
      if (pwd.equals(sharedPreferences.getString(SP_YOUTH_MODE_PWD, ""))) {
        sharedPreferences.edit().putString(SP_YOUTH_MODE_PWD, "").apply();
        sharedPreferences.edit().putBoolean(SP_YOUTH_MODE_STATE, false).apply();
        AnalyticsHelper.ym_exit_sucess(activity);
        activity.finish();
      } else {
        showError(R.string.youth_mode_pwd_wrong);
      }
    } else if (firstPwd == null) {
      firstPwd = pwd;
      youthModePwdTitle.setText(R.string.youth_mode_pwd_confirm);
      AnalyticsHelper.ym_ymopen_confirmpwd(activity);
      verifyCodeEdit.setText("");
    } else if (firstPwd.equals(pwd)) {
      sharedPreferences.edit().putString(SP_YOUTH_MODE_PWD, pwd).apply();
      sharedPreferences.edit().putBoolean(SP_YOUTH_MODE_STATE, true).apply();
      AnalyticsHelper.ym_open_success(activity);
      activity.finish();
    } else {
      // The two entries differ: start again from the first one.
      firstPwd = null;
      youthModePwdTitle.setText(R.string.youth_mode_pwd_set);
      showError(R.string.youth_mode_pwd_mismatch);
    }
  }

  private void showError(int message) {
    verifyCodeEdit.setText("");
    verifyCodeError.setText(message);
    verifyCodeError.setVisibility(View.VISIBLE);
  }
}
