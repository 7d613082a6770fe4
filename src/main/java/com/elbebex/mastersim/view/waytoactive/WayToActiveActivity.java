/*
 * Shows an activation guide for a phone number whose service needs activating, with two variants
 * chosen by the intent's service type. onCreate reads the number and type and calls finish when
 * either is unusable. It then fills the hint cards through renderHintView, hides the cards that do
 * not apply to the chosen type, and wires each button to an analytics event plus a navigation
 * target. A notice at the bottom names the service and turns that name into a tappable span. The
 * click handlers use the injected navigator and webUrls.
 */
package com.elbebex.mastersim.view.waytoactive;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseActivity;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.InfoUtils;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.PackageUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.core.content.ContextCompat;
public class WayToActiveActivity extends BaseActivity {

    /**
     * Intent keys read in onCreate: the phone number shown in the tip, and the service type, where
     * 1 and 2 select the two supported variants.
     */
    public static final String EXTRA_PHONE_NUMBER = "extra_phone_number";
    public static final String EXTRA_SERVICE_TYPE = "extra_service_type";

    /**
     * Assigned by WayToActiveActivity_MembersInjector.
     */
    Navigator navigator;
    WebUrls webUrls;

    @BindView(R.id.need_active_num_tip)
    TextView needActiveNumTip;
    @BindView(R.id.hint_layout1)
    RelativeLayout hint1;
    @BindView(R.id.hint_layout2)
    RelativeLayout hint2;
    @BindView(R.id.hint_layout3)
    RelativeLayout hint3;
    @BindView(R.id.hint4_button)
    ImageButton hint4Button;
    @BindView(R.id.active_notice)
    TextView activeNotice;
    @BindView(R.id.back_button)
    ViewGroup backButton;
    @BindView(R.id.tool_bar_title_more)
    TextView toolbarTitleMore;

    /**
     * Holds the intent's service type; onCreate, the help button and the notice span all branch on
     * it.
     */
    private int serviceType;
    /**
     * Set to 10000 for type 1 and 10010 for type 2.
     */
    private String serviceNum;
    Unbinder unbinder;

