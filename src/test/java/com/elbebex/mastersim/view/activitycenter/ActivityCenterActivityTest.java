package com.elbebex.mastersim.view.activitycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.entitiy.AdvertisementEntity;
import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.tools.WkVerifyManager;
import com.elbebex.mastersim.view.login.LoginActivity;
import com.elbebex.mastersim.view.main.HomeFixture;
import com.elbebex.mastersim.view.main.MainActivity;
import com.elbebex.mastersim.view.mine.MineTabTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The mine tab opens the activity centre, which lists the server's activities; joining one that
 * needs an account asks a logged-out user to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityCenterActivityTest {

    @Test
    public void listsActivitiesAndJoiningAsksForLogin() throws Exception {
        ApiServer api = ApiServer.start();
        WkVerifyManager.setVerifiedForTest(true);
        try {
            MainActivity home = HomeFixture.home(null).get();
            ShadowLooper.idleMainLooper();
            home.findViewById(R.id.button_mine).performClick();
            home.findViewById(R.id.activity_center).performClick();
            ShadowLooper.idleMainLooper();
            Intent open = shadowOf(home).getNextStartedActivity();
            assertEquals(ActivityCenterActivity.class.getName(), open.getComponent().getClassName());

            ActivityController<ActivityCenterActivity> center =
                    Robolectric.buildActivity(ActivityCenterActivity.class, open).create().start();
            ActivityCenterActivity activity = center.get();
            ActivityCenterFragment fragment = (ActivityCenterFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.container);
            // The mine tab's banner fetch and the centre's reload each delete the stored banners and
            // insert them again: a tap between the two finds no row to update and opens nothing.
            // The mine tab's fetch has stored its two before the centre resumes and reloads.
            MineTabTest.waitFor(() -> fragment.database.count(AdvertisementEntity.class).get().value() == 2);
            // On resume the fragment asks for a reload (true); the presenter renders the loading
            // state, then the loaded one once the banners are stored again (each render: false).
            List<Boolean> reload = new ArrayList<>();
            fragment.reloadSubject.subscribe(reload::add);
            center.postCreate(null).resume().visible();
            RecyclerView list = activity.findViewById(R.id.activity_list);
            MineTabTest.waitFor(() -> reload.equals(Arrays.asList(true, false, false)) && list.getChildCount() >= 2);
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals(View.GONE, activity.findViewById(R.id.no_activity).getVisibility());

            // the first activity needs an account
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ad_image).performClick();
            ShadowLooper.idleMainLooper();
            ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

            // the second row, recycled for an advertisement with no redirect, opens nothing
            ActivityCenterRecyclerViewAdapter.ActivityCenterViewHolder row =
                    (ActivityCenterRecyclerViewAdapter.ActivityCenterViewHolder) list.findViewHolderForAdapterPosition(1);
            row.bindView(new AdvertisementEntity());
            shadowOf(activity).clearNextStartedActivities();
            row.adImage.performClick();
            ShadowLooper.idleMainLooper();
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            HomeFixture.closeAll();
            WkVerifyManager.setVerifiedForTest(false);
            api.stop();
        }
    }

    @Test
    public void aRecycledRowDropsTheImageLoadOfItsEarlierAdvertisement() throws Exception {
        ApiServer api = ApiServer.start();
        try {
            ActivityCenterActivity activity = Robolectric.buildActivity(ActivityCenterActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.activity_list);
            ActivityCenterRecyclerViewAdapter.ActivityCenterViewHolder row =
                    ((ActivityCenterRecyclerViewAdapter) list.getAdapter()).onCreateViewHolder(list, 0);
            String picture = api.getUrl() + "files/banner-c1.png";
            AdvertisementEntity earlier = new AdvertisementEntity();
            earlier.setPictureUrl(picture);
            row.bindView(earlier);
            // scrolled on before the picture came: the row now shows an advertisement without one
            row.bindView(new AdvertisementEntity());
            // the same load, joined: once it is done, the earlier row's delivery has been posted
            FutureTarget<Drawable> sameLoad = Glide.with(activity).load(picture).submit();
            MineTabTest.waitFor(sameLoad::isDone);
            ShadowLooper.idleMainLooper();
            assertNull(row.adImage.getDrawable());
        } finally {
            api.stop();
        }
    }
}
