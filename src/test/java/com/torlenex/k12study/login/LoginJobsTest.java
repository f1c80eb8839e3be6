/*
 * Runs ActLogin's password, SMS-code and reset pages against the test server. Each test starts
 * from ActMain with nobody logged in, which hands over to ActLogin. Tests type into the pages'
 * fields and click, then wait through waitFor and waitStarted for the server's reply to come back
 * on the main looper. SMS and captcha codes are read from AccountRoutes, which records what the
 * server sent to each phone. The package-private helpers at the end are shared with
 * AccountJobsTest: openLogin must come first, page and fragment find a page by its class, and
 * passCaptcha expects the overlay that showVCode or a get-code click opens.
 */
package com.torlenex.k12study.login;

import static com.torlenex.k12study.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.dordafen.lib.utils.SPHelper;
import com.google.gson.JsonObject;
import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.TestSupport;
import com.torlenex.k12study.acts.ActMain;
import com.torlenex.k12study.acts.ActRules;
import com.torlenex.k12study.loginRegister.ActLogin;
import com.torlenex.k12study.loginRegister.FragLoginPwd;
import com.torlenex.k12study.loginRegister.FragLoginVCode;
import com.torlenex.k12study.loginRegister.FragResetPwd;
import com.torlenex.k12study.loginRegister.SettingPwdActivity;
import com.torlenex.k12study.utils.MConstants;
import com.torlenex.k12study.widget.MEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import server.AccountRoutes;
import server.StudyServer;

