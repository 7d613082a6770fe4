/*
 * Full-screen activity that loads and plays one rewarded video through the ad SDK and reports
 * whether the reward was earned. onCreate picks an ad slot id from the user's carrier package,
 * logs a matching analytics event, requests the ad and shows a non-cancellable progress dialog.
 * The SDK then calls back on this activity: a loaded ad is shown and the dialog dismissed, and a
 * shown ad gets a skip label 500 ms later. Reward verification is recorded, and closing the ad
 * sets RESULT_CODE_DONE or RESULT_CODE_FAIL before finishing, while load or playback errors finish
 * with RESULT_CODE_FAIL.
 */
package com.elbebex.mastersim.pangolinad.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.a.a.i_2;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jakewharton.rxbinding2.view.RxView;
import com.jaeger.library.StatusBarUtil;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseActivity;
import com.elbebex.mastersim.dialogs.ProgressDialogFragment;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.pangolinad.TTManager;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.settings.util.BLUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RewardVideoActivity extends BaseActivity
        implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {

    /**
     * Ad slot ids chosen in onCreate: one per non-master-SIM carrier package and one for every
     * other user.
     */
    public static final String AD_CODE_ID_NOT_MASTER_SIM_CU = "YOUR_AD_CODE_ID_CU";
    public static final String AD_CODE_ID_NOT_MASTER_SIM_CMCC = "YOUR_AD_CODE_ID_CMCC";
    public static final String AD_CODE_ID_NOT_MASTER_SIM_CT = "YOUR_AD_CODE_ID_CT";
    public static final String AD_CODE_ID_MASTER_SIM = "YOUR_AD_CODE_ID_MASTER_SIM";

    /**
     * REQUEST_CODE is for callers that start this activity for a result. The two result codes are
     * what this activity sets before finishing.
     */
    public static final int REQUEST_CODE = 1231;
    public static final int RESULT_CODE_DONE = 1232;
    public static final int RESULT_CODE_FAIL = 1233;

    /**
     * True between showProgress and dismissProgress, and initViews ignores content clicks while it
     * is set.
     */
    private boolean loading = false;
    private Context mContext;
    /**
     * Set only by onRewardVerify. It stays false if the ad closes before a successful
     * verification, which makes onAdClose report failure.
     */
    private boolean rewardVerified = false;
    private TTAdNative ttAdNative;
    private TTRewardVideoAd ttRewardVideoAd;
    private ProgressDialogFragment progressDialog;
    /**
     * The skip label created in createSkipView, which stays null until an ad has been shown; hence
     * the null check in onVideoComplete.
     */
    private TextView skip;
    /**
     * Read in onCreate and loadAd, so it must be injected before onCreate reaches the carrier
     * checks.
     */
    @Inject
    UserModel userModel;

    /*create skip view*/
    private void createSkipView(Context context) {
        // The container is attached to the activity returned by getTopActivity, not necessarily
        // this one. If none is found, the label is built but never attached.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setTag("getAdMinPlayTime");
        RelativeLayout.LayoutParams relativeLayoutparams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pins the label to the top end corner, 20 dp down and 15 dp in from the edge.
        relativeLayoutparams.addRule(RelativeLayout.ALIGN_PARENT_END);
        relativeLayoutparams.topMargin = BLUtils.dip2px(context, 20.f);
        relativeLayoutparams.rightMargin = BLUtils.dip2px(context, 15.f);

        skip = new TextView(context);
        skip.setPadding(BLUtils.dip2px(context, 10.f), BLUtils.dip2px(context, 5.f), BLUtils.dip2px(context, 10.f),
                BLUtils.dip2px(context, 5.f));
        skip.setTextColor(Color.WHITE);
        skip.setGravity(Gravity.CENTER);
        skip.setClickable(true);
        skip.setBackgroundResource(R.drawable.zdd_btn_skip_video_bg);
        relativeLayout.addView(skip, relativeLayoutparams);

        Activity currentActivity = getTopActivity();
        if (currentActivity != null) {
            currentActivity.addContentView(relativeLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A one-element array lets the timer and the click listener, both anonymous classes, share
        // and change the flag. Taps do nothing until the timer's onFinish sets it.
        final boolean[] canSkip = {false};
        // onTick writes the countdown text and onFinish writes the plain skip text. onFinish is
        // also the only place that enables skipping.
        new CountDownTimer(100, 1000) {
            int skipShowTime = 0;
            @Override
            public void onTick(long millisUntilFinished) {
                if (skip != null) {
                    skip.setText(context.getResources().getString(R.string.zdd_skip_time, skipShowTime));
                    skipShowTime--;
                }
            }

            @Override
            public void onFinish() {
                if (skip != null) {
                    skip.setText(context.getResources().getString(R.string.zdd_skip));
                    canSkip[0] = true;
                }
            }
        }.start();
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the activity the label was added to, captured when the view was
                // created, and only if it is not already finishing.
                if ((currentActivity != null && !currentActivity.isFinishing()) && canSkip[0]) {
                    currentActivity.finish();
                }
            }
        });
    }

    /*dismiss progress dialog*/
    private void dismissProgress() {
        // Cleared even when no dialog exists, so content taps are accepted again after onError or
        // a loaded ad.
        loading = false;
        if (progressDialog != null && !progressDialog.isDetached()) {
            // Allowing state loss means the dismissal does not throw if an SDK callback arrives
            // after this activity has saved its state.
            progressDialog.dismissAllowingStateLoss();
        }
    }

    /*Get current activity*/
    @SuppressLint("PrivateApi")
    public static Activity getTopActivity() {
        // Reads the framework's private ActivityThread activity map by reflection and returns the
        // activity of the first record whose paused field is false, in the map's iteration order.
        // It returns null when no record is unpaused or when one of the caught reflection
        // exceptions occurs; exceptions of other types are not caught here.
        try {
            Class activityThreadClz = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClz.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClz.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            for (Object activityRecord : activities.values()) {
                Class activityRecordClz = activityRecord.getClass();
                Field pausedField = activityRecordClz.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClz.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (ClassNotFoundException e) {
            i_2.e(e.toString());
        } catch (NoSuchMethodException e) {
            i_2.e(e.toString());
        } catch (IllegalAccessException e) {
            i_2.e(e.toString());
        } catch (InvocationTargetException e) {
            i_2.e(e.toString());
        } catch (NoSuchFieldException e) {
            i_2.e(e.toString());
        }
        return null;
    }

    /*Init ads,create TTAdNative*/
    private void initAds() {
        // Must run before loadAd, which calls loadRewardVideoAd on ttAdNative.
        ttAdNative = TTManager.get().createAdNative(getApplicationContext());
    }

    /*Init views, a click on the content closes the page when not loading*/
    private void initViews() {
        FrameLayout flAd = findViewById(R.id.content);
        if (flAd != null) {
            // Taps are dropped while loading, and throttleFirst keeps only the first tap in any
            // 500 ms window, so a burst of taps calls finish once.
            RxView.clicks(flAd)
                    .filter(click -> !loading)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(click -> RewardVideoActivity.this.finish());
        }
    }

    /*Load reward ad*/
    private void loadAd(String codeId, int orientation) {
        // The result arrives on this listener, through onRewardVideoAdLoad on success or onError
        // on failure. The accepted image size is set to 1080 by 1920.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName(getString(R.string.traffic)) //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                //用户id
                .setUserID(userModel.getPhoneNumber())
                //设置广告方向
                .setOrientation(orientation)
                .build();
        ttAdNative.loadRewardVideoAd(adSlot, this);
    }

    /*Show progress dialog ,reward ad loading*/
    private void showProgress(boolean cancellable) {
        // The dialog is created once and reused, and the isAdded check keeps the same fragment
        // from being shown twice.
        if (progressDialog == null) {
            progressDialog = new ProgressDialogFragment();
        }
        loading = true;
        progressDialog.setCancellable(cancellable);
        if (!progressDialog.isAdded()) {
            progressDialog.show(getSupportFragmentManager(), "home_loading");
        }
    }

    @Override
    public void onAdClose() {
        Loge.d("onAdClose rewardVerified: " + rewardVerified);
        // The result depends only on whether onRewardVerify reported success before the close.
        setResult(rewardVerified ? RESULT_CODE_DONE : RESULT_CODE_FAIL);
        finish();
    }

    @Override
    public void onAdShow() {
        Loge.d("onAdShow");
        // Runs on the main looper after 500 ms and attaches the skip label to whichever activity
        // getTopActivity reports at that moment.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                createSkipView(mContext);
            }
        }, 500);
    }

    @Override
    public void onAdVideoBarClick() {
        Loge.d("onAdVideoBarClick");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(RewardVideoActivity.this);
        setContentView(R.layout.activity_full_screen_ad);
        mContext = RewardVideoActivity.this;
        initViews();
        initAds();
        // Carrier packages are compared in order, and any package other than the three named ones
        // uses the master SIM slot. Every branch requests orientation 1.
        if (userModel.getCarrierPackage().equals(UserModel.NOT_MASTER_CARD_NAME_CU)) {
            AnalyticsHelper.wnk_reward_video_cu(this);
            loadAd(AD_CODE_ID_NOT_MASTER_SIM_CU, 1);
        } else if (userModel.getCarrierPackage().equals(UserModel.NOT_MASTER_CARD_NAME_CMCC_WITH_TRAFFIC)) {
            AnalyticsHelper.wnk_reward_video_cm(this);
            loadAd(AD_CODE_ID_NOT_MASTER_SIM_CMCC, 1);
        } else if (userModel.getCarrierPackage().equals(UserModel.NOT_MASTER_CARD_NAME_CT)) {
            AnalyticsHelper.wnk_reward_video_ct(this);
            loadAd(AD_CODE_ID_NOT_MASTER_SIM_CT, 1);
        } else {
            AnalyticsHelper.wnk_reward_video_other(this);
            loadAd(AD_CODE_ID_MASTER_SIM, 1);
        }
        // Shown after the load request and not cancellable, so it stays up while the ad loads
        // until dismissProgress removes it.
        showProgress(false);
    }

    @Override
    public void onError(int code, String message) {
        // Failure path for loading: dismiss the dialog, report RESULT_CODE_FAIL and close.
        dismissProgress();
        setResult(RESULT_CODE_FAIL);
        finish();
        Loge.d("onError code: " + code + " message: " + message);
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        Loge.d("onRewardVerify");
        // Only stored here; onAdClose turns it into the activity result.
        rewardVerified = rewardVerify;
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
        Loge.d("onRewardVideoAdLoad");
        ttRewardVideoAd = rewardVideoAd;
        // Set before showing, so the show, verify and close callbacks reach this activity.
        ttRewardVideoAd.setRewardAdInteractionListener(RewardVideoActivity.this);
        ttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Loge.d("onDownloadActive");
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
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Loge.d("onDownloadPaused");
            }

            @Override
            public void onIdle() {
                Loge.d("onIdle");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Loge.d("onInstalled");
            }
        });
        ttRewardVideoAd.showRewardVideoAd(RewardVideoActivity.this);
        // The dialog is dismissed after the ad is asked to show, which also clears loading.
        dismissProgress();
    }

    @Override
    public void onRewardVideoCached() {
        Loge.d("onRewardVideoCached");
    }

    @Override
    public void onSkippedVideo() {
        Loge.d("onSkippedVideo");
    }

    @Override
    public void onVideoComplete() {
        Loge.d("onVideoComplete");
        if (skip != null) {
            // Hides the skip label once the video has finished playing.
            skip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onVideoError() {
        Loge.d("onVideoError");
        // Playback failure ends with RESULT_CODE_FAIL regardless of rewardVerified.
        setResult(RESULT_CODE_FAIL);
        finish();
    }
}
