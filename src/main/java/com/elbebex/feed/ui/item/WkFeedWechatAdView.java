package com.elbebex.feed.ui.item;

import android.content.Context;

/** Feed row: a WeChat advert with its picture. */
public class WkFeedWechatAdView extends WkFeedItemBaseView {

    public WkFeedWechatAdView(Context context) {
        super(context, 1);
    }
}
