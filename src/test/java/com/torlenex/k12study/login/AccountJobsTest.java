/*
 * Drives the account screens outside the login flow against the test server: resetting the
 * password from the account screen, binding a phone to an account that has none, and changing the
 * phone. The tests use LoginJobsTest's helpers to type, pass the five-box captcha and wait for
 * started screens, and they read the SMS codes the server recorded through AccountRoutes.smsCode.
 * Results are checked both in KApp's user and in the server's users list.
 */
package com.torlenex.k12study.login;

import static com.torlenex.k12study.TestSupport.waitFor;
import static com.torlenex.k12study.login.LoginJobsTest.openLogin;
import static com.torlenex.k12study.login.LoginJobsTest.page;
import static com.torlenex.k12study.login.LoginJobsTest.passCaptcha;
import static com.torlenex.k12study.login.LoginJobsTest.type;
import static com.torlenex.k12study.login.LoginJobsTest.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.TestSupport;
import com.torlenex.k12study.acts.ActMain;
import com.torlenex.k12study.loginRegister.FragLoginPwd;
import com.torlenex.k12study.pack2.BindPhoneActivity;
import com.torlenex.k12study.pack2.ResetPhoneActivity;
import com.torlenex.k12study.pack2.ResetPwdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AccountRoutes;
import server.StudyServer;

import java.util.List;

/** The account screens outside ActLogin: reset password, bind phone, change phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * A phone that no seed user has, used as the number to bind or switch to.
     */
    static final String NEW_PHONE = "13700000088";

    @Before
    public void setUp() {
        StudyServer.start();
    }

    @Test
    public void resetPasswordFromTheAccountScreen() {
        // resetPassword does the whole reset; the toast and the stored password are checked
        // afterwards.
        String phone = resetPassword("changed9");
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("changed9", StudyServer.get().find("users", "phone", phone).get("password").getAsString());
    }

    /** A password with & and + set on the reset screen is stored as typed, and logs in; no address carries it. */
    @Test
    public void resetPasswordWithAmpersandAndPlusLogsIn() {
        // Recording starts before the reset, so the later login request is seen as well.
        List<String> query = TestSupport.recordQueryNames();
        // & and + would change a query's meaning if left unescaped, which is why this password is
        // chosen.
        String phone = resetPassword("a&b+1");
        assertEquals("a&b+1", StudyServer.get().find("users", "phone", phone).get("password").getAsString());

        // Clearing the user and its cache makes openLogin see nobody logged in, so ActMain hands
        // over to ActLogin.
        KApp.setUserInfo(null);
        KApp.updateUserInfoCache();
        View page = page(openLogin(), FragLoginPwd.class);
        // Ticks the agreement box, without which the login is refused.
        page.findViewById(R.id.checkbox).performClick();
        type(page, R.id.ed_phone, phone);
        type(page, R.id.ed_pwd, "a&b+1");
        page.findViewById(R.id.tv_loginRegister).performClick();
        waitStarted(ActMain.class);
        assertEquals(phone, KApp.getUserInfo().getPhone());
        // The login request carried name in its query, and neither request had a query name
        // password.
        assertTrue(query.contains("name"));
        assertFalse(query.contains("password"));
    }

    /** Sets the logged-in student's password to pwd on the account screen (ResetPwdActivity); gives the phone. */
    private static String resetPassword(String pwd) {
        // Logs the student in first so the screen acts on a known account; the reset applies to
        // that account's phone.
        String phone = TestSupport.loginAs("student").getPhone();
        ResetPwdActivity act = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        View root = act.getWindow().getDecorView();
        type(root, R.id.ed_phone, phone);
        act.findViewById(R.id.tv_getVCode).performClick();
        // Asking for the code opens the captcha, which must be passed before the SMS code is sent.
        passCaptcha(act, phone);
        waitFor("SMS code", () -> AccountRoutes.smsCode(phone) != null);
        type(root, R.id.ed_vCode, AccountRoutes.smsCode(phone));
        type(root, R.id.ed_pwd, pwd);
        act.findViewById(R.id.tv_finish).performClick();
        // The screen closing is the sign that the reset went through.
        waitFor("finish", act::isFinishing);
        return phone;
    }

    @Test
    public void bindPhoneLogsTheSocialAccountIn() {
        // A user with an empty phone and a unionid, the form of a social account, is added
        // straight to the server's users.
        JsonObject user = new JsonObject();
        user.addProperty("id", "3002");
        user.addProperty("phone", "");
        user.addProperty("unionid", "wx-1");
        StudyServer.get().list("users").add(user);

        BindPhoneActivity act = Robolectric.buildActivity(BindPhoneActivity.class,
                new Intent().putExtra("userId", "3002")).setup().get();
        View root = act.getWindow().getDecorView();
        type(root, R.id.ed_phone, NEW_PHONE);
        act.findViewById(R.id.tv_getVCode).performClick();
        passCaptcha(act, NEW_PHONE);
        waitFor("SMS code", () -> AccountRoutes.smsCode(NEW_PHONE) != null);
        type(root, R.id.ed_vCode, AccountRoutes.smsCode(NEW_PHONE));
        act.findViewById(R.id.tv_submit).performClick();
        // Binding starts ActMain, as a login would.
        waitStarted(ActMain.class);
        assertEquals("3002", KApp.getUserInfo().getId());
        assertEquals(NEW_PHONE, KApp.getUserInfo().getPhone());
        // The server's record has the phone too, not only the app's user.
        assertEquals(NEW_PHONE, user.get("phone").getAsString());
    }

    @Test
    public void changePhoneChecksTheSmsCode() {
        TestSupport.loginAs("student");
        ResetPhoneActivity act = Robolectric.buildActivity(ResetPhoneActivity.class).setup().get();
        View root = act.getWindow().getDecorView();
        type(root, R.id.ed_phone, NEW_PHONE);
        act.findViewById(R.id.tv_getVCode).performClick();
        passCaptcha(act, NEW_PHONE);
        waitFor("SMS code", () -> AccountRoutes.smsCode(NEW_PHONE) != null);
        // Picks a code that is sure to differ from the real one: when the server sent 000000 the
        // test types 111111, otherwise it types 000000.
        type(root, R.id.ed_vCode, "000000".equals(AccountRoutes.smsCode(NEW_PHONE)) ? "111111" : "000000");
        act.findViewById(R.id.tv_submit).performClick();
        waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The same screen then accepts the real code.
        type(root, R.id.ed_vCode, AccountRoutes.smsCode(NEW_PHONE));
        act.findViewById(R.id.tv_submit).performClick();
        waitFor("finish", act::isFinishing);
        assertEquals(NEW_PHONE, KApp.getUserInfo().getPhone());
        // The student's server record (id 1001) now carries the new phone.
        assertTrue(StudyServer.get().find("users", "id", "1001").get("phone").getAsString().equals(NEW_PHONE));
    }
}
