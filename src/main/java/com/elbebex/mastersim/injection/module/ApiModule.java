/*
 * Supplies the network layer's objects: endpoint URL strings read from Config, an OkHttpClient
 * with a 30-second connect timeout and debug-only body logging, a Retrofit instance and API client
 * for LieXiong, and a long run of request objects. The timeout and logging interceptor feed
 * okHttpClient. That client is the first input of both the Retrofit builder and every request
 * factory method. The Retrofit instance feeds provideApiClientLieXiong, so these must be built in
 * that order. Each request factory method passes its five inputs (client, URL string, user model,
 * location model, application) unchanged and in the same order to its type's constructor.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.AcquireActivity;
import com.elbebex.mastersim.model.api.AcquireActivityNoMSK;
import com.elbebex.mastersim.model.api.ActivityDialog;
import com.elbebex.mastersim.model.api.ActivityReward;
import com.elbebex.mastersim.model.api.AppTrunk;
import com.elbebex.mastersim.model.api.ApplyActivityUpgrade;
import com.elbebex.mastersim.model.api.ApplyComboChange;
import com.elbebex.mastersim.model.api.AuthKey;
import com.elbebex.mastersim.model.api.Balance;
import com.elbebex.mastersim.model.api.BalanceValidateCode;
import com.elbebex.mastersim.model.api.Banner;
import com.elbebex.mastersim.model.api.CashReward;
import com.elbebex.mastersim.model.api.Config;
import com.elbebex.mastersim.model.api.EditUser;
import com.elbebex.mastersim.model.api.ExchangeReward;
import com.elbebex.mastersim.model.api.ExchangeSignInReward;
import com.elbebex.mastersim.model.api.Feedback;
import com.elbebex.mastersim.model.api.FeedbackDetail;
import com.elbebex.mastersim.model.api.FeedbackList;
import com.elbebex.mastersim.model.api.FlowFreeApp;
import com.elbebex.mastersim.model.api.FlowFreeTemplate;
import com.elbebex.mastersim.model.api.InitialDevice;
import com.elbebex.mastersim.model.api.LieXiongAccessToken;
import com.elbebex.mastersim.model.api.LieXiongEncrypt;
import com.elbebex.mastersim.model.api.Login;
import com.elbebex.mastersim.model.api.Mailbox;
import com.elbebex.mastersim.model.api.MasterReceiveReward;
import com.elbebex.mastersim.model.api.OperateData;
import com.elbebex.mastersim.model.api.OrderState;
import com.elbebex.mastersim.model.api.QueryBannerBiz;
import com.elbebex.mastersim.model.api.QueryMasterApprentice;
import com.elbebex.mastersim.model.api.QuickLogin;
import com.elbebex.mastersim.model.api.RemoteConfig;
import com.elbebex.mastersim.model.api.RequestVerifyCode;
import com.elbebex.mastersim.model.api.SecureAuth;
import com.elbebex.mastersim.model.api.ShareReward;
import com.elbebex.mastersim.model.api.SignInReward;
import com.elbebex.mastersim.model.api.StoreBuy;
import com.elbebex.mastersim.model.api.StoreList;
import com.elbebex.mastersim.model.api.TrafficPool;
import com.elbebex.mastersim.model.api.UnRegister;
import com.elbebex.mastersim.model.api.Update;
import com.elbebex.mastersim.model.api.UploadAvatar;
import com.elbebex.mastersim.model.api.UserProfile;
import com.elbebex.mastersim.model.api.UserReward;
import com.elbebex.mastersim.model.api.Wallet;
import com.elbebex.mastersim.model.api.restful.liexiong.LieXiongApiClient;
import com.elbebex.mastersim.tools.WkLocalConfig;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Holds no fields, so each method's result depends only on its arguments and on the static state
 * it reads from Config and WkLocalConfig at the moment of the call. The methods that build objects
 * (the client, interceptor, Retrofit, API client and every request type) create a new one on each
 * call.
 */
public class ApiModule {