/** The login jobs of ActLogin's three pages, from the app's start with nobody logged in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * These are the phones of the seed student and teacher; NEW_PHONE belongs to no seed user
     * until a test registers it.
     */
    static final String STUDENT = "13800000001";
    static final String TEACHER = "13900000002";
    static final String NEW_PHONE = "13700000077";

    @Before
    public void setUp() {
        // Starts the test server before every test.
        StudyServer.start();
    }

    @Test
    public void passwordLoginNeedsTheAgreementThenOpensMainWithTheTeachersTabs() {
        ActLogin login = openLogin();
        View page = page(login, FragLoginPwd.class);
        type(page, R.id.ed_phone, TEACHER);
        type(page, R.id.ed_pwd, "654321");
        page.findViewById(R.id.tv_loginRegister).performClick();
        // With the agreement box unticked, the click only shows a toast and no user is set.
        assertEquals(login.getString(R.string.uNeedAgreeProtocol), ShadowToast.getTextOfLatestToast());
        assertNull(KApp.getUserInfo());

        page.findViewById(R.id.checkbox).performClick();
        page.findViewById(R.id.tv_loginRegister).performClick();
        // After the box is ticked, the same fields log in: the teacher's id, lastLogin and the
        // cached user file are written, and ActLogin finishes.
        Intent main = waitStarted(ActMain.class);
        assertEquals("2001", KApp.getUserInfo().getId());
        assertEquals(TEACHER, SPHelper.getString("lastLogin"));
        assertTrue(new File(login.getFilesDir(), MConstants.CACHE.USERINFO).exists());
        assertTrue(login.isFinishing());
        ActMain act = Robolectric.buildActivity(ActMain.class, main).setup().get();
        assertFalse(act.isFinishing());
        // The new ActMain registers itself as the instance and stays open.
        assertEquals(act, ActMain.getInstance());
        ViewGroup tabs = act.findViewById(R.id.tab_bar);
        // The text of the last tab in the teacher's bar is checked.
        assertEquals("我的", ((TextView) tabs.getChildAt(tabs.getChildCount() - 1)).getText().toString());
    }

    @Test
    public void wrongPasswordAndUnknownPhoneAreRefused() {
        ActLogin login = openLogin();
        View page = page(login, FragLoginPwd.class);
        page.findViewById(R.id.checkbox).performClick();
        type(page, R.id.ed_phone, STUDENT);
        type(page, R.id.ed_pwd, "000000");
        page.findViewById(R.id.tv_loginRegister).performClick();
        // The test waits on the toast, since the refusal comes from the server's reply.
        waitFor("refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(KApp.getUserInfo());

        // an unknown phone offers to register, which leads to the SMS page
        type(page, R.id.ed_phone, NEW_PHONE);
        // The same password page is used, now with a phone no user has; the server's answer opens
        // a register dialog.
        page.findViewById(R.id.tv_loginRegister).performClick();
        waitFor("register dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_register_confirm).performClick();
        // Lets the fragment switch run before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(login, FragLoginVCode.class).isVisible());
        assertFalse(fragment(login, FragLoginPwd.class).isVisible());
    }

    @Test
    public void smsLoginRegistersANewPhoneAndAsksForAPassword() {
        ActLogin login = openLogin();
        // tv_vCodeLogin switches to the SMS page, and idle applies that fragment transaction.
        page(login, FragLoginPwd.class).findViewById(R.id.tv_vCodeLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = page(login, FragLoginVCode.class);
        page.findViewById(R.id.checkbox).performClick();
        type(page, R.id.ed_phone, NEW_PHONE);
        page.findViewById(R.id.tv_getVCode).performClick();
        // Asking for the code shows the captcha first; the SMS code is sent only after the captcha
        // is passed.
        passCaptcha(login, NEW_PHONE);
        waitFor("SMS code", () -> AccountRoutes.smsCode(NEW_PHONE) != null);
        TextView getCode = page.findViewById(R.id.tv_getVCode);
        // One second after sending, the countdown reads 59秒, so it starts from 60.
        tick(1000);
        assertEquals("59秒", getCode.getText().toString());

        type(page, R.id.ed_vCode, AccountRoutes.smsCode(NEW_PHONE));
        page.findViewById(R.id.tv_loginRegister).performClick();
        // A new phone registered by SMS is taken to SettingPwdActivity to choose a password, and
        // the server now holds the user.
        waitStarted(SettingPwdActivity.class);
        assertEquals(NEW_PHONE, KApp.getUserInfo().getPhone());
        assertNotNull(StudyServer.get().find("users", "phone", NEW_PHONE));
    }

    @Test
    public void pastedCaptchaFillsAllFiveBoxes() {
        ActLogin login = openLogin();
        // showVCode opens the captcha overlay for STUDENT, with a callback that does nothing.
        login.showVCode(STUDENT, () -> { });
        waitFor("captcha", () -> AccountRoutes.captchaCode(STUDENT) != null
                && login.findViewById(R.id.iv_code).getVisibility() == View.VISIBLE);
        String code = AccountRoutes.captchaCode(STUDENT);
        ClipboardManager cm = (ClipboardManager) login.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("code", code));
        ((MEditText) login.findViewById(R.id.ed_code1)).onTextContextMenuItem(android.R.id.paste);
        int[] boxes = {R.id.ed_code1, R.id.ed_code2, R.id.ed_code3, R.id.ed_code4, R.id.ed_code5};
        for (int i = 0; i < 5; i++) {
            assertEquals(code.substring(i, i + 1), ((EditText) login.findViewById(boxes[i])).getText().toString());
        }
        // With all boxes filled, the captcha is checked and, once accepted, the SMS code is sent.
        waitFor("SMS code after the pasted captcha", () -> AccountRoutes.smsCode(STUDENT) != null);
    }

    /** Delete in the second captcha box takes its own digit; the first box keeps its digit. */
    @Test
    public void deleteInACaptchaBoxKeepsTheBoxBefore() {
        ActLogin login = captchaShown();
        EditText first = login.findViewById(R.id.ed_code1);
        EditText second = login.findViewById(R.id.ed_code2);
        // setText fills the boxes directly; the caret is then put after the 2, so DEL removes it.
        first.setText("1");
        second.setText("2");
        second.setSelection(1);
        // Sends a full key press, down then up, as a keyboard does.
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertEquals("", second.getText().toString());
        assertEquals("1", first.getText().toString());
    }

    /** A wrong captcha is refused, and the cover that blocked the boxes while it was checked goes. */
    @Test
    public void wrongCaptchaLeavesTheBoxesOpen() {
        ActLogin login = captchaShown();
        // Putting ! in every box fills all five, which starts the check without any submit button;
        // the test expects the check to refuse it.
        for (int box : new int[]{R.id.ed_code1, R.id.ed_code2, R.id.ed_code3, R.id.ed_code4, R.id.ed_code5}) {
            ((EditText) login.findViewById(box)).setText("!");
        }
        waitFor("refusal", () -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // coverPreventClick, which blocks the boxes while the check runs, is gone again after the
        // refusal.
        assertEquals(View.GONE, login.findViewById(R.id.coverPreventClick).getVisibility());
    }

    private static ActLogin captchaShown() {
        ActLogin login = openLogin();
        login.showVCode(STUDENT, () -> { });
        waitFor("captcha", () -> AccountRoutes.captchaCode(STUDENT) != null
                && login.findViewById(R.id.iv_code).getVisibility() == View.VISIBLE);
        return login;
    }

    @Test
    public void wechatLoginReachesTheSignInStandIn() {
        ActLogin login = openLogin();
        View page = page(login, FragLoginPwd.class);
        page.findViewById(R.id.checkbox).performClick();
        // With the agreement ticked, the WeChat button starts a sign-in that ends here in the
        // 授权未成功 toast, with no user set.
        page.findViewById(R.id.loginWithWechat).performClick();
        waitFor("sign-in answer", () -> "授权未成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(KApp.getUserInfo());
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        ActLogin login = openLogin();
        // Query names are recorded from here on, to check the reset request.
        List<String> query = TestSupport.recordQueryNames();
        page(login, FragLoginPwd.class).findViewById(R.id.tv_forgetPwd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = page(login, FragResetPwd.class);
        type(page, R.id.ed_phone, STUDENT);
        page.findViewById(R.id.tv_getVCode).performClick();
        passCaptcha(login, STUDENT);
        waitFor("SMS code", () -> AccountRoutes.smsCode(STUDENT) != null);
        type(page, R.id.ed_vCode, AccountRoutes.smsCode(STUDENT));
        type(page, R.id.ed_pwd, "newpass1");
        // tv_finish sends the phone, the code and the new password; the toast marks success.
        page.findViewById(R.id.tv_finish).performClick();
        waitFor("reset", () -> "重置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("newpass1", StudyServer.get().find("users", "phone", STUDENT).get("password").getAsString());
        assertTrue(query.contains("code"));
        // The code rides in the query, and the password does not.
        assertFalse(query.contains("password"));
        shadowOf(Looper.getMainLooper()).idle();
        // After the reset, the activity is back on the password page.
        assertTrue(fragment(login, FragLoginPwd.class).isVisible());
    }

    @Test
    public void settingThePasswordAfterTheFirstSmsLoginOpensMain() {
        // The user is added with no password, an empty userType and userLevel 1, as a first SMS
        // login would leave it.
        JsonObject user = new JsonObject();
        user.addProperty("id", "3001");
        user.addProperty("phone", NEW_PHONE);
        user.addProperty("userType", "");
        user.addProperty("userLevel", 1);
        StudyServer.get().list("users").add(user);
        com.torlenex.k12study.beans.UserInfo info = new com.torlenex.k12study.beans.UserInfo();
        info.setId("3001");
        info.setPhone(NEW_PHONE);
        // The app's user is set to match, so the screen knows whose password it sets.
        KApp.setUserInfo(info);

        SettingPwdActivity act = Robolectric.buildActivity(SettingPwdActivity.class).setup().get();
        // The form is filled only after SettingPwdActivity has loaded the profile into
        // KApp.mInfoBean.
        waitFor("profile", () -> KApp.mInfoBean != null && KApp.mInfoBean.getUser() != null);
        type(act.getWindow().getDecorView(), R.id.ed_pwd, "abc123");
        type(act.getWindow().getDecorView(), R.id.ed_pwd1, "abc124");
        // abc123 against abc124 is refused on the device with a toast.
        act.findViewById(R.id.submit).performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        tick(100); // ButterKnife takes clicks again after the main looper ran

        type(act.getWindow().getDecorView(), R.id.ed_pwd1, "abc123");
        act.findViewById(R.id.submit).performClick();
        Intent main = waitStarted(ActMain.class);
        // Success opens ActMain with typeSign 1, and the server record gets the password and a
        // userType of user.
        assertEquals(1, main.getIntExtra("typeSign", 0));
        assertEquals("abc123", user.get("password").getAsString());
        assertEquals("user", user.get("userType").getAsString());
    }

    @Test
    public void agreementLinksOpenTheRules() {
        ActLogin login = openLogin();
        View page = page(login, FragLoginPwd.class);
        // tag2 opens the agreement: ActRules with type 1, titled 用户协议, whose content loads from
        // the server.
        page.findViewById(R.id.tag2).performClick();
        Intent rules = waitStarted(ActRules.class);
        assertEquals(1, rules.getIntExtra("type", 0));
        ActRules act = Robolectric.buildActivity(ActRules.class, rules).setup().get();
        TextView content = act.findViewById(R.id.tv_rules_content);
        waitFor("rules text", () -> content.getText().toString().startsWith("欢迎使用"));
        assertEquals("用户协议", ((TextView) act.findViewById(R.id.tv_rules_title)).getText().toString());

        // tag4 opens the privacy policy the same way; its title and non-empty content are awaited.
        page.findViewById(R.id.tag4).performClick();
        Intent privacy = waitStarted(ActRules.class);
        act = Robolectric.buildActivity(ActRules.class, privacy).setup().get();
        TextView title = act.findViewById(R.id.tv_rules_title);
        waitFor("privacy text", () -> "隐私政策".equals(title.getText().toString())
                && ((TextView) title.getRootView().findViewById(R.id.tv_rules_content)).getText().length() > 0);
    }

    @Test
    public void logoutForgetsTheUserAndACachedUserSurvivesARestart() {
        TestSupport.loginAs("student");
        // Only the in-memory user is cleared; running KApp.onCreate again reads it back from the
        // cache file written at login.
        KApp.setUserInfo(null);
        ((KApp) ApplicationProvider.getApplicationContext()).onCreate();
        assertEquals("1001", KApp.getUserInfo().getId());

        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        assertFalse(main.isFinishing());
        // backToLogin(false) clears the user, deletes the cache file and starts ActLogin.
        main.backToLogin(false);
        waitStarted(ActLogin.class);
        assertNull(KApp.getUserInfo());
        assertFalse(new File(main.getFilesDir(), MConstants.CACHE.USERINFO).exists());
        // A new ActMain with nobody logged in finishes at once.
        assertTrue(Robolectric.buildActivity(ActMain.class).setup().get().isFinishing());
    }

    // --- helpers shared with AccountJobsTest ---

    /** The app's start with nobody logged in: ActMain hands over to ActLogin. */
    static ActLogin openLogin() {
        // With no user, ActMain finishes and starts ActLogin; that start's intent builds the login
        // screen.
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        assertTrue(main.isFinishing());
        return Robolectric.buildActivity(ActLogin.class, waitStarted(ActLogin.class)).setup().get();
    }

    /**
     * Returns the first of ActLogin's fragments that is an instance of cls, and throws an
     * AssertionError if there is none.
     */
    static Fragment fragment(ActLogin login, Class<? extends Fragment> cls) {
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static View page(ActLogin login, Class<? extends Fragment> cls) {
        return fragment(login, cls).getView();
    }

    /**
     * setText fires the field's text watchers, as typing would.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Moves the main looper's clock on by ms, running whatever falls due.
     */
    static void tick(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits (letting time pass) until an activity of the class is started, and returns its intent. */
    static Intent waitStarted(Class<? extends Activity> cls) {
        // Each poll ticks 100 ms so delayed starts can run, then drains every started intent and
        // keeps the last one of cls. Intents of other classes are dropped, so they cannot be
        // checked afterwards.
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName() + " started", () -> {
            tick(100);
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                // Intents without a component are skipped.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for the captcha overlay's image and types the code the stand-in drew into it. */
    static void passCaptcha(Activity act, String phone) {
        // Waits until the server has drawn a code for the phone and the image is showing.
        waitFor("captcha image", () -> AccountRoutes.captchaCode(phone) != null
                && act.findViewById(R.id.iv_code).getVisibility() == View.VISIBLE);
        String code = AccountRoutes.captchaCode(phone);
        int[] boxes = {R.id.ed_code1, R.id.ed_code2, R.id.ed_code3, R.id.ed_code4, R.id.ed_code5};
        // Puts one character in each box; the code must have at least five characters, or
        // substring throws.
        for (int i = 0; i < 5; i++) {
            ((EditText) act.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }
}
