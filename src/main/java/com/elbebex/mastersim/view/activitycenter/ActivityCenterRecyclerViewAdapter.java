/*
 * Shows stored advertisements as a list of image rows and turns a tap into a read mark and a page
 * jump. performQuery reads every AdvertisementEntity from the reactive store, ordered by
 * SHOW_INDEX. The base QueryRecyclerAdapter passes each row to onBindViewHolder, which hands it to
 * the holder's bindView. bindView loads the picture with Glide, fills the title, the time range
 * and the red dot, and wires a throttled click stream. A tap updates the read flag and the unread
 * count, writes the entity back through updateReadState, and then calls gotoPage on the main
 * thread, which opens either the login screen or the campaign page.
 */
package com.elbebex.mastersim.view.activitycenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.ActivityCenterModel;
import com.elbebex.mastersim.model.CashTaskModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.entitiy.AdvertisementEntity;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.DisplayUtils;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.view.advertisement.AdvertisementFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.requery.android.QueryRecyclerAdapter;
import io.requery.query.Return;
import io.requery.query.Selection;
import io.requery.query.Result;
import io.requery.reactivex.ReactiveEntityStore;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding3.view.RxView;
public class ActivityCenterRecyclerViewAdapter extends QueryRecyclerAdapter<AdvertisementEntity, ActivityCenterRecyclerViewAdapter.ActivityCenterViewHolder> {

    /**
     * These collaborators live as long as the adapter, and every holder uses them because
     * ActivityCenterViewHolder is an inner, non-static class.
     */
    private CashTaskModel cashTaskModel;
    private UserModel userModel;
    private Context context;
    private Navigator navigator;
    private ReactiveEntityStore<Object> database;
    private ActivityCenterModel activityCenterModel;

    public ActivityCenterRecyclerViewAdapter(Context context,
                                             ActivityCenterModel activityCenterModel,
                                             CashTaskModel cashTaskModel,
                                             UserModel userModel,
                                             Navigator navigator,
                                             ReactiveEntityStore<Object> database) {
        // $TYPE tells the base adapter which entity type the query returns.
        super(AdvertisementEntity.$TYPE);
        this.cashTaskModel = cashTaskModel;
        this.context = context;
        this.userModel = userModel;
        this.navigator = navigator;
        this.database = database;
        this.activityCenterModel = activityCenterModel;
    }

    @Override
    public Result<AdvertisementEntity> performQuery() {
        Selection query = database.select(AdvertisementEntity.class);
        // Ascending SHOW_INDEX fixes the row order. get() runs the query, and the raw casts adapt
        // requery's generic types to the declared result.
        query.orderBy(AdvertisementEntity.SHOW_INDEX.asc());
        return (Result) ((Return) query).get();
    }

    @Override
    public void onBindViewHolder(AdvertisementEntity advertisementEntity, ActivityCenterViewHolder holder, int position) {
        holder.bindView(advertisementEntity);
    }

