package com.elbebex.mastersim.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elbebex.mastersim.model.api.AcquireActivity;
import com.elbebex.mastersim.model.api.Balance;
import com.elbebex.mastersim.model.api.CashReward;
import com.elbebex.mastersim.model.api.ExchangeReward;
import com.elbebex.mastersim.model.api.Feedback;
import com.elbebex.mastersim.model.api.FeedbackDetail;
import com.elbebex.mastersim.model.api.FeedbackList;
import com.elbebex.mastersim.model.api.Mailbox;
import com.elbebex.mastersim.model.api.OrderState;
import com.elbebex.mastersim.model.api.StoreBuy;
import com.elbebex.mastersim.model.api.TrafficPool;
import com.elbebex.mastersim.model.api.UserReward;
import com.elbebex.mastersim.model.api.Wallet;
import com.elbebex.mastersim.model.entitiy.CashRewardItemEntity;
import com.elbebex.mastersim.model.entitiy.FeedbackInfoEntity;
import com.elbebex.mastersim.model.entitiy.MessageEntity;
import com.elbebex.mastersim.model.entitiy.OrderStateItemEntity;
import com.elbebex.mastersim.model.entitiy.TrafficPoolItemEntity;
import com.elbebex.mastersim.model.entitiy.UserRewardItemEntity;
import com.elbebex.mastersim.model.entitiy.WalletRecordEntity;