    /**
     * The main endpoint URL comes from Config.getEncryptUrl() on every call and is not stored
     * here, so whatever Config returns at that moment is what callers get.
     */
    String RemoteUrl() {
        return Config.getEncryptUrl();
    }

    /**
     * The mailbox, avatar upload, update and config endpoints each come from their own Config
     * getter, and none of them is cached in this module either.
     */
    String RemoteUrlMailbox() {
        return Config.getUrlMailbox();
    }

    String RemoteUrlUploadAvatar() {
        return Config.getUrlUploadAvatar();
    }

    String RemoteUrlUpdate() {
        return Config.getUrlUpdate();
    }

    String RemoteUrlConfig() {
        return Config.getUrlConfig();
    }

    /**
     * Only the connect timeout is set here; read and write timeouts stay at OkHttp's defaults. A
     * null networkTimeoutInSeconds throws NullPointerException when it is unboxed for
     * connectTimeout.
     */
    OkHttpClient okHttpClient(Long networkTimeoutInSeconds,
                               HttpLoggingInterceptor httpLoggingInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // With the 30 from provideNetworkTimeoutInSeconds, a connection attempt that has not
        // completed after 30 seconds fails.
        builder.connectTimeout(networkTimeoutInSeconds, TimeUnit.SECONDS);

        // Add logging interceptor in debug mode only
        if (WkLocalConfig.getInstance().isDebug()) {
            // The debug flag is read once, while the client is built, so switching it later
            // neither adds nor removes logging on a client that already exists. Since the
            // interceptor is at BODY level, debug builds print full request and response bodies
            // along with their headers.
            builder.addInterceptor(httpLoggingInterceptor);
        }

        return builder.build();
    }

    /**
     * Level.BODY is the most verbose level, logging request and response lines, headers and
     * bodies. It only has an effect once okHttpClient attaches the interceptor, which it does in
     * debug mode alone.
     */
    HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    /**
     * Returned boxed as a Long; okHttpClient pairs it with TimeUnit.SECONDS, so 30 means thirty
     * seconds.
     */
    Long provideNetworkTimeoutInSeconds() {
        return 30L;
    }

    //liexiong

