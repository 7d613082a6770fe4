/*
 * Builds the dependency-injection wiring for the app's activities. It aliases Application to
 * MainApplication, and for each listed activity it has Dagger generate a subcomponent and put that
 * subcomponent's injector factory into a map keyed by the activity class. At runtime, an activity
 * that requests injection through dagger.android is looked up in that map. A fresh subcomponent is
 * then built for that activity, and its @Inject members are filled from the subcomponent and the
 * parent graph. Nothing here executes as ordinary code, because Dagger reads these declarations at
 * build time and generates the classes that do the work.
 */
package com.elbebex.mastersim.injection.module;

import android.app.Application;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.SplashActivity;
import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.pangolinad.ads.RewardVideoActivity;
import com.elbebex.mastersim.view.activating.ActivatedActivity;
import com.elbebex.mastersim.view.activating.ActivatingActivity;
import com.elbebex.mastersim.view.activitycenter.ActivityCenterActivity;
import com.elbebex.mastersim.view.auth.AuthActivity;
import com.elbebex.mastersim.view.simactive.SimActiveH5Activity;
import com.elbebex.mastersim.view.simactive.SimActiveActivity;
import com.elbebex.mastersim.view.web.MasterWebActivity;
import com.elbebex.mastersim.view.bindphone.BindPhoneActivity;
import com.elbebex.mastersim.view.cashreward.CashRewardActivity;
import com.elbebex.mastersim.view.cashreward.CashRewardDetailActivity;
import com.elbebex.mastersim.view.coinstore.CoinStoreActivity;
import com.elbebex.mastersim.view.coinstore.detail.OrderStateActivity;
import com.elbebex.mastersim.view.feedback.FeedbackActivity;
import com.elbebex.mastersim.view.feedback.FeedbackDetailsActivity;
import com.elbebex.mastersim.view.feedback.FeedbackListActivity;
import com.elbebex.mastersim.view.freetraffic.FreeTrafficActivity;
import com.elbebex.mastersim.view.invite.InviteActivity;
import com.elbebex.mastersim.view.invite.reward.InviteRewardActivity;
import com.elbebex.mastersim.view.login.LoginActivity;
import com.elbebex.mastersim.view.main.MainActivity;
import com.elbebex.mastersim.view.messagecenter.MessageCenterActivity;
import com.elbebex.mastersim.view.mine.MineSettingsActivity;
import com.elbebex.mastersim.view.mine.PermissionCenterActivity;
import com.elbebex.mastersim.view.mine.PersonalRecommendActivity;
import com.elbebex.mastersim.view.mine.ServicesActivity;
import com.elbebex.mastersim.view.mine.UnregisterActivity;
import com.elbebex.mastersim.view.mine.youth.YouthModeActivity;
import com.elbebex.mastersim.view.mine.youth.YouthModePwdActivity;
import com.elbebex.mastersim.view.quicklogin.QuickLoginGuideActivity;
import com.elbebex.mastersim.view.securityauth.SecurityAuthActivity;
import com.elbebex.mastersim.view.securityauth.SecurityAuthManagerActivity;
import com.elbebex.mastersim.view.serviceverifycode.ServiceVerifyCodeActivity;
import com.elbebex.mastersim.view.trafficpool.TrafficPoolActivity;
import com.elbebex.mastersim.view.userreward.UserRewardActivity;
import com.elbebex.mastersim.view.wallet.WalletActivity;
import com.elbebex.mastersim.view.waytoactive.WayToActiveActivity;
import com.elbebex.mastersim.view.web.sub.WebActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The class is abstract because every member is an abstract binding declaration. Dagger reads the
 * declarations when generating code and never instantiates the module.
 */
@Module
public abstract class AppModule {
    /**
     * Aliases Application to the MainApplication already in the graph, so both keys yield the same
     * object. MainApplication must be bound somewhere in the graph or the build fails.
     */
    @Binds
    abstract Application application(MainApplication app);


    @ContributesAndroidInjector
    @PerActivity
    abstract SplashActivity splashActivityInjector();


    /**
     * The map is keyed by activity class, so each activity may appear only once. Declaring a
     * second method that returns CoinStoreActivity would give one key two entries and break the
     * build.
     */
    @ContributesAndroidInjector
    @PerActivity
    abstract CoinStoreActivity coinStoreActivityInjector();


    @ContributesAndroidInjector
    @PerActivity
    abstract LoginActivity loginActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract MainActivity mainActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract TrafficPoolActivity trafficPoolActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract WayToActiveActivity wayToActiveActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract ServicesActivity servicesActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract UnregisterActivity unregisterActivityInjector();


    /**
     * The order of these declarations has no effect on behaviour. A new activity can be registered
     * anywhere in the class, because only the return type and the generated map key matter.
     */
    @ContributesAndroidInjector
    @PerActivity
    abstract FeedbackActivity feedbackActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract UserRewardActivity userRewardActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract MineSettingsActivity mineSettingsActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract InviteActivity inviteActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract ActivityCenterActivity activityCenterActivityInjector();

    /**
     * Registration for an activity outside the view packages works the same way. Only the activity
     * class is used as the map key, so the package makes no difference.
     */
    @ContributesAndroidInjector
    @PerActivity
    abstract RewardVideoActivity rewardVideoActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract CashRewardActivity cashRewardActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract FreeTrafficActivity freeTrafficActivityInjector();

    /**
     * Only the return type matters for the binding. The method name, even without the Injector
     * suffix, names the created holder class.
     */
    @ContributesAndroidInjector
    @PerActivity
    abstract ServiceVerifyCodeActivity serviceVerifyCodeActivity();

    @ContributesAndroidInjector
    @PerActivity
    abstract AuthActivity authActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract SimActiveH5Activity simActiveH5ActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract SimActiveActivity simActiveActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract MasterWebActivity masterWebActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract WalletActivity walletActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract MessageCenterActivity messageCenterActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract ActivatedActivity activatedActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract ActivatingActivity activatingActivityInjector();

    /**
     * Here the method name, not the activity type, sets the holder class name,
     * AppModule_PermissionYouthModeActivityInjector. Renaming the method renames that class.
     */
    @ContributesAndroidInjector
    @PerActivity
    abstract YouthModeActivity permissionYouthModeActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract YouthModePwdActivity permissionYouthModePwdActivityInjector();

    /**
     * The activity type is the binding key. The "permission" prefix on this method and the two
     * before it affects only the names of the generated classes.
     */
    @ContributesAndroidInjector
    @PerActivity
    abstract PermissionCenterActivity permissionCenterActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract BindPhoneActivity bindPhoneActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract FeedbackListActivity feedbackListActivityInjector();

    /**
     * Dagger keys this binding on FeedbackDetailsActivity. The capitalised method name only
     * affects the holder class name.
     */
    @ContributesAndroidInjector
    @PerActivity
    abstract FeedbackDetailsActivity FeedbackDetailsActivityInjector();

    /**
     * WebActivity and MasterWebActivity are distinct classes, so each needs its own entry.
     * Registering one does not cover the other.
     */
    @ContributesAndroidInjector
    @PerActivity
    abstract WebActivity webActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract OrderStateActivity orderStateActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract InviteRewardActivity inviteRewardActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract CashRewardDetailActivity cashRewardDetailActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract PersonalRecommendActivity personalRecommendActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract SecurityAuthActivity securityAuthActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract SecurityAuthManagerActivity securityAuthManagerActivityInjector();

    @ContributesAndroidInjector
    @PerActivity
    abstract QuickLoginGuideActivity quickLoginGuideActivityInjector();
}
