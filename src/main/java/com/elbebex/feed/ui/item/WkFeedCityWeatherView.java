package com.elbebex.feed.ui.item;

import android.content.Context;

/** Feed row: the weather of the reader's city. */
public class WkFeedCityWeatherView extends WkFeedItemBaseView {

    public WkFeedCityWeatherView(Context context) {
        super(context, 0);
    }
}
