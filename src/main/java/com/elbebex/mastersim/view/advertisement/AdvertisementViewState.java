/*
 * Immutable snapshot of the banner area: whether a load is running, the ads to show (or null when
 * there are none), and the rotation interval, which the presenter sets to 10 by default. The
 * constructor keeps the given list as it is.
 */
package com.elbebex.mastersim.view.advertisement;

import java.util.List;

public class AdvertisementViewState {
    private final boolean loading;
    private final List<AdvertisementData> items;
    private final int interval;


    AdvertisementViewState(boolean loading, List<AdvertisementData> items, int interval) {
        this.loading = loading;
        this.items = items;
        this.interval = interval;
    }

    public int getInterval() {
        return interval;
    }

    public List<AdvertisementData> getItems() {
        return items;
    }

    public boolean isLoading() {
        return loading;
    }

}
