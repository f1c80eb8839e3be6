package com.torlenex.k12study;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dordafen.lib.utils.SPHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlenex.k12study.acts.ActMain;
import com.torlenex.k12study.acts.ActOrderPay;
import com.torlenex.k12study.beans.UserInfo;
import com.torlenex.k12study.pack2.member.MemberDetailsActivity;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.torlenex.k12study.utils.MConstants;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import server.CartRoutes;
import server.StudyServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

/**
 * Helpers the job tests share: waiting for replies of the server stand-in on the main looper, logging in, buying a
 * course or VIP, started screens, popups, clicks, rows and texts of views.
 */
public final class TestSupport {

    /** The screens a test opened with open; closed after it (closeAll), so that their timers and event-bus actions go with them. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private TestSupport() {
    }

    /**
     * Runs the app until the condition holds; fails after 10 s. The condition is looked at only when the app is
     * quiet (see settle), so that a state the app passes through while replies are still on their way (a loading
     * dialog, a list a later reply replaces) is not taken for the end state.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            settle(end);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            sleep(20);
        }
    }

    /**
     * Runs the main looper until nothing is queued on it and the app's shared HTTP client has no call queued or
     * running (a call posts its reply to the main looper before it ends), or until the deadline.
     */
    private static void settle(long deadline) {
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (calls.runningCallsCount() + calls.queuedCallsCount() == 0 || System.currentTimeMillis() > deadline) {
                return;
            }
            sleep(5);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the running stand-in's "student" or "teacher" in, storing the user and is_teacher as ActLogin.loginSuccess does; start ActMain after it. */
    public static UserInfo loginAs(String who) {
        boolean teacher = "teacher".equals(who);
        UserInfo info = new Gson().fromJson(StudyServer.get().find("users", "type", teacher ? "teach" : "stu"), UserInfo.class);
        KApp.setUserInfo(info);
        KApp.updateUserInfoCache();
        K12HttpUtil.initIdentifyParam();
        SPHelper.putString("lastLogin", info.getPhone());
        SPHelper.putBoolean(MConstants.COMMON.IS_TEACHER, teacher);
        return info;
    }

    /**
     * The logged-in user buys the course as "buy now" does: ActOrderPay pays it by balance. The seed holds no money,
     * so the course's price is first put into the user's balance on the stand-in.
     */
    public static void buy(int courseId) {
        user().add("balance", StudyServer.get().find("courses", "id", courseId).get("payPrice"));
        ActivityController<ActOrderPay> c = Robolectric.buildActivity(ActOrderPay.class,
                new Intent().putExtra("id", courseId).putExtra("courseType", "1")).setup();
        waitFor("the order", () -> c.get().findViewById(R.id.btn_ok).getVisibility() == View.VISIBLE);
        pay(c.get().findViewById(R.id.btn_ok));
        waitFor("paid", () -> CartRoutes.bought(StudyServer.get(), KApp.getUserInfo().getId(), courseId));
        c.pause().stop().destroy();
        clearStarted();
    }

    /** The same for VIP (学习会员, a month: 30) on MemberDetailsActivity, the screen that sells it. */
    public static void buyVip() {
        user().addProperty("balance", 30);
        ActivityController<MemberDetailsActivity> c = Robolectric.buildActivity(MemberDetailsActivity.class).setup();
        waitFor("the VIP kinds", () -> ((RadioGroup) c.get().findViewById(R.id.rg_type)).getChildCount() == 2);
        pay(c.get().findViewById(R.id.btn_buy));
        waitFor("VIP", () -> KApp.getUserInfo().getUserLevel() == 0);
        c.pause().stop().destroy();
    }

    private static JsonObject user() {
        return StudyServer.get().find("users", "id", KApp.getUserInfo().getId());
    }

    /** Taps the buy button and, in the pay popup it opens (the balance preset), pay. */
    private static void pay(View buy) {
        PopupWindow before = latestPopup();
        buy.performClick();
        waitFor("the pay popup", () -> latestPopup() != before && latestPopup().isShowing());
        popup().findViewById(R.id.btn_pay).performClick();
    }

    /** Lets the main looper's clock run on by ms. */
    public static void tick(long ms) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static ActMain startMain() {
        return Robolectric.buildActivity(ActMain.class).setup().get();
    }

    /** Starts the screen of the intent (as the system would) and shows it; closeAll closes it. */
    public static <A extends Activity> A open(Class<A> cls, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
        OPENED.add(c);
        return c.get();
    }

    /** Closes the screens open opened, last first. */
    public static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGoneOrHalfBuilt) {
                // a screen that finished itself, or a tab whose page never loaded (FragOrder unbinds unconditionally)
            }
        }
        OPENED.clear();
    }

    /** The intent of the next screen started, which must be of the class. */
    public static Intent next(Class<?> cls) {
        return next(cls.getName());
    }

    /** The same by class name, for screens of other parts. */
    public static Intent next(String className) {
        waitFor("a started " + className, () -> true);
        Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (i == null || !className.equals(i.getComponent().getClassName())) {
            throw new AssertionError("expected " + className + " but got " + i);
        }
        return i;
    }

    /** The next started activity of the class (others started before it are skipped). */
    public static Intent started(Class<?> cls) {
        return started(cls.getName());
    }

    public static Intent started(String className) {
        Application app = ApplicationProvider.getApplicationContext();
        waitFor("start of " + className, () -> {
            Intent i = Shadows.shadowOf(app).peekNextStartedActivity();
            while (i != null && (i.getComponent() == null || !className.equals(i.getComponent().getClassName()))) {
                Shadows.shadowOf(app).getNextStartedActivity();
                i = Shadows.shadowOf(app).peekNextStartedActivity();
            }
            return i != null;
        });
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    /** Forgets the activities started so far. */
    public static void clearStarted() {
        Application app = ApplicationProvider.getApplicationContext();
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // drained
        }
    }

    /** The popup window shown last (CustomPopWindow's). */
    public static PopupWindow latestPopup() {
        return Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        return latestPopup().getContentView();
    }

    /** Clicks, then lets the app run (ButterKnife's debouncing takes a pass of the main looper). */
    public static void click(View v) {
        if (!v.performClick() && !(v instanceof CompoundButton)) {
            throw new AssertionError("no click listener on " + v);
        }
        waitFor("the click", () -> true);
    }

    /** The item view at the position, laid out as on a 1080 px wide screen. */
    public static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Posts the form to the stand-in, as another client of the backend would, and gives the reply. */
    public static JsonObject post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(StudyServer.get().url() + path).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** From now on, the names in the query of each request the app sends (its shared OkHttp client records them). */
    public static List<String> recordQueryNames() {
        List<String> names = new CopyOnWriteArrayList<>();
        OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            names.addAll(chain.request().url().queryParameterNames());
            return chain.proceed(chain.request());
        }).build());
        return names;
    }
}
