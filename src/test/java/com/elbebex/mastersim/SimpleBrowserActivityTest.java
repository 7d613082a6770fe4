package com.elbebex.mastersim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elbebex.mastersim.dialogs.NewPolicyDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The privacy policy link of the policy dialog opens the simple browser on the policy page.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleBrowserActivityTest {

    @Test
    public void policyLinkShowsThePolicyPage() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewPolicyDialogFragment dialog = NewPolicyDialogFragment.newInstance();
        dialog.show(host.getSupportFragmentManager(), "policy");
        ShadowLooper.idleMainLooper();
        TextView content = dialog.getDialog().findViewById(R.id.tv_agree_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[1].onClick(content);

        Intent intent = shadowOf(host.getApplication()).getNextStartedActivity();
        assertEquals(SimpleBrowserActivity.class.getName(), intent.getComponent().getClassName());
        SimpleBrowserActivity browser = Robolectric.buildActivity(SimpleBrowserActivity.class, intent).setup().get();
        WebView webView = browser.findViewById(R.id.web_view);
        assertEquals(NewPolicyDialogFragment.PRIVACY_URL, shadowOf(webView).getLastLoadedUrl());
    }
}
