package com.elbebex.mastersim.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.SdkInitial;
import com.raltarel.core.account.BLAccountManager;
import com.raltarel.core.android.AndroidUtils;
import com.raltarel.feed.FeedTestEnv;
import com.raltarel.feed.ui.componets.FeedItemNavigator;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The picture viewer's Save, after the user granted the storage permissions the app asks for and
 * with external storage mounted: the picture is fetched into the image cache and copied to "pics".
 */
@RunWith(RobolectricTestRunner.class)
public class PictureSaveTest {

    @Test
    public void saveWritesThePicture() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        for (String permission : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions) {
            if (permission.endsWith("_EXTERNAL_STORAGE")) {
                shadowOf(app).grantPermissions(permission);
            }
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MockWebServer images = new MockWebServer();
        images.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("picture " + request.getPath());
            }
        });
        images.start();
        try {
            SdkInitial.initSdk(app, "test_channel");
            String url = images.url("/p/1.png").toString();
            Activity page = Robolectric.buildActivity(Activity.class).setup().get();
            FeedItemNavigator.openPicturePreview(page, new ArrayList<>(Collections.singletonList(url)), 0);
            Intent intent = shadowOf(page).getNextStartedActivity();
            Activity viewer = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            FeedTestEnv.findText(viewer.getWindow().getDecorView(), viewer.getString(R.string.appara_feed_photo_download))
                    .performClick();

            File pics = new File(app.getExternalFilesDir(null), "pics");
            FeedTestEnv.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(app.getString(R.string.appara_save_success, pics.getAbsolutePath()), ShadowToast.getTextOfLatestToast());
            File saved = new File(pics, AndroidUtils.md5(url) + ".png");
            assertEquals("picture /p/1.png", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        } finally {
            images.shutdown();
            BLAccountManager.getInstance().setImpl(null);
        }
    }
}
