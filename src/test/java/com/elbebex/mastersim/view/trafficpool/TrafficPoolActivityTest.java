package com.elbebex.mastersim.view.trafficpool;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.AcquireActivityNoMSK;
import com.elbebex.mastersim.model.api.Config;
import com.elbebex.mastersim.model.entitiy.Models;
import com.elbebex.mastersim.view.main.HomeFixture;
import com.elbebex.mastersim.view.main.MainActivity;
import com.elbebex.mastersim.view.wallet.WalletAppFixture;
import com.elbebex.mastersim.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import io.requery.android.sqlite.DatabaseSource;
import io.requery.reactivex.ReactiveSupport;
import io.requery.sql.EntityDataStore;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A link to the traffic pool opens it with the traffic the user took; on the CMCC new-card plan a
 * finished WeChat share exchanges that traffic and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficPoolActivityTest {

    @Test
    public void listsTheTrafficAndASharedPoolIsExchanged() throws Exception {
        WalletAppFixture app = new WalletAppFixture("13800003333");
        try {
            app.api.changePlan(app.phone, UserModel.NOT_MASTER_CARD_NAME_CMCC_WITH_TRAFFIC);
            takeFirstStep(app.phone);
            MainActivity main = HomeFixture.home(new Intent(Intent.ACTION_VIEW, Uri.parse("mastersim://trafficpool"))).get();
            TrafficPoolActivity pool = app.next(main, TrafficPoolActivity.class);
            TrafficPoolFragment fragment = (TrafficPoolFragment) pool.getSupportFragmentManager()
                    .findFragmentById(R.id.container);
            RecyclerView list = pool.findViewById(R.id.traffic_list);
            WalletAppFixture.await(() -> list.getAdapter().getItemCount() == 2); // the reward and the footer
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
            list.getAdapter().bindViewHolder(row, 0);
            assertEquals("Step 1", ((TextView) row.itemView.findViewById(R.id.reward_title)).getText().toString());
            // the home card has told the app the plan
            WalletAppFixture.await(() -> UserModel.NOT_MASTER_CARD_NAME_CMCC_WITH_TRAFFIC
                    .equals(fragment.userModel.getCarrierPackage()));

            SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
            shared.transaction = "one_step_more";
            Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(shared);
            WalletAppFixture.await(() -> fragment.getChildFragmentManager().findFragmentByTag("ExchangeSuccess") != null);
            TextView exchanged = pool.findViewById(R.id.reward_amount2).findViewById(R.id.amount_value);
            assertEquals("100", exchanged.getText().toString());
        } finally {
            app.close();
        }
    }

    /** The user takes the first step's traffic, as the home card does. */
    private static void takeFirstStep(String phone) {
        Application context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("MasterSim", 0);
        EntityDataStore<Object> store = new EntityDataStore<>(
                new DatabaseSource(context, Models.DEFAULT, "userModel", 2).getConfiguration());
        UserModel user = new UserModel(context, ReactiveSupport.toReactiveStore(store), prefs);
        user.init();
        new AcquireActivityNoMSK(new OkHttpClient(), Config.getEncryptUrl(), user, new LocationModel(context, prefs),
                context).request(1, phone, 1).blockingFirst();
        store.close();
    }
}