import protocol.server.business.model.UserUsageResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The signed-in user's data comes back from the server through the models.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountDataTest {

    private static final String PHONE = "18900004444";

    private ApiFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new ApiFixture();
        fx.signIn(PHONE);
    }

    @After
    public void tearDown() {
        fx.close();
    }

    private static <T> List<T> list(Iterable<T> items) {
        List<T> list = new ArrayList<>();
        items.forEach(list::add);
        return list;
    }

    /** Acquires the first step of the home activity (100 MB) as the home card does. */
    private void acquireFirstStep() {
        new AcquireActivity(fx.client, fx.api(), fx.userModel, fx.locationModel, fx.app)
                .request(1, PHONE, 1).blockingFirst();
    }

    @Test
    public void trafficBalanceIsReadAndCached() {
        UsageCacheModel cache = new UsageCacheModel(fx.context, fx.prefs);
        UserUsageResponse usage = new Balance(fx.client, fx.api(), fx.userModel, fx.locationModel, fx.app)
                .request(PHONE, "").flatMap(cache::saveCache).blockingFirst();
        assertEquals(3000, usage.getBalanceAmount());
        assertEquals(usage, cache.readCache().blockingFirst());
    }

    @Test
    public void userRewardsAndCashRewardsListTheAcquiredStep() {
        acquireFirstStep();
        UserRewardModel rewards = new UserRewardModel(
                new UserReward(fx.client, fx.api(), fx.userModel, fx.locationModel, fx.app), fx.mainDb);
        List<UserRewardItemEntity> items = list(rewards.fetchUserReward(fx.userModel.getUHID(), 1, 10).blockingFirst());
        assertEquals(2, items.size()); // the reward and the list's end row
        assertEquals(100, rewards.getTotalFlow());

        CashRewardModel cash = new CashRewardModel(
                new CashReward(fx.client, fx.api(), fx.userModel, fx.locationModel, fx.app), fx.mainDb);
        List<CashRewardItemEntity> cashItems = list(cash.fetchCashReward(PHONE, 1, 9).blockingFirst());
        assertEquals(100, cashItems.get(0).getRewardValue());
        assertEquals(2, fx.mainDb.count(CashRewardItemEntity.class).get().value().intValue());
    }

    @Test
    public void userRewardsLoadASecondPage() {
        fx.server.completeTask(PHONE, 100, "Step 1");
        fx.server.completeTask(PHONE, 200, "Step 2");
        UserRewardModel rewards = new UserRewardModel(
                new UserReward(fx.client, fx.api(), fx.userModel, fx.locationModel, fx.app), fx.mainDb);
        rewards.fetchUserReward(fx.userModel.getUHID(), 1, 1).blockingFirst();
        rewards.fetchUserReward(fx.userModel.getUHID(), 2, 1).blockingFirst();
        // both rewards and one end row
        assertEquals(3, fx.mainDb.count(UserRewardItemEntity.class).get().value().intValue());
    }

    @Test
    public void trafficPoolIsListedAndExchanged() {
        acquireFirstStep();
        TrafficPoolModel pool = new TrafficPoolModel(
                new TrafficPool(fx.client, fx.api(), fx.userModel, fx.locationModel, fx.app),
                new ExchangeReward(fx.client, fx.api(), fx.userModel, fx.locationModel, fx.app), fx.mainDb);
        List<TrafficPoolItemEntity> items = list(pool.fetchUserReward("", 1, 10).blockingFirst());
        assertEquals(100, items.get(0).getRewardValue());
        assertEquals(100, pool.getAcquiredValue());

        // -1 is a done exchange, a positive answer the reason of a refused one
        assertEquals(-1, pool.fetchExchangeReward("", true).blockingFirst().intValue());
        assertEquals(100, pool.getExchangedValue());
        assertEquals(2, pool.fetchExchangeReward("", true).blockingFirst().intValue());
    }

    @Test
    public void walletCoinsAndOrdersFollowAPurchase() {
        WalletModel wallet = new WalletModel(
                new Wallet(fx.client, fx.api(), fx.userModel, fx.locationModel, fx.app), fx.userModel, fx.mainDb);
        wallet.getData(PHONE, 1, 10).blockingFirst();
        assertEquals(100, wallet.getCurrentCoinAmt());

        new StoreBuy(fx.client, fx.api(), fx.userModel, fx.locationModel, fx.app).request(PHONE, 11L).blockingFirst();
        List<WalletRecordEntity> records = list(wallet.getData(PHONE, 1, 10).blockingFirst());
        assertEquals(50, wallet.getCurrentCoinAmt());
        assertEquals(3, records.size()); // header row, the grant and the purchase

        OrderStateModel orders = new OrderStateModel(
                new OrderState(fx.client, fx.api(), fx.userModel, fx.locationModel, fx.app), fx.mainDb);
        List<OrderStateItemEntity> items = list(orders.getData("", "1", 1, 10).blockingFirst());
        assertEquals("100 MB traffic", items.get(0).getTitle());
    }

    @Test
    public void feedbackListAndDetailShowTheReply() {
        new Feedback(fx.client, fx.api(), fx.userModel, fx.locationModel, fx.app)
                .request("No signal at home", PHONE, "").blockingFirst();
        FeedbackListModel model = new FeedbackListModel(
                new FeedbackList(fx.client, fx.api(), fx.userModel, fx.locationModel, fx.app),
                new FeedbackDetail(fx.client, fx.api(), fx.userModel, fx.locationModel, fx.app), fx.mainDb);
        List<FeedbackInfoEntity> listed = list(model.fetchFeedbackList("", 1, 0).blockingFirst());
        assertEquals("No signal at home", listed.get(0).getFeedbackContent());

        int detailId = listed.get(0).getDetailId();
        fx.server.replyFeedback(PHONE, detailId, "Fixed");
        FeedbackInfoEntity detail = model.fetchFeedbackInfo("", detailId).blockingFirst();
        assertEquals("Fixed", detail.getReplyContent());
        assertEquals(2, detail.getStatus());
    }

    @Test
    public void messagesAreListedAndCountedUnread() {
        fx.server.sendMessage(PHONE, "Bill", "Your bill is ready");
        MessageModel model = new MessageModel(new Mailbox(fx.client, fx.api(), fx.userModel, fx.locationModel, fx.app), fx.mainDb);
        List<MessageEntity> messages = list(model.fetchMessage().blockingFirst());
        assertEquals(2, messages.size());
        assertEquals("Bill", messages.get(0).getTitle());
        assertTrue(model.hasUnreadMessage());
    }
}
