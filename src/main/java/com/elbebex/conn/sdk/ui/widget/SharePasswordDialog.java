/*
 * Shows a dialog where the user enters the password for a Wi-Fi access point and picks, with a
 * checkbox, whether to share it. onCreate inflates the layout and chooses the checkbox's starting
 * state from the A/B test group, then from a cached AP level, then from a default config entry,
 * and builds the caption to match. It then creates SharePresenter on the same content view before
 * super.onCreate and calls its init after it. Every button text set through the ShareDialogView
 * methods uses one click listener. On the positive button that listener copies the presenter's
 * password and identity into the access point and reports the checkbox state through
 * ShareCallback.
 */
package com.elbebex.conn.sdk.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.elbebex.conn.sdk.R;
import com.elbebex.conn.sdk.WkApplication;
import com.elbebex.conn.sdk.analytics.AnalyticsAgent;
import com.elbebex.conn.sdk.config.ConfigManager;
import com.elbebex.conn.sdk.connect.query.cache.ApLevelQuery;
import com.elbebex.conn.sdk.connect.query.model.AccessPoint;
import com.elbebex.conn.sdk.connect.query.model.AccessPointApLevel;
import app.common.handler.AppContext;
import app.common.base.Logger;
import com.elbebex.conn.sdk.core.common.IntentUtils;

import org.json.JSONObject;

public class SharePasswordDialog extends com.raltarel.core.ui.AlertDialog implements ShareDialogView {
    /**
     * Only forwarded to the presenter; the dialog itself never reads it.
     */
    private boolean canShare;
    private final AccessPoint accessPoint;
    private final ShareCallback callback;
    private SharePresenter presenter;
    private Context context;
    /**
     * Starting checkbox state, decided once in onCreate before the checkbox is set.
     */
    private boolean shareSelected;
    private View contentView;
    /**
     * When true, the checkbox is forced on and hidden, the caption moves to sh_title, and the
     * consharestat/consharestaf events are skipped.
     */
    private boolean autoPassword;
    /**
     * Only forwarded to the presenter.
     */
    private boolean hasPlan;

    /**
     * Called only from the positive button, and only when a callback was given, after the access
     * point already holds the entered password and identity.
     */
    public interface ShareCallback {
        void onShareChanged(boolean shared, AccessPoint accessPoint);
    }

    /**
     * Stores the arguments only; no view work happens until onCreate.
     */
    public SharePasswordDialog(final Context context, ShareCallback callback, AccessPoint accessPoint, boolean canShare, boolean autoPassword, boolean hasPlan) {
        super(context);

        this.context = context;
        this.canShare = canShare;
        this.callback = callback;
        this.accessPoint = accessPoint;
        this.autoPassword = autoPassword;
        this.hasPlan = hasPlan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        contentView = getLayoutInflater().inflate(R.layout.wksdk_connect_wifi_dialog_b, null);
        contentView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        setView(contentView);

        // getShareAbTestGroup returns only "A" or "B"; group B always starts unchecked and skips
        // both the AP level cache and the default config.
        if ("B".equals(getShareAbTestGroup())) {//仅测试B组
            shareSelected = false;
        } else {
            //aplevel
            if (ApLevelQuery.getInstance().contains(accessPoint)) {
                AccessPointApLevel apLevel = ApLevelQuery.getInstance().get(accessPoint);
                if ("0".equals(apLevel.apLevel) || "1".equals(apLevel.apLevel)) {
                    shareSelected = true;
                } else {
                    shareSelected = false;
                }

                Logger.d("aplevel apssid " + apLevel.getSSID() + " mShareSelected " +
                        shareSelected + " securitylevel " + apLevel.getSecurity() + " mApLevel " + apLevel.apLevel);
            } else {
                //默认值
                shareSelected = false;
                // With no cached level, sharing is preselected only when the config's "check"
                // value is exactly "1"; a missing config, a missing key or any exception leaves it
                // off.
                try {
                    JSONObject response = ConfigManager.getInstance(context).getConfig("wksdk_sas_def");
                    String check = "";
                    if (response != null) {
                        check = response.optString("check");
                    }

                    if (!TextUtils.isEmpty(check) &&
                            "1".equals(check)) {
                        shareSelected = true;
                    }
                } catch (Exception e) {
                    Logger.e(e);
                    shareSelected = false;
                }
            }

            Logger.d("aplevel mShareSelected" + shareSelected);
        }

        CheckBox shareCheckBox = contentView.findViewById(R.id.share_password);
        // Registered before setChecked so later toggles refresh the caption. setChecked only fires
        // this listener when the state actually changes, so the caption is also built directly
        // below.
        shareCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpannableStringBuilder subTitle = buildCheckboxTitle(isChecked);
                if (subTitle != null) {
                    ((TextView) contentView.findViewById(R.id.sh_checkbox_selected_title)).setText(subTitle);
                    // The movement method is needed only for the checked caption, which holds the
                    // clickable span; it is not removed on uncheck.
                    if (isChecked) {
                        ((TextView) contentView.findViewById(R.id.sh_checkbox_selected_title)).setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
            }
        });

