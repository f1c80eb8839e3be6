/*
 * Helpers for Robolectric tests that start on the teacher's 我的 tab and move through the screens it
 * opens. mineTab logs the teacher in, taps the tab and returns the page only once the visible
 * FragMineTeacher shows a name. openNext starts whatever activity the last click queued, and
 * click, layout, waitRows and waitToast drive and wait on those screens. pick and popup reach into
 * the dialog or popup window shown last, while row and balance read the test server's collections
 * directly, so a test can compare the screen with stored data.
 */
package com.torlenex.k12study.mine;

import static com.torlenex.k12study.TestSupport.next;
import static com.torlenex.k12study.TestSupport.open;
import static com.torlenex.k12study.TestSupport.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torlenex.k12study.R;
import com.torlenex.k12study.TestSupport;
import com.torlenex.k12study.acts.ActMain;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StudyServer;

/** What the order, record, Q&A, wallet and ask tests share: the 我的 tab, started screens, list rows, pickers and the stand-in's data. */
final class MineKit {

    private MineKit() {
    }

    /** Logs the teacher in, starts ActMain, shows its 我的 tab and waits for the profile. */
    static View mineTab() {
        TestSupport.loginAs("teacher");
        ActMain main = open(ActMain.class, new Intent(RuntimeEnvironment.getApplication(), ActMain.class));
        // Every child of tab_bar is cast to TextView, so a child of another type would throw here,
        // and each child titled 我的 is clicked.
        ViewGroup bar = main.findViewById(R.id.tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if ("我的".contentEquals(((TextView) bar.getChildAt(i)).getText())) {
                bar.getChildAt(i).performClick();
            }
        }
        // A one-slot array lets the lambda below store the fragment's view, since a lambda can
        // only capture effectively final locals.
        View[] root = new View[1];
        TestSupport.waitFor("the mine tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.getClass().getSimpleName().equals("FragMineTeacher") && f.isVisible()) {
                    root[0] = f.getView();
                }
            }
            // Both parts must hold: the fragment is found and visible, and tv_name is non-empty,
            // so the caller gets a page whose profile has already loaded.
            return root[0] != null && text(root[0], R.id.tv_name).length() > 0;
        });
        return root[0];
    }

    /** Starts the screen the last click started. */
    static <T extends Activity> T openNext(Class<T> cls) {
        return open(cls, next(cls));
    }

    static void click(View root, int id) {
        TestSupport.click(root.findViewById(id));
    }

    static void click(Activity a, int id) {
        TestSupport.click(a.findViewById(id));
    }

    static void layout(View v) {
        // Exact specs of 1080 by 30000 give the tree a very tall viewport, so a list inside can
        // lay out more rows than a phone screen would hold, and the row helpers can reach them.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 30000);
    }

    static void waitRows(RecyclerView rv, int n) {
        // The count must equal n exactly, not at least n. An adapter not yet set counts as not
        // ready.
        TestSupport.waitFor(n + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
    }

    /** Picks the item at index in the option picker shown last and submits it. */
    static void pick(int index) {
        // all() returns views depth-first with the root first, and the loop breaks at the first
        // NumberPicker, so a picker with several columns only has its first column set.
        for (View v : all(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (v instanceof NumberPicker) {
                ((NumberPicker) v).setValue(index);
                break;
            }
        }
        // The submit button is found by its visible text 确定 rather than by id. If no view carries
        // that text, the method throws instead of returning silently.
        for (View v : all(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                TestSupport.click(v);
                return;
            }
        }
        throw new AssertionError("no submit button");
    }

    /** The content of the popup window shown last, or null. */
    static View popup() {
        android.widget.PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Null when no popup window has been shown yet, so callers can wait on popup() != null.
        return w == null ? null : w.getContentView();
    }

    static void waitToast(String text) {
        // equals is called on the expected text, so a null latest-toast text simply counts as not
        // yet shown.
        TestSupport.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static JsonObject row(String collection, Object id) {
        return StudyServer.get().find(collection, "id", id);
    }

    static String balance(String userId) {
        // stripTrailingZeros followed by toPlainString gives the shortest plain form: 300 minus
        // 99.00 is stored as 201.00 and becomes "201", and 200.00 becomes "200" rather than
        // "2E+2".
        return StudyServer.get().find("users", "id", userId).get("balance").getAsBigDecimal().stripTrailingZeros().toPlainString();
    }

    /** The added fragment of the class in the activity. */
    static <F extends Fragment> F frag(FragmentActivity a, Class<F> cls) {
        // isInstance also matches subclasses, and the first match in the manager's list wins.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Unlike MineTestSupport.collect, this walk also descends into NumberPicker children, so their
     * inner views appear in the list too.
     */
    private static List<View> all(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }
}
