package com.elbebex.mastersim.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.Config;
import com.elbebex.mastersim.model.api.EditUser;
import com.elbebex.mastersim.model.api.Login;
import com.elbebex.mastersim.model.api.RequestVerifyCode;
import com.elbebex.mastersim.model.api.UploadAvatar;
import com.elbebex.mastersim.model.api.UserProfile;
import com.elbebex.mastersim.model.entitiy.Models;
import com.elbebex.mastersim.model.entitiy.UserInfoEntity;
import com.elbebex.mastersim.standin.ApiServer;

import app.proto.message.api.LoginResponse;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.requery.android.sqlite.DatabaseSource;
import io.requery.reactivex.ReactiveSupport;
import io.requery.sql.EntityDataStore;
import io.requery.sql.TableCreationMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AvatarHelperTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void pickedPictureIsUploadedAndBecomesTheAvatar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Context context = app;
        SharedPreferences prefs = context.getSharedPreferences("MasterSim", Context.MODE_PRIVATE);
        DatabaseSource source = new DatabaseSource(context, Models.DEFAULT, "userModel", 1);
        source.setTableCreationMode(TableCreationMode.DROP_CREATE);
        UserModel userModel = new UserModel(context,
                ReactiveSupport.toReactiveStore(new EntityDataStore<>(source.getConfiguration())), prefs);
        LocationModel locationModel = new LocationModel(context, prefs);
        OkHttpClient client = new OkHttpClient();
        String api = Config.getEncryptUrl();
        new RequestVerifyCode(client, api, userModel, locationModel, app).request("13900005555", true).blockingFirst();
        LoginResponse login = new Login(client, api, userModel, locationModel, app)
                .request("13900005555", server.lastSmsCode("13900005555"), "", 1).blockingFirst();
        UserInfoEntity user = new UserInfoEntity();
        user.phoneNumber(login.getPhoneNumber());
        user.token(login.getToken());
        user.uhid(login.getUhid());
        userModel.insertUserInfo(user).blockingFirst();

        File picture = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AvatarHelper helper = new AvatarHelper(context,
                new UploadAvatar(client, Config.getUrlUploadAvatar(), userModel, locationModel, app),
                new EditUser(client, api, userModel, locationModel, app), new ImageView(context), userModel);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        helper.onActivityResult(AvatarHelper.REQUEST_CODE_CHOOSE_IMAGE, Activity.RESULT_OK,
                new Intent().putExtra("picker_result", picked));

        assertTrue(userModel.getAvatar().startsWith(server.getUrl() + "files/avatar-"));
        String profileAvatar = new UserProfile(client, api, userModel, locationModel, app)
                .request("13900005555", userModel.getUHID()).blockingFirst().getAvatar();
        assertEquals(userModel.getAvatar(), profileAvatar);
    }
}
