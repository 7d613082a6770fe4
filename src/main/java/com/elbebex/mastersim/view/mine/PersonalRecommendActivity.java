/*
 * Screen with one switch that controls personalised recommendations. The state is read from shared
 * preferences and defaults to on. Every change is written back and copied as 1 or 0 into three
 * FeedApp config keys. Tapping the surrounding container flips the switch in code, which goes
 * through the same change listener, so both paths save the value the same way.
 */
package com.elbebex.mastersim.view.mine;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raltarel.feed.FeedApp;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseActivity;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.jakewharton.rxbinding3.view.RxView;
public class PersonalRecommendActivity extends BaseActivity {
    /**
     * Preference key shared by the read in initViews and the write in the change listener.
     */
    private static final String SP_PERSONAL_RECOMMEND_SWITCH = "PERSONAL_RECOMMEND_SWITCH";
    @BindView(R.id.back_button)
    ViewGroup backButton;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.personal_switch)
    SwitchCompat personalSwitch;

    @Inject
    SharedPreferences sharedPreferences;

    private Unbinder unbinder;
    /**
     * In-memory copy of the switch state. The listener keeps it in step, and the back button and
     * analytics calls report it.
     */
    private boolean personalSwitchState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_recommend);
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private void initViews() {
        RxView.clicks(this.backButton).subscribe(o -> {
            // Reports the current state as 1 for on or 0 for off before closing.
            AnalyticsHelper.wnk_personalizedNote_back(this,personalSwitchState ? 1 : 0);
            finish();
        }, Loge::w);

        this.toolBarTitle.setText(R.string.mine_personal_recommend);
        // Returns true when the key has never been written, so the switch starts on.
        personalSwitchState = sharedPreferences.getBoolean(SP_PERSONAL_RECOMMEND_SWITCH,true);
        AnalyticsHelper.wnk_personalizedNote_open(this,this.personalSwitchState ? 1 : 0);
        // Set before the listener is attached, so restoring the saved state does not write
        // preferences or config again.
        personalSwitch.setChecked(personalSwitchState);

        personalSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
            personalSwitchState = checked;
            // apply() stores the value asynchronously; the in-memory field is already updated
            // above.
            sharedPreferences.edit().putBoolean(SP_PERSONAL_RECOMMEND_SWITCH,checked).apply();
            // Each key gets 1 when the switch is checked and 0 otherwise; turning the switch off
            // writes 0 to all three.
            FeedApp.getSingleton().getConfig().setInt("custom_news",checked ? 1:0);
            FeedApp.getSingleton().getConfig().setInt("custom_push",checked ? 1:0);
            FeedApp.getSingleton().getConfig().setInt("custom_ad",checked ? 1:0);
            AnalyticsHelper.wnk_personalizedNote_set(this,this.personalSwitchState ? 1:0);
        });
        RxView.clicks(container)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // setChecked with a changed value fires the change listener above, which saves
                    // the new state. The field is flipped first, so the listener and this code
                    // agree.
                    personalSwitchState = !personalSwitchState;
                    personalSwitch.setChecked(personalSwitchState);
                });
    }
}
