/*
 * Walks the app's own start path: the launch intent's activity, then whatever it starts if it
 * finishes at once. Next it logs in by typing into the first screen's views and tapping, waits for
 * the next started activity, and opens it. Each screen is reached through the same steps: open
 * builds and resumes the activity, then idles the main looper. collect gathers the shown views in
 * layout order; find picks from them by id name, and show prints their texts and draws the window
 * into a PNG. Waiting mixes looper time, which runs posted work, with real sleeps, which let HTTP
 * threads deliver replies.
 */
package com.torlenex.k12study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StudyServer;

/**
 * The start command (not part of the test run: `mvn -B test -Pstart`, or `-Dtest=StartApp`): runs the app under
 * Robolectric against the server stand-in, prints what the first screen shows, logs in as the stand-in's student
 * through that screen, prints what ActMain shows, and writes both screens as PNGs into the build directory.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp", application = KApp.class)
public class StartApp {

    /**
     * The phone and password of the student account the server seeds; a mismatch makes login open
     * no screen and the run fail.
     */
    private static final String STUDENT_PHONE = "13800000001";
    private static final String STUDENT_PASSWORD = "123456";

    @Test
    public void start() throws Exception {
        StudyServer server = StudyServer.start();
        System.out.println("server stand-in: " + server.url());
        Application app = ApplicationProvider.getApplicationContext();
        System.out.println("application: " + app.getClass().getName());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity first = open(launch);
        System.out.println("launcher: " + launch.getComponent().getClassName());
        // A launcher that finishes itself at once has handed over to another screen; that started
        // screen is opened instead.
        if (first.isFinishing()) {
            first = open(nextStarted(app));
        }
        show("first screen", first, "start-1-login.png");

        type(first, "ed_phone", STUDENT_PHONE);
        type(first, "ed_pwd", STUDENT_PASSWORD);
        // The checkbox is ticked before the login tap; find fails if it is not shown.
        click(first, "checkbox");
        click(first, "tv_loginRegister");
        Intent next = null;
        // Polls at most 100 times, each round advancing the looper by 100 ms and sleeping 20 ms of
        // real time. The login reply can arrive from another thread and be posted back in between.
        for (int i = 0; i < 100 && next == null; i++) {
            idle(100);
            Thread.sleep(20);
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("login as the student did not open a screen");
        }
        System.out.println("logged in as " + STUDENT_PHONE + ", user id " + KApp.getUserInfo().getId());
        Activity main = open(next);
        // Twenty rounds give the main screen's first requests time to answer before it is printed
        // and drawn.
        for (int i = 0; i < 20; i++) {
            idle(100);
            Thread.sleep(50);
        }
        show("after login", main, "start-2-main.png");
        server.stop();
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume before the looper is idled
        // for 500 ms.
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        idle(500);
        return a;
    }

    private static Intent nextStarted(Application app) {
        Intent i = shadowOf(app).getNextStartedActivity();
        if (i == null) {
            throw new AssertionError("the launcher finished without opening a screen");
        }
        return i;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static View find(Activity a, String idName) {
        // getIdentifier returns 0 for an unknown name. No shown view should carry id 0, so an
        // unknown name ends in the AssertionError below.
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        List<View> found = new ArrayList<>();
        collect(a.getWindow().getDecorView(), found);
        // Only shown views are searched, and the first in layout order wins when an id repeats.
        for (View v : found) {
            if (v.getId() == id) {
                return v;
            }
        }
        throw new AssertionError("no visible view " + idName + " on " + a.getClass().getSimpleName());
    }

    private static void type(Activity a, String idName, String text) {
        ((EditText) find(a, idName)).setText(text);
    }

    private static void click(Activity a, String idName) {
        find(a, idName).performClick();
    }

    /** The shown views, in layout order. */
    private static void collect(View v, List<View> out) {
        // A hidden view is skipped together with everything under it, even if its children are
        // marked visible.
        if (!v.isShown()) {
            return;
        }
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    private static void show(String title, Activity a, String png) throws Exception {
        System.out.println("=== " + title + ": " + a.getClass().getName());
        List<View> views = new ArrayList<>();
        collect(a.getWindow().getDecorView(), views);
        for (View v : views) {
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                String text = t.getText().toString().trim();
                // An empty field is printed as its hint in brackets, so empty inputs still show
                // what they are for.
                if (text.isEmpty() && t.getHint() != null) {
                    text = "[" + t.getHint() + "]";
                }
                if (!text.isEmpty()) {
                    System.out.println("  " + text.replace('\n', ' '));
                }
            }
        }
        View root = a.getWindow().getDecorView();
        // The sizes are kept at least 1 because createBitmap rejects a zero width or height, which
        // a window not yet laid out would have.
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File out = new File(buildDir(), png);
        try (FileOutputStream o = new FileOutputStream(out)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("  screenshot: " + out.getPath());
    }

    /** The build directory that holds this class (target/ in a plain build). */
    private static File buildDir() throws Exception {
        // Five parents up from the class file: k12study, torlenex, com, test-classes, then the
        // build directory itself.
        File f = new File(StartApp.class.getResource("StartApp.class").toURI());
        for (int i = 0; i < 5; i++) {
            f = f.getParentFile(); // up from test-classes/com/torlenex/k12study/StartApp.class
        }
        return f;
    }
}
