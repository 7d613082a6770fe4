/*
 * Hosts a paged banner whose first page is a WiFi control fragment and whose other pages are
 * advertisement item fragments, and cycles through them on a timer. onViewCreated sets up the
 * pager and tabs and calls reload, which sets emmit and pushes a value into updateTrigger.
 * loadData passes that value to the presenter, which answers through render. render refills the
 * shared items list, refreshes the pager adapter, resets the position and restarts the carousel
 * with the state's interval. onDestroyView releases the view bindings and the carousel.
 */
package com.elbebex.mastersim.view.advertisement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.fragment.BaseMviFragment;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.Banner;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.DisplayUtils;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.view.wifictrl.WifiControlFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
public class AdvertisementFragment extends BaseMviFragment<AdvertisementView, AdvertisementPresenter> implements AdvertisementView, HasSupportFragmentInjector {

    public static final int CAROUSEL_INTERVAL = 10;
    /**
     * ActivityCenterRecyclerViewAdapter compares campaign ids with this value to decide that the
     * phone number is sent reversed.
     */
    public static final String CAMPAIGN_Id_FREE_TASK = "2018052800002";

    @BindView(R.id.ad_image_layout)
    FrameLayout adImageLayout;

    @BindView(R.id.ad_viewpager)
    ViewPager adViewpager;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private AdvertisementFragmentPagerAdapter advertisementPagerAdapter;

    DispatchingAndroidInjector<Fragment> childFragmentInjector;

    OnlineConfigModel onlineConfigModel;

    Banner banner;

    UserModel userModel;

    /**
     * Source of reload requests; the presenter sees them through loadData.
     */
    private PublishSubject<Boolean> updateTrigger = PublishSubject.create();

    private Unbinder unbinder;

    /**
     * Shared with the pager adapter, which reads it for its page count and pages. render refills
     * it in place.
     */
    private List<AdvertisementData> items = new ArrayList<>();
    /**
     * Index of the page the carousel moved to last. It is not read back from the pager, so a
     * manual swipe does not change the next automatic step.
     */
    private int currentItem = 0;
    private WifiControlFragment wifiControlFragment;
    private Disposable disposableCarousel;
    /**
     * Gate for loadData; reload sets it and the first value that passes clears it.
     */
    private boolean emmit = false;

    @Override
    public Observable<Boolean> loadData() {
        // A value goes through only while emmit is true, and emmit is then cleared. Each reload()
        // call therefore starts at most one load. The presenter listens only from onStart on, so
        // a reload asked for before (onViewCreated) is passed on when it starts listening.
        return updateTrigger
                .startWith(true)
                .filter(i -> emmit)
                .doOnNext(b -> emmit = false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_advertisement, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The carousel is stopped here so its timer no longer touches the views that unbind has
        // just nulled.
        unbinder.unbind();
        if (disposableCarousel != null)
            disposableCarousel.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        advertisementPagerAdapter = new AdvertisementFragmentPagerAdapter(getChildFragmentManager());
        adViewpager.setAdapter(advertisementPagerAdapter);
        // With autoRefresh true, the tabs rebuild whenever the adapter reports a change.
        tabLayout.setupWithViewPager(adViewpager, true);
        // The tabs stay hidden until render sees more than one advertisement.
        tabLayout.setVisibility(View.GONE);
        reload(false);
    }

    /**
     * resetWifi true only resets the WiFi page's display and starts no load. false also asks the
     * presenter for new ads.
     */
    public void reload(boolean resetWifi) {

        if (null != wifiControlFragment)
            wifiControlFragment.showWifiState(false, false);

        if (null != updateTrigger && !resetWifi) {
            Loge.d("reload ad");
            emmit = true;
            updateTrigger.onNext(true);
        }
    }

    @Override
    public void render(AdvertisementViewState viewState) {
        Loge.d("render ad: " + viewState.getItems());
        // Loading states are ignored, and the current pages stay on screen.
        if (!viewState.isLoading()) {
            items.clear();
            if (viewState.getItems() != null) {
                items.addAll(viewState.getItems());
                // Tabs show only with two or more ads. A null item list empties the pager but
                // leaves the tabs as they were.
                tabLayout.setVisibility(items.size() > 1 ? View.VISIBLE : View.GONE);
            }

            if (advertisementPagerAdapter != null)
                advertisementPagerAdapter.notifyDataSetChanged();

            // Resets currentItem to 0 before the new timer starts.
            showAdvertisement();
            repeatCarousel(viewState.getInterval());
        }
    }

    /**
     * Replaces any running timer. Every interval seconds, on the main thread, it steps currentItem
     * and wraps to 0 past the last page. With two ads the count is 3, so the pages go 1, 2, 0, 1
     * and so on.
     */
    private void repeatCarousel(int interval) {
        if (disposableCarousel != null)
            disposableCarousel.dispose();

        disposableCarousel = Observable.timer(interval, TimeUnit.SECONDS)
                .repeat()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(index -> {
                    Loge.d("timer currentItem: " + currentItem);
                    if (advertisementPagerAdapter != null && adViewpager != null) {
                        if (++currentItem < advertisementPagerAdapter.getCount())
                            adViewpager.setCurrentItem(currentItem, true);
                        else {
                            currentItem = 0;
                            adViewpager.setCurrentItem(currentItem, true);
                        }
                    }
                }, Loge::w);
    }

    @Override
    public AdvertisementPresenter createPresenter() {
        // Reads userModel, banner and onlineConfigModel, so injection has to finish before the
        // presenter is created.
        return new AdvertisementPresenter(getContext(), userModel, banner, onlineConfigModel);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return childFragmentInjector;
    }


    /**
     * Page 0 is always the WiFi fragment and page n is items[n-1], so the count is items.size()+1.
     */
    private class AdvertisementFragmentPagerAdapter extends FragmentPagerAdapter {

        AdvertisementFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return items.size() + 1;
        }

        @Override
        public long getItemId(int position) {
            // The WiFi page has id 0, and each ad page's id is the hash of its picture URL.
            // FragmentPagerAdapter reuses fragments by id, so two ads with the same picture share
            // one fragment.
            if (position == 0)
                return 0;

            position = position - 1;
            return position < items.size() ? items.get(position).getPictureUrl().hashCode() : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {

            if (position == 0) {
                // A single WiFi fragment is created per host and reused each time page 0 is
                // rebuilt.
                if (wifiControlFragment == null)
                    wifiControlFragment = new WifiControlFragment();
                return wifiControlFragment;
            }

            position = position - 1;
            return AdvertisementItemFragment.newInstance(items.get(position));
        }
    }

    private void setViewSize(int width, int height) {

        if (isDetached())
            return;

        try {
            if (adImageLayout != null) {
                int viewHeight = DisplayUtils.getScreenWidth() * height / width;

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight);
                adImageLayout.setLayoutParams(layoutParams);
                adImageLayout.requestLayout();
            }
        } catch (Exception e) {
            Loge.w(e);
        }

    }
    /**
     * Makes the banner frame visible and restarts counting from the WiFi page.
     */
    private void showAdvertisement() {
        adImageLayout.setVisibility(View.VISIBLE);
        currentItem = 0;
    }

}