        shareCheckBox.setChecked(shareSelected);

        SpannableStringBuilder subTitle = buildCheckboxTitle(shareSelected);
        if (subTitle != null) {
            ((TextView) contentView.findViewById(R.id.sh_checkbox_selected_title)).setText(subTitle);
            if (shareSelected) {
                ((TextView) contentView.findViewById(R.id.sh_checkbox_selected_title)).setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        shareCheckBox.setChecked(shareSelected);
        contentView.findViewById(R.id.share_password_layout).setVisibility(View.VISIBLE);
        // Overrides the earlier choice: sharing is forced on and the checkbox hidden so it cannot
        // be cleared. The caption is shown in sh_title instead of sh_checkbox_selected_title.
        if (autoPassword) {
            shareCheckBox.setChecked(true);
            subTitle = buildCheckboxTitle(true);
            if (subTitle != null) {
                ((TextView) contentView.findViewById(R.id.sh_checkbox_selected_title)).setVisibility(View.GONE);
                ((TextView) contentView.findViewById(R.id.sh_title)).setVisibility(View.VISIBLE);
                ((TextView) contentView.findViewById(R.id.sh_title)).setText(subTitle);
                ((TextView) contentView.findViewById(R.id.sh_title)).setMovementMethod(LinkMovementMethod.getInstance());
            }
            shareCheckBox.setVisibility(View.GONE);
        }
        setInverseBackgroundForced(true);

        // The presenter is built on the inflated view before super.onCreate, and init runs only
        // after super.onCreate returns.
        presenter = new SharePresenter(this, contentView, accessPoint, canShare, autoPassword, hasPlan);
        super.onCreate(savedInstanceState);
        presenter.init();

        hideKeyboardDelayed();//显示后自动隐藏键盘
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Enter is consumed on both key down and key up so it goes no further. The
                // keyboard is toggled only on key up, so one press toggles it once.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {//键盘回车事件隐藏键盘
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        toggleKeyboard();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Returns null only when context is null. The text is the base title, plus a second title when
     * checked, in one color span. When checked, a plan label with its own color and a clickable
     * span follows. The whole text then gets an 11dp size span.
     */
    private SpannableStringBuilder buildCheckboxTitle(boolean isChecked) {
        SpannableStringBuilder spannableStringBuilder = null;
        if (this.context != null) {
            spannableStringBuilder = new SpannableStringBuilder();
            String selectText = context.getResources().getString(R.string.connect_sh_can_click_title);
            if (isChecked) {
                selectText = selectText + context.getResources().getString(R.string.wksdk_connect_sh_cannot_click_title_b);
            }

            spannableStringBuilder.append(selectText);
            // Offset where the plan label starts. For example, if the joined titles are 20 chars
            // and the label is 6, the link spans 20 to 26.
            int startIndex = TextUtils.isEmpty(selectText) ? 0 : selectText.length();
            if (!TextUtils.isEmpty(selectText)) {
                selectText.length();
            }
            spannableStringBuilder.setSpan(new ForegroundColorSpan(-6710887), 0, startIndex, 34);
            if (isChecked) {
                selectText = context.getResources().getString(R.string.connect_sh_selected_plan);
                spannableStringBuilder.append(selectText);
                int endIndex = TextUtils.isEmpty(selectText) ? 0 : selectText.length();
                spannableStringBuilder.setSpan(new ForegroundColorSpan(-10716268), startIndex, startIndex + endIndex, 33);
                // FLAG_ACTIVITY_NEW_TASK lets the VIEW intent start even when context is not an
                // Activity.
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    public void onClick(View view) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("https://plan.example/app_h5/connect_sdk/share_plan/"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        IntentUtils.startActivity(context, intent);
                    }

                    // Replaces the default link look with a fixed color and no underline.
                    public void updateDrawState(TextPaint drawState) {
                        drawState.setColor(Color.parseColor("#61ABE8"));
                        drawState.setUnderlineText(false);
                    }
                }, startIndex, startIndex + endIndex, 33);
            }

            // Applied last so the size span also covers the appended plan label.
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(11, true), 0, spannableStringBuilder.length(), 33);
        }

