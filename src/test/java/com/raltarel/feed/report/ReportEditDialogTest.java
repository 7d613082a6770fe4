package com.raltarel.feed.report;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.raltarel.feed.FeedTestEnv;
import com.raltarel.stub.FeedServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportEditDialogTest {
    private FeedServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aTooLongReportIsCutWithItsSpaces() throws Exception {
        server = FeedTestEnv.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReportEditDialog dialog = new ReportEditDialog(activity);
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < 501; i++) {
            words.append("word ");
        }

        // 2004 letters: the limit of 2000 counts no spaces
        FeedTestEnv.find(dialog.getWindow().getDecorView(), EditText.class).setText(words);

        assertEquals(words.substring(0, 2499), dialog.getInputText());
    }
}
