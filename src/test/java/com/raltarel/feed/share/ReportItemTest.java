package com.raltarel.feed.share;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elbebex.mastersim.R;
import com.raltarel.feed.FeedTestEnv;
import com.raltarel.feed.model.ArticleItem;
import com.raltarel.stub.FeedServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReportItemTest {
    private FeedServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void reportingAnItemSendsTheReport() throws Exception {
        server = FeedTestEnv.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleItem item = new ArticleItem();
        item.setId("n1_0");
        item.setTitle("Item 0");

        // the share sheet's only action is the report
        ShareDialogBase.showShareDialog(activity, item);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView actions = FeedTestEnv.find(sheet.getWindow().getDecorView(), RecyclerView.class);
        FeedTestEnv.waitFor(() -> actions.findViewHolderForAdapterPosition(0) != null);
        actions.findViewHolderForAdapterPosition(0).itemView.performClick();

        // the first reason, then done
        Dialog reasons = ShadowDialog.getLatestDialog();
        RecyclerView list = FeedTestEnv.find(reasons.getWindow().getDecorView(), RecyclerView.class);
        FeedTestEnv.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // a reason row holds its cancel mark and its text
        ViewGroup textRow = (ViewGroup) ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(0);
        textRow.getChildAt(1).performClick();
        FeedTestEnv.findText(reasons.getWindow().getDecorView(),
                activity.getString(R.string.araapp_feed_news_comment_report_done)).performClick();

        FeedTestEnv.waitFor(() -> !server.requests("cds007002").isEmpty());
        JSONObject sent = server.requests("cds007002").get(0);
        assertEquals("n1_0", sent.getString("rptNewsId"));
        assertEquals("-201", sent.getString("reasonId"));
    }
}
