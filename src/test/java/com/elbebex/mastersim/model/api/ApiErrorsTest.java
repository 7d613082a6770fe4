package com.elbebex.mastersim.model.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.entitiy.Models;
import com.elbebex.mastersim.view.main.HomeFixture;
import com.elbebex.mastersim.view.main.MainActivity;
import com.elbebex.mastersim.view.trafficpool.TrafficPoolActivity;
import com.elbebex.mastersim.view.trafficpool.TrafficPoolFragment;
import com.elbebex.mastersim.view.wallet.WalletAppFixture;

import io.requery.android.sqlite.DatabaseSource;
import io.requery.reactivex.ReactiveSupport;
import io.requery.sql.EntityDataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * How the server's refusals reach the screens: a session the server no longer knows (the app's
 * error code 2) signs the user out; a refusal inside an answer shows the server's reason.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiErrorsTest {

    /** Whether the app's user database still holds a signed-in user, as the app reads it at start. */
    private static boolean storedUserSignedIn() {
        Application app = RuntimeEnvironment.getApplication();
        EntityDataStore<Object> store = new EntityDataStore<>(
                new DatabaseSource(app, Models.DEFAULT, "userModel", 2).getConfiguration());
        try {
            UserModel user = new UserModel(app, ReactiveSupport.toReactiveStore(store),
                    app.getSharedPreferences("MasterSim", Context.MODE_PRIVATE));
            user.init();
            return user.isLogin();
        } finally {
            store.close();
        }
    }

    @Test
    public void expiredSessionSignsTheUserOut() throws Exception {
        WalletAppFixture app = new WalletAppFixture("18900005555");
        try {
            // the number signs in on another phone: the token this phone keeps is no longer valid
            app.signInAtServer(app.phone);
            HomeFixture.home(null).get();
            // the home card asks with the old token, and the answer ends the session here
            WalletAppFixture.await(() -> !storedUserSignedIn());
        } finally {
            app.close();
        }
    }

    @Test
    public void refusedExchangeShowsTheServersReason() throws Exception {
        WalletAppFixture app = new WalletAppFixture("13800006666");
        try {
            MainActivity main = HomeFixture.home(new Intent(Intent.ACTION_VIEW, Uri.parse("mastersim://trafficpool"))).get();
            TrafficPoolActivity pool = app.next(main, TrafficPoolActivity.class);
            TrafficPoolFragment fragment = (TrafficPoolFragment) pool.getSupportFragmentManager()
                    .findFragmentById(R.id.container);

            // nothing has been taken into the pool yet: the server refuses the exchange
            pool.findViewById(R.id.traffic_button).performClick();
            WalletAppFixture.await(() -> fragment.getChildFragmentManager().findFragmentByTag("FailExchange") != null);
            DialogFragment fail = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("FailExchange");
            WalletAppFixture.await(() -> fail.getDialog() != null && fail.getDialog().isShowing());
            assertEquals("nothing to exchange",
                    ((TextView) fail.getDialog().findViewById(R.id.dialog_content)).getText().toString());
        } finally {
            app.close();
        }
    }
}