        return spannableStringBuilder;
    }

    /**
     * This toggles rather than hides, so it shows the keyboard if it is hidden. With no focused
     * view, getCurrentFocus() is null and the resulting exception is swallowed.
     */
    private void toggleKeyboard() {
        if (context != null) {
            try {
                //1.显示隐藏软键盘
                InputMethodManager manager = ((InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE));
                manager.toggleSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        0, InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reads a comma list from the "abtest" key and picks an entry by the absolute hash of the user
     * id modulo the list size. For example, with "A,B" and a hash of 7, 7 % 2 = 1 gives "B". A
     * missing config yields "", which becomes "A", as does any value other than A or B; any
     * exception keeps "A".
     */
    private String getShareAbTestGroup() {
        String test = "A";
        try {
            JSONObject jsonObject = ConfigManager
                    .getInstance(AppContext.getContext()).getConfig("wksdk_sh_we_selected");
            String all = "";
            if (jsonObject != null) {
                all = jsonObject.optString("abtest", "A,A");
            }

            String[] tests = all.split(",");
            String userId = WkApplication.getUserInfo().getUserId();
            int i = Math.abs(userId.hashCode()) % tests.length;
            test = tests[i];
            if (!"A".equals(test) && !"B".equals(test)) {
                test = "A";
            }
        } catch (Exception e) {
            Logger.e(e);
        }

        Logger.d("getShareABTest:" + test);
        return test;
    }

    @Override
    public Button getPositiveButton() {
        return getButton(BUTTON_POSITIVE);
    }

    @Override
    public void setPositiveText(CharSequence text) {
        // The positive, negative and neutral buttons all share onButtonClickListener, so clicks
        // are handled in one place.
        setButton(BUTTON_POSITIVE, text, onButtonClickListener);
    }

    @Override
    public void setNegativeText(CharSequence text) {
        setButton(BUTTON_NEGATIVE, text, onButtonClickListener);
    }

    /**
     * Runs 180 ms after onCreate so the window has a focused view to take the toggle; it does
     * nothing before contentView is inflated.
     */
    private void hideKeyboardDelayed() {//显示后自动隐藏键盘
        if (contentView != null) {
            contentView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toggleKeyboard();
                }
            }, 180);
        }
    }

    @Override
    public void setNeutralText(CharSequence text) {
        setButton(BUTTON_NEUTRAL, text, onButtonClickListener);
    }

    /**
     * Negative only logs an event. Positive does work only when a callback exists. Neutral clicks
     * are ignored here.
     */
    private OnClickListener onButtonClickListener = new OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int button) {
            if (button == BUTTON_NEGATIVE) {
                AnalyticsAgent.getInstance().onEvent("passwordcan");
            } else if (button == BUTTON_POSITIVE && callback != null) {
                AnalyticsAgent.getInstance().onEvent("passwordcon");
                CheckBox shareCheckBox = contentView.findViewById(R.id.share_password);
                boolean isChecked = shareCheckBox.isChecked();
                if (isChecked) {
                    AnalyticsAgent.getInstance().onEvent("passwordsel");
                } else {
                    AnalyticsAgent.getInstance().onEvent("passwordunsel");
                }

                // Share events are recorded only when the user could see the checkbox.
                if (!autoPassword) {
                    if (isChecked) {
                        AnalyticsAgent.getInstance().onEvent("consharestat");
                    } else {
                        AnalyticsAgent.getInstance().onEvent("consharestaf");
                    }
                }

                // Credentials are copied before the callback so the receiver gets the entered
                // values.
                accessPoint.setPassword(presenter.getPassword());
                accessPoint.setIdentity(presenter.getIdentity());

                if (context != null) {
                    try {
                        //1.显示隐藏软键盘
                        InputMethodManager manager = ((InputMethodManager) context
                                .getSystemService(Context.INPUT_METHOD_SERVICE));
                        // Catches only NullPointerException, raised here when no view has focus.
                        manager.hideSoftInputFromWindow(getCurrentFocus()
                                        .getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    } catch (NullPointerException e) {
                        Logger.e(e);
                    }
                }

                callback.onShareChanged(isChecked, accessPoint);
            }
        }
    };
}