    @Override
    public ActivityCenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_ad_image, parent, false);
        return new ActivityCenterViewHolder(view);
    }

    class ActivityCenterViewHolder extends RecyclerView.ViewHolder {

        /**
         * Starts empty and is replaced on every bind with the bound advertisement's redirection.
         */
        String jumpUrl;

        /**
         * Target of the last Glide load, kept so the next bind can clear it. It is null until a
         * row first loads a picture.
         */
        SimpleTarget<Drawable> imageTarget;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.ad_image)
        AppCompatImageView adImage;

        @BindView(R.id.red_dot)
        ImageView redDot;

        ActivityCenterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            jumpUrl = "";
        }

        /**
         * The campaign is logged to analytics first, then the URL may get the phone number, then
         * login is checked. Any exception is logged and swallowed, so a failed jump leaves the row
         * as it was.
         */
        private void gotoPage(String campaignId, String title, String jumpUrl, boolean urlNeedArgMobile, boolean login, boolean sharable, long authId, String partnerId) {
            try {
                AnalyticsHelper.wnk_campaign(context, campaignId);
                Loge.d("gotoPage urlNeedArgMobile: " + urlNeedArgMobile);
                Loge.d("gotoPage login: " + login);

                // The phone is added only when the ad asks for it and a number is stored. For a
                // number 12345, the free task campaign gets _wkssp_t with 54321 and every other
                // campaign gets phone with 12345.
                if (urlNeedArgMobile && !TextUtils.isEmpty(userModel.getPhoneNumber())) {
                    // the free task campaign expects the phone number reversed
                    if (campaignId.equals(AdvertisementFragment.CAMPAIGN_Id_FREE_TASK))
                        jumpUrl = WebUrls.addUrlValue(jumpUrl, "_wkssp_t", new StringBuffer(userModel.getPhoneNumber()).reverse().toString());
                    else
                        jumpUrl = WebUrls.addUrlValue(jumpUrl, "phone", userModel.getPhoneNumber());
                }

                Loge.d("gotoPage jumpUrl: " + jumpUrl);
                Loge.d("gotoPage authId: " + authId);

                // The login check runs before the dot is hidden, so a logged-out user sent to
                // login still sees the red dot.
                if (login && !userModel.isLogin()) {
                    navigator.toLogin(context);
                    return;
                }
                redDot.setVisibility(View.INVISIBLE);
                navigator.toSecurityAuth(context, jumpUrl, authId, partnerId, sharable, "campaignList");
            } catch (Exception e) {
                Loge.w(e);
            }
        }

        void bindView(AdvertisementEntity advertisement) {

            // A null advertisement leaves the row exactly as it was bound before.
            if (advertisement != null) {
                // A recycled row drops the image load of the advertisement it showed before.
                Glide.with(context).clear(imageTarget);
                // With no picture URL no new load starts, and the row shows only what
                // onLoadCleared left, if anything.
                if (!TextUtils.isEmpty(advertisement.getPictureUrl())) {

                    imageTarget = Glide.with(context)
                            .load(advertisement.getPictureUrl())
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                    adImage.setImageDrawable(placeholder);
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    // A failed load falls back to the fixed placeholder image.
                                    adImage.setImageResource(R.drawable.image_place_holder);
                                }

                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    try {
                                        if (adImage != null) {
                                            // The height keeps the picture's aspect ratio at full
                                            // screen width: a 720 px screen and a 600x300 picture
                                            // give 720*300/600 = 360 px. A zero intrinsic width
                                            // makes this integer division throw, and the catch
                                            // below logs it.
                                            int viewHeight = DisplayUtils.getScreenWidth() * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight);
                                            adImage.setLayoutParams(layoutParams);
                                            adImage.setImageDrawable(resource);
                                            adImage.requestLayout();
                                        }
                                    } catch (Exception e) {
                                        Loge.w(e);
                                    }
                                }
                            });
                }

                // jumpUrl is a holder field, and the click subscriber reads it when the tap
                // happens, so a tap uses the redirection of whichever advertisement was bound
                // last.
                jumpUrl = advertisement.getRedirection();
                final String argMobile = advertisement.getArgMobile();

                final String login = advertisement.getLogin();
                final String campaignId = advertisement.getCampaignId();
                final String sharable = advertisement.getSharable();
                final String title = advertisement.getTitle();
                final long authId = advertisement.getAuthId();
                final String partnerId = advertisement.getPartnerId();

                if (context != null) {
                    // The time row shows only when a start time exists. It is formatted through
                    // R.string.time_range with the start and end times.
                    if (!TextUtils.isEmpty(advertisement.getStartTime())) {
                        String timeRange = context.getString(R.string.time_range, advertisement.getStartTime(), advertisement.getEndTime());
                        time.setText(timeRange);
                        time.setVisibility(View.VISIBLE);
                    } else
                        time.setVisibility(View.GONE);
                }

                // An empty title keeps the text the row showed before.
                if (!TextUtils.isEmpty(title))
                    this.title.setText(title);

                if (advertisement.isRead())
                    redDot.setVisibility(View.INVISIBLE);
                else {
                    redDot.setVisibility(View.VISIBLE);
                }

                // The tap is wired only for ads with a redirection and a non-null argMobile. login
                // and sharable are then compared with "1", so a null value ends the stream in
                // Loge::w.
                if (!TextUtils.isEmpty(jumpUrl) && argMobile != null) {
                    // throttleFirst keeps only the first tap in each 500 ms window, so a double
                    // tap opens one page.
                    RxView.clicks(adImage)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .doOnNext(v -> {
                                // A logged-out tap on an ad that needs login keeps the ad unread.
                                // Otherwise the unread count drops only on the first read, and the
                                // flag is set.
                                if (login.equals("1") && !userModel.isLogin()) {
                                    advertisement.setRead(false);
                                } else {
                                    if (!advertisement.isRead()) {
                                        activityCenterModel.minusUnreadMessage();
                                    }
                                    advertisement.setRead(true);
                                }
                            })
                            .flatMap(v -> updateReadState(advertisement))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(v -> gotoPage(campaignId, title, jumpUrl, argMobile.equals("1"), login.equals("1"), sharable.equals("1"), authId, partnerId), Loge::w);
                } else {
                    // A recycled row drops the tap of the advertisement it showed before.
                    adImage.setOnClickListener(null);
                }
            }
        }

        /**
         * Writes the changed read flag to the store. The click stream in bindView waits for this
         * write before it calls gotoPage.
         */
        Observable<AdvertisementEntity> updateReadState(AdvertisementEntity advertisement) {
            return database.update(advertisement).toObservable();
        }
    }
}
