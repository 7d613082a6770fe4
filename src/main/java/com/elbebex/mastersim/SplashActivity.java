/*
 * Decides at launch whether to show a splash ad, then forwards to MainActivity, passing along any
 * URI the splash was started with. The ad is tried only when the policy has been accepted, the
 * "SP_KEY_SPLASH_ENABLE" flag is set and more than a day has passed since the first recorded
 * launch; otherwise the activity goes straight to main. During loading, a 3-second fallback timer
 * races the ad SDK callbacks, and the shared hasLoaded flag lets the timer forward only if no
 * callback has already set it. Rx work is kept in compositeDisposable, which onPause clears, and
 * jumpToMain makes onResume forward after an ad click.
 */
package com.elbebex.mastersim;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.elbebex.mastersim.base.activity.BaseActivity;
import com.elbebex.mastersim.crash.FetchParamsUtils;
import com.elbebex.mastersim.pangolinad.TTManager;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.InfoUtils;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.view.main.MainActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {
    /**
     * Milliseconds; used both for the fallback timer delay and as the ad SDK load timeout.
     */
    private static final int AD_TIME_OUT = 3000;
    /**
     * Holds the pending timer and navigation subscriptions so that onPause can cancel them
     * together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private FrameLayout splashContainer;
    private ImageView splashBottom;
    /**
     * Set by the error, load and timeout callbacks; the fallback timer forwards only while it is
     * still false.
     */
    private boolean hasLoaded = false;
    /**
     * Set when the ad is clicked; onResume then forwards to main once the user comes back.
     */
    private boolean jumpToMain = false;
    /**
     * Taken from the intent in initData and put on the MainActivity intent, so a deep link
     * survives the splash.
     */
    private Uri jumpUri;

    private void goToMainActivity() {
        // Navigation is posted through Rx to the main thread, so it runs later and is dropped if
        // onPause clears the disposables first.
        Disposable disposable = Observable.just(1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    try {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        if (jumpUri != null) {
                            intent.setData(jumpUri);
                        }
                        startActivity(intent);
                        // Passing 0, 0 removes the transition animation, so main replaces the
                        // splash without a visible switch.
                        overridePendingTransition(0, 0);
                        finish();
                    } catch (Exception e) {
                        Loge.w(e);
                    }
                }, Loge::w);

        compositeDisposable.add(disposable);
    }

    private TTAdNative ttAdNative;

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            jumpUri = intent.getData();
        }
    }

    private void loadSplashAd() {
        // Fallback timer: after 3000 ms it forwards to main unless a callback has already set
        // hasLoaded. It starts before the SDK request, so it also covers the case where ttAdNative
        // is null.
        Disposable disposable = Observable.just(1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .delay(AD_TIME_OUT, TimeUnit.MILLISECONDS)
                .filter(data -> !hasLoaded)
                .subscribe(data -> {
                    Loge.d("has loaded: " + hasLoaded);
                    AnalyticsHelper.wnk_splash_timeout(SplashActivity.this);
                    goToMainActivity();
                });
        compositeDisposable.add(disposable);

        // The ad image is 85% of the screen height and the full screen width; for example, a 1920
        // px tall screen gives 1920 * 0.85 = 1632 px.
        int ad_height = Double.valueOf(InfoUtils.getScreenHeight() * 0.85).intValue();
        // ttAdNative is created in onCreate only when the policy was accepted; when it is null,
        // only the fallback timer forwards.
        if (ttAdNative != null) {
            AdSlot adSlot = new AdSlot.Builder()
                    // 广告位id
                    .setCodeId("YOUR_SPLASH_AD_CODE_ID")
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(InfoUtils.getScreenWidth(), ad_height)
                    .build();

            ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int code, String message) {
                    Loge.d(message);
                    // Setting hasLoaded also stops the pending fallback timer from forwarding a
                    // second time.
                    hasLoaded = true;
                    AnalyticsHelper.wnk_splash_timeout(SplashActivity.this);
                    goToMainActivity();
                }

                @Override
                public void onSplashAdLoad(final TTSplashAd ttSplashAd) {
                    Loge.d("onSplashAdLoad");
                    AnalyticsHelper.wnk_splash_loaded(SplashActivity.this);
                    // hasLoaded is set before the null check, so the fallback timer is suppressed
                    // whenever this callback runs.
                    hasLoaded = true;
                    if (ttSplashAd == null) {
                        return;
                    }
                    View view = ttSplashAd.getSplashView();
                    // With a view, the ad replaces the container content and the bottom image is
                    // shown; without one, the activity forwards to main at once.
                    if (view != null) {
                        splashContainer.removeAllViews();
                        splashContainer.addView(view);
                        splashBottom.setVisibility(View.VISIBLE);
                    } else {
                        goToMainActivity();
                    }

                    ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                        @Override
                        public void onAdClicked(View view, int type) {
                            Loge.d("onAdClicked");
                            // The click does not forward immediately; the flag defers that to
                            // onResume, after the user returns from where the click led.
                            jumpToMain = true;
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            Loge.d("onAdShow");
                        }

                        @Override
                        public void onAdSkip() {
                            Loge.d("onAdSkip");
                            goToMainActivity();
                        }

                        @Override
                        public void onAdTimeOver() {
                            Loge.d("onAdTimeOver");
                            goToMainActivity();
                        }
                    });
                    // The download listener is attached only for download-type ads; its callbacks
                    // only log, and hasShow flips once on the first progress event.
                    if (ttSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                        ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                            boolean hasShow = false;

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                Loge.d("onDownloadActive");
                                if (!hasShow) {
                                    hasShow = true;
                                }
                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                Loge.d("onDownloadPaused");
                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                Loge.d("onDownloadFailed");
                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                Loge.d("onDownloadFinished");
                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {
                                Loge.d("onInstalled");
                            }

                            @Override
                            public void onIdle() {
                                Loge.d("onIdle");
                            }
                        });
                    }
                }

                @Override
                public void onTimeout() {
                    // The SDK's own timeout for the AD_TIME_OUT passed below; it marks the load as
                    // done so the fallback timer does not forward as well.
                    hasLoaded = true;
                    AnalyticsHelper.wnk_splash_timeout(SplashActivity.this);
                    goToMainActivity();
                }
            }, AD_TIME_OUT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.wnk_splash_open(this);
        setContentView(R.layout.activity_splash);
        splashContainer = this.findViewById(R.id.splash_container);
        splashBottom = this.findViewById(R.id.splash_bottom);
        showFinishAnimation = false;

        FetchParamsUtils.testSoInterface();


        initData();
        // sharedPreferences is the field filled by SplashActivity_MembersInjector; "policy_accept"
        // defaults to false, so a fresh install counts as not agreed.
        boolean is_agreement = sharedPreferences.getBoolean("policy_accept", false);
        AnalyticsHelper.setPolicyState(is_agreement);
        if (is_agreement) {
            ttAdNative = TTManager.get().createAdNative(this);
        }
        // On the first launch the current time is stored as the reference, so the gap is 0 and ads
        // stay off that day.
        long lastTime = sharedPreferences.getLong("SP_KEY_SPLASH_TIME", 0);
        if (lastTime == 0) {
            sharedPreferences.edit().putLong("SP_KEY_SPLASH_TIME", System.currentTimeMillis()).apply();
            lastTime = System.currentTimeMillis();
        }
        // Example: the first launch is stored at time T; at T+25 h the gap exceeds 24 h and ads
        // are allowed if the policy was accepted, while at T+23 h they are not.
        boolean enableAd = (System.currentTimeMillis() - lastTime) > TimeUnit.DAYS.toMillis(1) && is_agreement;
        Loge.d("enable Ad: " + enableAd);
        // The enable flag defaults to false, so without it the splash always forwards straight to
        // main.
        if (this.sharedPreferences.getBoolean("SP_KEY_SPLASH_ENABLE", false) && enableAd) {
            loadSplashAd();
        } else {
            AnalyticsHelper.wnk_splash_disable(this);
            goToMainActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // clear() cancels a pending timer or navigation but leaves the container usable, so later
        // goToMainActivity calls can still add to it.
        compositeDisposable.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards after an ad click took the user elsewhere and they have now returned.
        if (jumpToMain) {
            goToMainActivity();
        }
    }
}
