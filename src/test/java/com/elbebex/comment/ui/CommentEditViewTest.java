package com.elbebex.comment.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.SdkInitial;
import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.view.login.LoginActivity;
import com.elbebex.mastersim.view.login.LoginFixture;
import com.raltarel.core.account.BLAccountManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The older feed's comment box, signed out: it opens the app's login and sends the comment after it. */
@RunWith(RobolectricTestRunner.class)
public class CommentEditViewTest {

    private static final String PHONE = "18900005555";
    private ActivityController<Activity> controller;

    @After
    public void tearDown() {
        // the box leaves the window, so its login listener leaves the app's message bus
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        BLAccountManager.getInstance().setImpl(null);
    }

    @Test
    public void signedOutTheCommentWaitsForTheAppsLogin() throws Exception {
        commentThenSignIn(false);
    }

    @Test
    public void aBoxThatLeftTheWindowAndCameBackStillSendsAfterTheLogin() throws Exception {
        commentThenSignIn(true);
    }

    @Test
    public void tappingTheToolBarsInputOpensTheEditor() {
        controller = Robolectric.buildActivity(Activity.class).setup();
        Activity host = controller.get();
        LinearLayout root = new LinearLayout(host);
        CommentToolBar bar = new CommentToolBar(host);
        CommentEditView box = new CommentEditView(host);
        root.addView(bar);
        root.addView(box);
        host.setContentView(root);
        box.setVisibility(View.GONE);
        // a tap before the editor is given does nothing, then the given editor opens
        bar.findViewById(R.id.txt_commentBar_input).performClick();
        bar.setEditView(box);
        bar.findViewById(R.id.txt_commentBar_input).performClick();
        assertEquals(View.VISIBLE, box.getVisibility());
    }

    private void commentThenSignIn(boolean leaveAndComeBack) throws Exception {
        ApiServer api = ApiServer.start();
        try {
            api.issueCard(PHONE, 1);
            SdkInitial.initSdk((MainApplication) RuntimeEnvironment.getApplication(), "test");
            controller = Robolectric.buildActivity(Activity.class).setup();
            Activity host = controller.get();
            CommentEditView box = new CommentEditView(host);
            host.setContentView(box);
            String[] sent = new String[1];
            box.setCommentInterface(text -> sent[0] = text);
            ((EditText) box.findViewById(R.id.news_comment_edit_text)).setText("Nice pictures");
            if (leaveAndComeBack) {
                // the reader backs out of the login, and the box leaves the window and comes back
                box.findViewById(R.id.comment_submit).performClick();
                shadowOf(host).getNextStartedActivityForResult();
                host.setContentView(new FrameLayout(host));
                host.setContentView(box);
            }
            box.findViewById(R.id.comment_submit).performClick();

            Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
            assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().visible().get();
            ((EditText) login.findViewById(R.id.phone_number_input)).setText(PHONE);
            login.findViewById(R.id.checkbox_licence).performClick();
            login.findViewById(R.id.next_step_button).performClick();
            ViewPager pages = login.findViewById(R.id.view_pager);
            LoginFixture.await(() -> pages.getCurrentItem() == 2);
            ((EditText) login.findViewById(R.id.verify_code_edit)).setText(api.lastSmsCode(PHONE));
            LoginFixture.await(() -> "Nice pictures".equals(sent[0]));
        } finally {
            api.stop();
        }
    }
}
