/*
 * Loads banner ads for the MVI view and turns them into view states. Each loadData emission from
 * the view starts a banner request for the user's phone number on the io scheduler. The response
 * items become AdvertisementData, and the rotation interval comes from online config. The stream
 * first emits a loading state and then one result state per load. An error or an empty result
 * becomes an empty state with interval 10, and render gets every state on the main thread.
 */
package com.elbebex.mastersim.view.advertisement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import app.proto.message.api.BannerItem;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.Banner;
import com.elbebex.mastersim.model.onlineconfig.MasterSimAdConf;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AdvertisementPresenter extends MviBasePresenter<AdvertisementView, AdvertisementViewState> {
    private UserModel userModel;
    /**
     * Banner type sent with every request.
     */
    public final static int BANNER_TYPE = 3;
    private OnlineConfigModel onlineConfigModel;
    private Context context;
    private Banner banner;

    AdvertisementPresenter(Context context, UserModel userModel, Banner banner, OnlineConfigModel onlineConfigModel){
        this.context = context;
        this.userModel = userModel;
        this.banner = banner;
        this.onlineConfigModel = onlineConfigModel;
    }
    /**
     * Turns one response into one state. For example, two items with a config interval of "5" give
     * (false, two items, 5), and zero items give (false, null, 10). Flags are stored through
     * String.valueOf, so the fragment's "1" checks compare their text form.
     */
    private Observable<AdvertisementViewState> getAdData() {
        return banner.request(userModel.getPhoneNumber(), BANNER_TYPE)
                .flatMap(response -> {
                    // A missing context or a response without banners yields an empty,
                    // non-loading state with interval 10.
                    if(context==null||response.getBannerItemsCount()==0){
                        return Observable.just(new AdvertisementViewState(false, null, 10));
                    }
                    // This analytics event fires only for responses that contain banners.
                    AnalyticsHelper.wnk_hp_refreshOnConfig(context);
                    List<AdvertisementData> data = new ArrayList<>();
                    if (null != response.getBannerItemsList()) {
                        Loge.d("response.getBannerItemsList() size = " + response.getBannerItemsList().size());
                        Loge.d("response.getItemsList: " + response.getBannerItemsList());
                        for (int i = 0; i < response.getBannerItemsList().size(); i++) {
                            BannerItem item = response.getBannerItemsList().get(i);
                            AdvertisementData adItem = new AdvertisementData();
                            adItem.setTitle(item.getTitle());
                            adItem.setArgMobile(String.valueOf(item.getArgMobile()));
                            adItem.setCampaignId(item.getCampaignId());
                            adItem.setPictureUrl(item.getPictureUrl());
                            adItem.setLogin(String.valueOf(item.getLogin()));
                            adItem.setRedirection(item.getRedirection());
                            adItem.setSharable(String.valueOf(item.getSharable()));
                            adItem.setAuthId(item.getAuthId());
                            adItem.setPartnerId(item.getPartnerId());
                            data.add(adItem);
                        }
                    }
                    MasterSimAdConf masterSimAdConf = onlineConfigModel.getConfig(MasterSimAdConf.class);
                    // The default of 10 holds when the config interval is empty; otherwise the
                    // text is parsed, so "5" gives 5.
                    int interval = 10;
                    if(!TextUtils.isEmpty(masterSimAdConf.getInterval())){
                        interval = Integer.parseInt(masterSimAdConf.getInterval());
                    }
                    // The list can still be empty when getBannerItemsList returns null. In that
                    // case the state falls back to interval 10, even if the config set another
                    // value.
                    if (data.size() > 0) {
                        return Observable.just(new AdvertisementViewState(false, data, interval));
                    } else {
                        return Observable.just(new AdvertisementViewState(false, null, 10));
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void bindIntents() {
        // flatMap lets loads overlap. Each inner error resumes with an empty state, so the intent
        // stream stays alive for later loads. startWith puts the loading state only before the
        // first result, not before each later load.
        Observable<AdvertisementViewState> loadAdDataIntent =
                intent(AdvertisementView::loadData)
                        .flatMap(o -> getAdData().subscribeOn(Schedulers.io())
                                .onErrorResumeNext(Observable.just(new AdvertisementViewState(false, null, 10))))
                        .startWith(new AdvertisementViewState(true, null, 10))
                        .onErrorResumeNext(Observable.just(new AdvertisementViewState(false, null, 10)))
                        .observeOn(AndroidSchedulers.mainThread());
        // Mosby keeps the latest state from this stream and gives it to render again when the view
        // re-attaches.
        subscribeViewState(loadAdDataIntent, AdvertisementView::render);
    }

}
