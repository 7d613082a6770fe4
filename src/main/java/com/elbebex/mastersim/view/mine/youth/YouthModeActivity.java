package com.elbebex.mastersim.view.mine.youth;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseActivity;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.jakewharton.rxbinding3.view.RxView;

/**
 * Youth mode page opened from settings: shows whether youth mode is on and opens the password page
 * that turns it on or off.
 */
public class YouthModeActivity extends BaseActivity {
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    Navigator navigator;

    @BindView(R.id.back_button)
    ViewGroup backButton;
    @BindView(R.id.tool_bar_title)
    TextView toolbarTitle;
    @BindView(R.id.youth_mode_state)
    TextView youthModeState;
    @BindView(R.id.youth_mode_button)
    TextView youthModeButton;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youth_mode);
        StatusBarUtil.setColor(this, 0xFF000000);
        unbinder = ButterKnife.bind(this);
        toolbarTitle.setText(R.string.mine_youth);

        RxView.clicks(backButton).subscribe(o -> {
            AnalyticsHelper.ym_open_out(this);
            finish();
        }, Loge::w);
        RxView.clicks(youthModeButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (isYouthModeOn()) {
                        AnalyticsHelper.ym_exit_cliexit(this);
                    } else {
                        AnalyticsHelper.ym_open_cliopen(this);
                    }
                    navigator.toYouthModePwd(this);
                }, Loge::w);
    }

    /**
     * The password page changes the state, so it is shown again on every return here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolean on = isYouthModeOn();
        youthModeState.setText(on ? R.string.mine_youth_open : R.string.mine_youth_close);
        youthModeButton.setText(on ? R.string.youth_mode_turn_off : R.string.youth_mode_turn_on);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private boolean isYouthModeOn() {
        return sharedPreferences.getBoolean(YouthModePwdFragment.SP_YOUTH_MODE_STATE, false);
    }
}