    /**
     * Fills one hint card and returns its button, or returns null when the card layout is null so
     * the caller can skip wiring it. A title or content id of 0 hides that text view instead of
     * setting it.
     */
    private ImageButton renderHintView(RelativeLayout hintLayout, int titleRes, int contentRes,
                                       int iconRes, int buttonRes) {
        if (hintLayout == null) {
            return null;
        }
        TextView hint1 = hintLayout.findViewById(R.id.hint1);
        TextView hint2 = hintLayout.findViewById(R.id.hint2);
        ImageView hintIcon = hintLayout.findViewById(R.id.hint_icon);
        ImageButton hintButton = hintLayout.findViewById(R.id.hint_button);
        if (titleRes > 0) {
            hint1.setText(titleRes);
            // The third title gets its service-name substring set in bold: the span starts where
            // the master_sim_service string is found in the title and runs for the length of that
            // name.
            if (titleRes == R.string.way_to_active_hint_title3) {
                String hint3Text = getString(R.string.way_to_active_hint_title3);
                String boldText = getString(R.string.master_sim_service);
                int index = hint3Text.indexOf(boldText);
                SpannableString ss = new SpannableString(hint3Text);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                ss.setSpan(styleSpan, index, index + boldText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                hint1.setText(ss);
            }
        } else {
            hint1.setVisibility(View.GONE);
        }
        if (contentRes > 0) {
            hint2.setText(contentRes);
        } else {
            hint2.setVisibility(View.GONE);
        }
        hintIcon.setImageResource(iconRes);
        hintButton.setBackgroundResource(buttonRes);
        return hintButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_way_to_active);
        StatusBarUtil.setColor(this, 0xFF000000);

        Intent intent = getIntent();
        unbinder = ButterKnife.bind(this);

        // An empty or missing number leads to finish.
        String phoneNum = "";
        if (intent != null) {
            phoneNum = intent.getStringExtra(EXTRA_PHONE_NUMBER);
            serviceType = intent.getIntExtra(EXTRA_SERVICE_TYPE, 0);
        }
        if (TextUtils.isEmpty(phoneNum)) {
            finish();
        }

        // The tip string is parsed as HTML, so markup inside the formatted resource becomes
        // styling around the number.
        needActiveNumTip.setText(Html.fromHtml(getString(R.string.way_to_active_need_active, phoneNum)));
        String serviceName = "";
        // Type 1 keeps the first two cards and hides the third card and the fourth button; type 2
        // shows only the third card. Any other type calls finish.
        if (serviceType == 1) {
            AnalyticsHelper.wnk_CTactivationGuide_open(this);

            serviceNum = "10000";
            serviceName = getString(R.string.way_to_active_ct_service);
            hint3.setVisibility(View.GONE);
            hint4Button.setVisibility(View.GONE);
        } else if (serviceType == 2) {
            AnalyticsHelper.wnk_CUTCactivationGuide_open(this);

            serviceNum = "10010";
            serviceName = getString(R.string.way_to_active_cu_service);

            hint1.setVisibility(View.GONE);
            hint2.setVisibility(View.GONE);

            hint3.setVisibility(View.VISIBLE);
            hint4Button.setVisibility(View.GONE);
        } else {
            finish();
        }

        // All three cards are rendered whatever the type; the cards hidden above keep their
        // content but stay invisible.
        ImageButton hint1Button = renderHintView(hint1, R.string.way_to_active_hint_title1, 0,
                R.drawable.ctcc_active, R.drawable.way_to_active_btn_go_active);
        ImageButton hint2Button = renderHintView(hint2, R.string.way_to_active_hint_title2,
                R.string.way_to_active_hint_content2, R.drawable.map_icon, R.drawable.way_to_active_btn_call_10000);
        ImageButton hint3Button = renderHintView(hint3, R.string.way_to_active_hint_title3, 0,
                R.drawable.cucc_active, R.drawable.way_to_active_btn_go_active);

        // Handlers for the three card buttons are attached only when all three cards produced a
        // button.
        if (hint1Button != null && hint2Button != null && hint3Button != null) {
            RxView.clicks(hint1Button).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((unit) -> {
                        AnalyticsHelper.wnk_CTactivationGuide_downloadAPP(this);
                        String channel = InfoUtils.getChannel(this);
                        // On the huawei channel with that app market installed, the app's detail
                        // page opens inside the market; otherwise the web page opens.
                        if (channel != null && channel.equals("huawei") && PackageUtils.hasPackage(this, "com.huawei.appmarket")) {
                            navigator.launchAppDetail(this, "com.ct.realname", "com.huawei.appmarket");
                        } else {
                            navigator.toWeb(this, "http://a.189.cn/w/huoti", false);
                        }
                    }, Loge::w);
            RxView.clicks(hint2Button).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((unit) -> {
                        // This button only records an analytics event.
                        AnalyticsHelper.wnk_CTactivationGuide_call10000btn(this);
                    }, Loge::w);
            RxView.clicks(hint3Button).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((unit) -> {
                        AnalyticsHelper.wnk_CUTCactivationGuide_redirectWechat(this, 1);
                        navigator.toWeChat(this);
                    }, Loge::w);
        }
        // Opens the activation web page that webUrls picks for the current service type, after
        // logging with a 0 flag where the third card logs 1.
        RxView.clicks(hint4Button).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe((unit) -> {
                    AnalyticsHelper.wnk_CUTCactivationGuide_redirectWechat(this, 0);
                    navigator.toSimActiveH5(this, webUrls.getActive(serviceType));
                }, Loge::w);

        // Unlike the other buttons, back is not throttled; each tap calls finish.
        RxView.clicks(backButton)
                .subscribe((unit) -> {
                    finish();
                }, Loge::w);
        // Logs a help event for type 1 or 2, then opens the help page for that type.
        RxView.clicks(toolbarTitleMore).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe((unit) -> {
                    if (serviceType == 1) {
                        AnalyticsHelper.wnk_CTactivationGuide_clickHelp(this);
                    } else if (serviceType == 2) {
                        AnalyticsHelper.wnk_CUTCactivationGuide_clickHelp(this);
                    }
                    navigator.toWeb(this, webUrls.getActiveHelp(serviceType), false);
                }, Loge::w);

        // The notice is formatted with the service name, which stays empty unless type 1 or 2 set
        // it.
        SpannableString ss = new SpannableString(getString(R.string.way_to_active_notice, serviceName));
        ClickableSpan phoneSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the name only records an analytics event for the current type.
                if (serviceType == 1) {
                    AnalyticsHelper.wnk_CTactivationGuide_call10000link(WayToActiveActivity.this);
                } else if (serviceType == 2) {
                    AnalyticsHelper.wnk_CUTCactivationGuide_call10010link(WayToActiveActivity.this);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(WayToActiveActivity.this, R.color.underlineBlue));
                ds.setUnderlineText(true);
            }
        };
        // The span assumes the formatted notice ends with the service name followed by two more
        // characters; with a 30-character notice and a 4-character name, it covers indices 24 to
        // 28.
        ss.setSpan(phoneSpan, ss.length() - serviceName.length() - 2, ss.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        activeNotice.setText(ss);
        // LinkMovementMethod routes taps to the ClickableSpan, and highlight colour 0 is
        // transparent, so a tap leaves no selection highlight.
        activeNotice.setMovementMethod(LinkMovementMethod.getInstance());
        activeNotice.setHighlightColor(0);

        rxPermissions = new RxPermissions(WayToActiveActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