    Retrofit provideRetrofitLieXiong(OkHttpClient client) {
        // The host is picked from the debug flag at call time, the dev host when debug is on and
        // the production host otherwise, and then passed through Config.getLieXiongUrl. Retrofit
        // throws IllegalArgumentException for a base URL whose path does not end in a slash, so
        // the value getLieXiongUrl returns must keep its trailing slash.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(Config.getLieXiongUrl(WkLocalConfig.getInstance().isDebug() ? "https://api-dev.example/"
                :"https://api.example/"));
        // Every call made through this Retrofit instance runs on the supplied client and inherits
        // its connect timeout and, in debug mode, its body logging.
        builder.client(client);
        // The RxJava2 adapter lets LieXiongApiClient methods return RxJava 2 types, and the Gson
        // converter maps JSON bodies to and from Java objects. Without these factories, Retrofit
        // rejects such return and body types when the service method is first used.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        return builder.build();
    }

    /**
     * retrofit.create returns a proxy that implements LieXiongApiClient. Each of its methods
     * issues an HTTP call against the base URL of the Retrofit instance passed in.
     */
    LieXiongApiClient provideApiClientLieXiong(Retrofit retrofit) {
        return retrofit.create(LieXiongApiClient.class);
    }


    /**
     * Receives the same plain String parameter as the other request types, not the LieXiong base
     * URL chosen in provideRetrofitLieXiong.
     */
    LieXiongAccessToken lieXiongAccessToken(OkHttpClient okHttpClient, String remoteUrl,
                                            UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new LieXiongAccessToken(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    LieXiongEncrypt lieXiongEncrypt(OkHttpClient okHttpClient, String remoteUrl,
                                    UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new LieXiongEncrypt(okHttpClient, remoteUrl, userModel, locationModel, application);
    }



    //QueryMasterApprentice
    QueryMasterApprentice queryMasterApprentice(OkHttpClient okHttpClient, String remoteUrl,
                                                UserModel userModel, LocationModel locationModel, MainApplication application) {
        // No argument is checked here. A null input reaches the constructor as is, and any
        // validation is left to the request type.
        return new QueryMasterApprentice(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    //QueryBannerBiz
    QueryBannerBiz queryBannerBiz(OkHttpClient okHttpClient, String remoteUrl,
                                  UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new QueryBannerBiz(okHttpClient, remoteUrl, userModel, locationModel, application);
    }
    //QueryUserReward
    UserReward userReward(OkHttpClient okHttpClient, String remoteUrl,
                            UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new UserReward(okHttpClient, remoteUrl, userModel, locationModel, application);
    }
    //SignInReward
    SignInReward signInReward(OkHttpClient okHttpClient, String remoteUrl,
                          UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new SignInReward(okHttpClient, remoteUrl, userModel, locationModel, application);
    }
    //ShareReward
    ShareReward shareReward(OkHttpClient okHttpClient, String remoteUrl,
                              UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new ShareReward(okHttpClient, remoteUrl, userModel, locationModel, application);
    }
    //MasterReceiveReward
    MasterReceiveReward masterReceiveReward(OkHttpClient okHttpClient, String remoteUrl,
                            UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new MasterReceiveReward(okHttpClient, remoteUrl, userModel, locationModel, application);
    }
    //ActivityReward
    ActivityReward activityReward(OkHttpClient okHttpClient, String remoteUrl,
                                UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new ActivityReward(okHttpClient, remoteUrl, userModel, locationModel, application);
    }
    //ActivityDialog
    ActivityDialog activityDialog(OkHttpClient okHttpClient, String remoteUrl,
                                  UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new ActivityDialog(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    //FlowFreeApp
    FlowFreeApp flowFreeApp(OkHttpClient okHttpClient, String remoteUrl,
                            UserModel userModel, LocationModel locationModel, MainApplication application) {
        // If the caller passes the client built by okHttpClient, this request type and all the
        // ones below it inherit that client's connect timeout and debug logging.
        return new FlowFreeApp(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    //FlowFreeTemplate
    FlowFreeTemplate flowFreeTemplate(OkHttpClient okHttpClient, String remoteUrl,
                            UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new FlowFreeTemplate(okHttpClient, remoteUrl, userModel, locationModel, application);
    }


    //FeedbackList
    FeedbackList feedbackList(OkHttpClient okHttpClient, String remoteUrl,
                                      UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new FeedbackList(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    //FeedbackDetail
    FeedbackDetail feedbackDetail(OkHttpClient okHttpClient, String remoteUrl,
                                      UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new FeedbackDetail(okHttpClient, remoteUrl, userModel, locationModel, application);
    }


    //AppTrunk
    AppTrunk appTrunk(OkHttpClient okHttpClient, String remoteUrl,
                                      UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new AppTrunk(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    //TrafficPool
    TrafficPool trafficPool(OkHttpClient okHttpClient, String remoteUrl,
                          UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new TrafficPool(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    //Wallet
    Wallet wallet(OkHttpClient okHttpClient, String remoteUrl,
                            UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new Wallet(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    //Balance
    Balance balance(OkHttpClient okHttpClient, String remoteUrl,
              UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new Balance(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    //Login
    Login loginh(OkHttpClient okHttpClient, String remoteUrl,
                UserModel userModel, LocationModel locationModel, MainApplication application) {
        // The UserModel and LocationModel references go to the constructor exactly as received, so
        // whatever Login does with them happens to the objects the caller holds.
        return new Login(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    //QuickLogin
    QuickLogin quickLogin(OkHttpClient okHttpClient, String remoteUrl,
                UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new QuickLogin(okHttpClient, remoteUrl, userModel, locationModel, application);
    }
    InitialDevice initialDevice(OkHttpClient okHttpClient, String remoteUrl,
                                UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new InitialDevice(okHttpClient, remoteUrl, userModel, locationModel, application);
    }
    // RequestVerifyCode
    RequestVerifyCode requestVerifyCode(OkHttpClient okHttpClient, String remoteUrl,
                                         UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new RequestVerifyCode(okHttpClient, remoteUrl, userModel, locationModel, application);
    }
    // BalanceValidateCode
    BalanceValidateCode balanceValidateCode(OkHttpClient okHttpClient, String remoteUrl,
                                        UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new BalanceValidateCode(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    // Unregister
    UnRegister unRegister(OkHttpClient okHttpClient, String remoteUrl,
                 UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new UnRegister(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    // Feedback
    Feedback feedback(OkHttpClient okHttpClient, String remoteUrl,
                          UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new Feedback(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    // edit user
    EditUser editUser(OkHttpClient okHttpClient, String remoteUrl,
                          UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new EditUser(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    SecureAuth secureAuth(OkHttpClient okHttpClient, String remoteUrl,
                               UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new SecureAuth(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    Banner banner(OkHttpClient okHttpClient, String remoteUrl,
                               UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new Banner(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    AuthKey authKey(OkHttpClient okHttpClient, String remoteUrl,
                               UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new AuthKey(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    OrderState orderState(OkHttpClient okHttpClient, String remoteUrl,
                               UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new OrderState(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    /**
     * Like every other request type here, Mailbox gets the generic remoteUrl parameter. The value
     * from RemoteUrlMailbox reaches it only if the caller supplies that string as the argument.
     */
    Mailbox requestMailbox(OkHttpClient okHttpClient, String remoteUrl,
                               UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new Mailbox(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    OperateData requestOperateData(OkHttpClient okHttpClient, String remoteUrl,
                               UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new OperateData(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    UserProfile requestUserProfile(OkHttpClient okHttpClient, String remoteUrl,
                               UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new UserProfile(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    AcquireActivity requestAcquireActivity(OkHttpClient okHttpClient, String remoteUrl,
                                   UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new AcquireActivity(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    AcquireActivityNoMSK requestAcquireActivityNoMSKh(OkHttpClient okHttpClient, String remoteUrl,
                                           UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new AcquireActivityNoMSK(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    UploadAvatar uploadAvatar(OkHttpClient okHttpClient, String remoteUrl,
                                      UserModel userModel, LocationModel locationModel, MainApplication application) {
        // UploadAvatar gets the generic remoteUrl parameter as well; RemoteUrlUploadAvatar's value
        // is used only if the caller passes it in.
        return new UploadAvatar(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    Update update(OkHttpClient okHttpClient, String remoteUrl,
                              UserModel userModel, LocationModel locationModel, MainApplication application) {
        // Update gets the generic remoteUrl parameter too; RemoteUrlUpdate's value is used only if
        // the caller passes it in.
        return new Update(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    RemoteConfig remoteConfig(OkHttpClient okHttpClient, String remoteUrl,
                              UserModel userModel, LocationModel locationModel, MainApplication application) {
        // RemoteConfig also gets the generic remoteUrl parameter; RemoteUrlConfig's value is used
        // only if the caller passes it in.
        return new RemoteConfig(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    ApplyComboChange applyComboChange(OkHttpClient okHttpClient, String remoteUrl,
                                      UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new ApplyComboChange(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    CashReward cashReward(OkHttpClient okHttpClient, String remoteUrl,
                          UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new CashReward(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    ExchangeReward exchangeReward(OkHttpClient okHttpClient, String remoteUrl,
                          UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new ExchangeReward(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    ExchangeSignInReward exchangeSignInReward(OkHttpClient okHttpClient, String remoteUrl,
                                  UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new ExchangeSignInReward(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    ApplyActivityUpgrade applyActivityUpgrade(OkHttpClient okHttpClient, String remoteUrl,
                              UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new ApplyActivityUpgrade(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    StoreList storeList(OkHttpClient okHttpClient, String remoteUrl,
                   UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new StoreList(okHttpClient, remoteUrl, userModel, locationModel, application);
    }

    StoreBuy storeBuy(OkHttpClient okHttpClient, String remoteUrl,
                        UserModel userModel, LocationModel locationModel, MainApplication application) {
        return new StoreBuy(okHttpClient, remoteUrl, userModel, locationModel, application);
    }
}
