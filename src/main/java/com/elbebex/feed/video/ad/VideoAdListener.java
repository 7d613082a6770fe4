package com.elbebex.feed.video.ad;

/** The host of a player with adverts: it fetches a new advert and hides its back button while one shows. */
public interface VideoAdListener {

    void reloadVideoAd();

    void hideBackButton();

    void showBackButton();
}
