/*
 * Shows one banner ad and opens its target page when it is tapped. The ad travels in the arguments
 * Bundle under the key "data": newInstance stores it, onCreate reads it back into a field, and
 * onViewCreated loads the picture with Glide and wires a throttled click stream to gotoPage.
 * gotoPage may add the user's phone number to the URL. It then opens the navigator's security-auth
 * page, or the login screen when the ad needs login and the user has none. Dependencies arrive by
 * field injection, and the image view is bound in onCreateView and released in onDestroyView.
 */
package com.elbebex.mastersim.view.advertisement;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.fragment.BaseV4Fragment;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.CashTaskModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.view.main.MainActivity;
import com.elbebex.mastersim.widget.RoundedCornerImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding3.view.RxView;
public class AdvertisementItemFragment extends BaseV4Fragment {
    @BindView(R.id.ad_image)
    RoundedCornerImageView adImage;
    private Unbinder unbinder;
    private AdvertisementData advertisementData;
    private String jumpUrl;

    @Inject
    MainActivity mainActivity;
    @Inject
    CashTaskModel cashTaskModel;
    @Inject
    UserModel userModel;
    @Inject
    Navigator navigator;

    /**
     * With no arguments, advertisementData stays null, and onViewCreated then skips all setup.
     */
    private void getData() {
        Bundle args = getArguments();
        if (args != null) {
            advertisementData = args.getParcelable("data");
        }
    }
    /**
     * The data goes through setArguments rather than a constructor, so it comes back with the
     * Bundle when the system re-creates the fragment.
     */
    public static AdvertisementItemFragment newInstance(AdvertisementData advertisementData){
        AdvertisementItemFragment fragment = new AdvertisementItemFragment();
        Bundle args = new Bundle();
        args.putParcelable("data",advertisementData);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading here, before onCreateView, means the data is ready by the time onViewCreated
        // runs.
        getData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ad_image, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is only set once onCreateView has run, so the check covers a view that was
        // never created.
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without data there is no image and no click handler, so the banner stays blank.
        if(advertisementData == null){
            return;
        }
        // An empty picture URL leaves the image view as the layout defines it, but clicks can
        // still be wired below.
        if(!TextUtils.isEmpty(advertisementData.getPictureUrl())){
            Glide.with(activityContext).load(advertisementData.getPictureUrl()).into(adImage);
        }
        jumpUrl = advertisementData.getRedirection();
        String mNeedPhone = advertisementData.getArgMobile();
        String mLogin = advertisementData.getLogin();
        String campaignId = advertisementData.getCampaignId();
        String sharable = advertisementData.getSharable();
        String title = advertisementData.getTitle();
        long authId = advertisementData.getAuthId();
        String partnerId = advertisementData.getPartnerId();
        // Clicks are wired only when there is a redirect URL and the arg-mobile flag is present.
        // The null check also keeps mNeedPhone.equals in the handler from throwing.
        if (TextUtils.isEmpty(jumpUrl) || mNeedPhone == null) {
            return;
        }
        // clicks on the banner, repeated taps within 500 ms are ignored
        RxView.clicks(adImage)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> gotoPage(campaignId, title, jumpUrl, mNeedPhone.equals("1"), "1".equals(mLogin), "1".equals(sharable), authId, partnerId), Loge::w);
    }

    /**
     * Each boolean comes from a "1" string flag. For example, argMobile "1" with login "0" adds
     * the phone number but skips the login check. Any exception from analytics, URL building or
     * navigation is logged and dropped, so a failing tap does nothing instead of crashing.
     */
    private void gotoPage(String campaignId, String title, String jumpUrl, boolean urlNeedArgMobile, boolean login, boolean sharable, long authId, String partnerId) {
        try {
            AnalyticsHelper.wnk_campaign(mainActivity, campaignId);
            Loge.d("gotoPage urlNeedArgMobile: " + urlNeedArgMobile);
            Loge.d("gotoPage login: " + login);
            Loge.d("gotoPage title: " + title);
            // The phone is attached only when the flag is set and a number is known; with an empty
            // number the URL goes out unchanged.
            if (urlNeedArgMobile) {
                if (!TextUtils.isEmpty(userModel.getPhoneNumber())) {
                    // Only this one campaign id gets the reversed number under "_wkssp_t"; every
                    // other campaign gets it as-is under "phone".
                    if("2018052800002".equals(campaignId)){
                        // this campaign takes the phone number reversed
                        StringBuffer sb = new StringBuffer(userModel.getPhoneNumber());
                        jumpUrl = WebUrls.addUrlValue(jumpUrl, "_wkssp_t", sb.reverse().toString());
                    }else {
                        jumpUrl = WebUrls.addUrlValue(jumpUrl, "phone", userModel.getPhoneNumber());
                    }
                }
            }
            Loge.d("gotoPage jumpUrl: " + jumpUrl);
            Loge.d("gotoPage authId: " + authId);
            // Login is checked only when the ad asks for it. A logged-in user, or an ad with login
            // "0", goes straight to the page; otherwise the login screen opens and the page is not
            // shown.
            if (!login || userModel.isLogin()) {
                navigator.toSecurityAuth(mainActivity, jumpUrl, authId, partnerId, sharable, "banner");
            } else {
                navigator.toLogin(mainActivity);
            }
        } catch (Exception e) {
            Loge.w(e);
        }
    }
}
