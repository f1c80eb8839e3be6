package com.torlenex.k12study.mine;

import static com.torlenex.k12study.TestSupport.popup;
import static com.torlenex.k12study.TestSupport.text;
import static com.torlenex.k12study.TestSupport.tick;
import static com.torlenex.k12study.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.TestSupport;
import com.torlenex.k12study.acts.ActMain;
import com.torlenex.k12study.beans.UserInfoBean;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import server.StudyServer;

/** What the mine tab, profile, social and teacher-authentication tests share: the mine tab of ActMain, started screens, rows, pickers and popups. */
final class MineTestSupport {

    private MineTestSupport() {
    }

    /** Logs the stand-in's "teacher" or "student" in and starts ActMain. */
    static ActMain startMain(String who) {
        // Seeded before login; the follow and fan counts of 2 on the page come from these rows.
        // Calling startMain twice in one test adds the rows again.
        seedFollows();
        TestSupport.loginAs(who);
        return Robolectric.buildActivity(ActMain.class).setup().get();
    }

    /** Taps the 我的 tab and returns the shown FragMineTeacher's view once the teacher's page has come. */
    static View openMineTab(ActMain main) {
        ViewGroup tabs = main.findViewById(R.id.tab_bar);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("我的".contentEquals(((TextView) tabs.getChildAt(i)).getText())) {
                tabs.getChildAt(i).performClick();
            }
        }
        // Lets the tab switch run before the fragments are searched. Only a FragMineTeacher that
        // is not hidden counts.
        tick(10);
        View root = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals("FragMineTeacher") && !f.isHidden()) {
                root = f.getView();
            }
        }
        if (root == null) {
            throw new AssertionError("the mine tab is not shown");
        }
        // An effectively final copy for the lambda.
        View page = root;
        waitFor("the teacher's page", () -> !text(page, R.id.tv_name).isEmpty());
        return root;
    }

    /** Clicks a view of a ButterKnife-bound screen (letting its debouncer reset). */
    static void click(View root, int id) {
        // The ticks before and after let the previous click's debouncer pass and this click's work
        // run.
        tick(10);
        root.findViewById(id).performClick();
        tick(10);
    }

    /** Waits until an activity of the class (by name) is started, and returns its intent. */
    static Intent waitStarted(String className) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] found = new Intent[1];
        waitFor(className + " started", () -> {
            tick(50);
            // Drains every started intent and keeps the last match. The others are consumed, so
            // nextStarted will not see them later.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().endsWith(className)) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The next started activity's class name, or null. */
    static String nextStarted() {
        Intent i = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        // Null both when nothing was started and when the intent names no component.
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            // Unchecked cast, so a class that is not T fails only at the caller's assignment.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The list laid out, so that its rows exist. */
    static RecyclerView rows(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        // Rows below 4000 px are not created, so row then finds no holder and throws
        // NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    static View row(View root, int id, int position) {
        return rows(root, id).findViewHolderForAdapterPosition(position).itemView;
    }

    static void waitRows(View root, int id, int n) {
        // Both the item count and the laid-out child count must equal n, so all n rows have to fit
        // in 4000 px.
        waitFor(n + " rows", () -> rows(root, id).getAdapter() != null && rows(root, id).getAdapter().getItemCount() == n
                && rows(root, id).getChildCount() == n);
    }

    /** Sets the columns of the picker last shown (one value each, -1 keeps one) and taps its submit button. */
    static void pick(int... values) {
        tick(10);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> all = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), all);
        List<NumberPicker> wheels = new ArrayList<>();
        List<Button> buttons = new ArrayList<>();
        for (View v : all) {
            // Only visible wheels count, so values[i] sets the i-th visible column.
            if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) {
                wheels.add((NumberPicker) v);
            } else if (v instanceof Button) {
                buttons.add((Button) v);
            }
        }
        // More values than wheels throws IndexOutOfBoundsException; fewer leaves the remaining
        // columns as they are.
        for (int i = 0; i < values.length; i++) {
            if (values[i] >= 0) {
                wheels.get(i).setValue(values[i]);
            }
        }
        // The last Button in tree order is taken as submit; a dialog with no Button throws.
        buttons.get(buttons.size() - 1).performClick();
        tick(10);
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        // Nothing inside a NumberPicker is collected, only the wheel itself.
        if (v instanceof ViewGroup && !(v instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Taps the grade of that name in the grade popup last shown (its groups, each with a grid of grades). */
    static void clickGrade(String name) {
        // Only cells that have been laid out are searched.
        RecyclerView groups = rows(popup(), R.id.rv1);
        for (int g = 0; g < groups.getChildCount(); g++) {
            RecyclerView inner = rows(groups.getChildAt(g), R.id.rv);
            for (int i = 0; i < inner.getChildCount(); i++) {
                View cell = inner.getChildAt(i).findViewById(R.id.tv);
                if (name.contentEquals(((TextView) cell).getText())) {
                    cell.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no grade " + name);
    }

    /** A picture file (a copy of a drawable of the app), as the gallery hands one out. */
    static File photo() {
        try {
            // createTempFile already creates the file, so the copy needs REPLACE_EXISTING or it
            // throws FileAlreadyExistsException. Each call gives a new path.
            File f = File.createTempFile("photo", ".png");
            // The relative path assumes the tests run with the module directory as the working
            // directory.
            Files.copy(new File("src/main/res/drawable/ic_placeholder.png").toPath(), f.toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
            return f;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A field of the object (for the state a screen keeps to itself). */
    static Object field(Object o, String name) {
        try {
            // getDeclaredField looks only at the object's own class, so a field declared in a
            // superclass ends in AssertionError.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The teacher 2001 follows 2002 and 2003, and is followed by 1002 and 1003 (the stand-in starts with none). */
    static void seedFollows() {
        // In each row userId follows sourceId.
        String[][] rows = {{"2001", "2002"}, {"2001", "2003"}, {"1002", "2001"}, {"1003", "2001"}};
        for (String[] r : rows) {
            JsonObject f = new JsonObject();
            f.addProperty("userId", r[0]);
            f.addProperty("sourceId", r[1]);
            StudyServer.get().list("follows").add(f);
        }
    }

    /** The stand-in's account of the id. */
    static JsonObject user(String id) {
        return StudyServer.get().find("users", "id", id);
    }

    /** KApp.mInfoBean as the home/mine pages leave it: the user's profile page data. */
    static void cacheProfile(String id) {
        JsonObject page = new JsonObject();
        // deepCopy keeps page from holding the same JsonObject that StudyServer stores.
        page.add("user", user(id).deepCopy());
        for (String k : new String[]{"followCount", "fansCount", "dayCount", "timeCount"}) {
            // The counts are lifted from the user record to the top level; a missing key is added
            // as JSON null.
            page.add(k, user(id).get(k));
        }
        KApp.mInfoBean = new Gson().fromJson(page, UserInfoBean.class);
    }
}
