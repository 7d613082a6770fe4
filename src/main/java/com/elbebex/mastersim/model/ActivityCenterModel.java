/*
 * Fetches banners for the current user's phone number and stores them as AdvertisementEntity rows.
 * All previous rows are replaced on each fetch, but the read flag is carried over for any banner
 * whose campaign id was already stored. The class also counts how many incoming banners are
 * unread. That count is shared state: insertBanner resets it, hasUnreadMessage reads it, and
 * minusUnreadMessage lowers it.
 */
package com.elbebex.mastersim.model;

import app.proto.message.api.BannerItem;
import app.proto.message.api.QueryBannerResponse;

import com.elbebex.mastersim.model.api.Banner;
import com.elbebex.mastersim.model.entitiy.AdvertisementEntity;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;

import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveResult;

import java.util.ArrayList;
import java.util.List;

public class ActivityCenterModel {
    /**
     * Passed to banner.request as the type argument in fetchBanner.
     */
    public static final int ACTIVITY_TYPE = 1;

    private Banner banner;
    private ReactiveEntityStore<Object> database;
    private UserModel userModel;
    /**
     * Counts banners from the latest fetch whose read flag was not carried over. It can drop below
     * zero through minusUnreadMessage, and hasUnreadMessage treats any value of zero or less as no
     * unread banners.
     */
    private int unreadMessage = 0;

    public ActivityCenterModel(Banner banner, UserModel userModel, ReactiveEntityStore<Object> database) {
        this.banner = banner;
        this.userModel = userModel;
        this.database = database;
    }

    /**
     * Walks the list and returns the read flag of the first row whose campaign id equals
     * campaignId. It returns false when no row matches. It also returns false when anything
     * throws, for example a stored row with a null campaign id.
     */
    private boolean bannerReadState(String campaignId, List<AdvertisementEntity> activityMessageEntityList) {
        try {
            for (AdvertisementEntity activityMessage : activityMessageEntityList) {
                if (activityMessage.getCampaignId().equals(campaignId)) {
                    return activityMessage.isRead();
                }
            }
            return false;
        }catch (Exception ignore){
            return false;
        }
    }

    private Observable<Iterable<AdvertisementEntity>> insertBanner(QueryBannerResponse queryBannerMessage) {
        Loge.d("message size: " + queryBannerMessage.getBannerItemsList().size());
        Loge.d("thread id: " + Thread.currentThread().getId());
        // Reset before counting so the total reflects only this response.
        unreadMessage = 0;
        ReactiveResult<AdvertisementEntity> advertisementEntityList = database.select(AdvertisementEntity.class).get();
        // Stored rows are copied into a list here, before the later database.delete call. Read states
        // therefore come from what existed before this fetch.
        List<AdvertisementEntity> advertisementEntityInDatabase = advertisementEntityList.toList();
        Loge.d("advertisementEntityInDatabase size: " + advertisementEntityInDatabase.size());
        List<AdvertisementEntity> advertisementEntities = new ArrayList<>();
        AdvertisementEntity advertisementEntity;
        for (BannerItem bannerItem : queryBannerMessage.getBannerItemsList()) {
            advertisementEntity = new AdvertisementEntity();
            advertisementEntity.setTitle(bannerItem.getTitle());
            advertisementEntity.setArgMobile(String.valueOf(bannerItem.getArgMobile()));
            advertisementEntity.setCampaignId(bannerItem.getCampaignId());
            advertisementEntity.setPictureUrl(bannerItem.getPictureUrl());
            advertisementEntity.setLogin(String.valueOf(bannerItem.getLogin()));
            advertisementEntity.setRedirection(bannerItem.getRedirection());
            advertisementEntity.setShowIndex(bannerItem.getShowIndex());
            advertisementEntity.setStartTime(bannerItem.getStartTime());
            advertisementEntity.setEndTime(bannerItem.getEndTime());
            advertisementEntity.setSharable(String.valueOf(bannerItem.getSharable()));
            Loge.d("advertisementEntityInDatabase getExtendInfo: " + bannerItem.getExtendInfo());
            // Example: the response holds campaigns A and B, and the database has A marked read. A
            // is stored as read and B as unread, so unreadMessage ends at 1.
            boolean bannerReadState = bannerReadState(bannerItem.getCampaignId(), advertisementEntityInDatabase);
            Loge.d("advertisementEntityInDatabase bannerReadState: " + bannerReadState);
            if(!bannerReadState){
                unreadMessage++;
            }
            advertisementEntity.setRead(bannerReadState);
            advertisementEntity.setAuthId(bannerItem.getAuthId());
            advertisementEntity.setPartnerId(bannerItem.getPartnerId());
            advertisementEntities.add(advertisementEntity);
        }
        // Runs as a blocking call after all read flags have been collected. Doing it earlier would
        // make every banner come back unread. Banners missing from the response are dropped
        // together with their read flags.
        database.delete(AdvertisementEntity.class).get().value();
        Loge.d("advertisementEntityInDatabase unreadMessage: " + unreadMessage);
        return database.insert(advertisementEntities).toObservable();
    }

    /**
     * Deletes synchronously on the calling thread. Failures are only logged.
     */
    public void clearBannerData(){
        try {
            database.delete(AdvertisementEntity.class).get().value();
        }catch (Exception e){
            Loge.w(e);
        }
    }

    public Observable<Iterable<AdvertisementEntity>> fetchBanner() {
        // No scheduler is applied here, so insertBanner's blocking database calls run on whatever
        // thread delivers the response.
        return banner.request(userModel.getPhoneNumber(), ACTIVITY_TYPE)
                .flatMap(queryBannerResponse -> insertBanner(queryBannerResponse));
    }

    public boolean hasUnreadMessage(){
        return unreadMessage > 0;
    }

    /**
     * Decrements with no lower bound; repeated calls can push the count below zero.
     */
    public void minusUnreadMessage(){
        --unreadMessage;
    }
}
