package com.elbebex.mastersim.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elbebex.mastersim.config.Errors;
import com.elbebex.mastersim.model.api.Login;
import com.elbebex.mastersim.model.api.RequestVerifyCode;

import app.proto.message.api.VerifyCodeResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserModelTest {

    private ApiFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new ApiFixture();
    }

    @After
    public void tearDown() {
        fx.close();
    }

    @Test
    public void loginWithTheSmsCodeStoresTheUser() {
        VerifyCodeResponse sent = new RequestVerifyCode(fx.client, fx.api(), fx.userModel, fx.locationModel, fx.app)
                .request("13800001111", true).blockingFirst();
        assertTrue(sent.getSuccess());
        assertEquals(1, sent.getResultCode());

        fx.signIn("13800001111");

        UserModel restarted = new UserModel(fx.context, fx.userDb, fx.prefs);
        restarted.init();
        assertTrue(restarted.isLogin());
        assertEquals("13800001111", restarted.getPhoneNumber());
        assertFalse(restarted.getToken().isEmpty());
    }

    @Test
    public void wrongCodeIsRefused() {
        new RequestVerifyCode(fx.client, fx.api(), fx.userModel, fx.locationModel, fx.app)
                .request("13800002222", true).blockingFirst();
        String wrong = fx.server.lastSmsCode("13800002222").equals("000000") ? "111111" : "000000";

        Throwable error = new Login(fx.client, fx.api(), fx.userModel, fx.locationModel, fx.app)
                .request("13800002222", wrong, "", 1).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
                .errors().get(0);

        assertTrue(error instanceof Errors.ServerError);
        assertEquals(403, ((Errors.ServerError) error).getCode());
        fx.userModel.init();
        assertFalse(fx.userModel.isLogin());
    }
}
