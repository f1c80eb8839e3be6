/*
 * Finds and drives the Home tab inside ActMain for the tests in this package. home picks the
 * FragHome out of ActMain's fragments, and loadedHome starts ActMain and waits until the
 * hot-course list has rows, so later lookups see data. sliderApps and tapApp walk the same
 * two-level slider: an outer list of pages, each holding an inner rv_apps list, read in page
 * order. home and tapApp throw AssertionError when nothing matches.
 */
package com.torlenex.k12study.home;

import static com.torlenex.k12study.TestSupport.click;
import static com.torlenex.k12study.TestSupport.row;
import static com.torlenex.k12study.TestSupport.startMain;
import static com.torlenex.k12study.TestSupport.text;
import static com.torlenex.k12study.TestSupport.waitFor;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.acts.ActMain;

import java.util.ArrayList;
import java.util.List;

/** Shared steps of the Home tab tests: ActMain's first tab, started screens, list rows. */
final class HomeTestSupport {

    private HomeTestSupport() {
    }

    /**
     * Returns the first FragHome that the support fragment manager holds.
     */
    static FragHome home(ActMain main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragHome) {
                return (FragHome) f;
            }
        }
        throw new AssertionError("FragHome is not a tab of ActMain");
    }

    /** The home tab of a fresh ActMain, once its hot courses have come. */
    static FragHome loadedHome() {
        FragHome home = home(startMain());
        RecyclerView hot = home.getView().findViewById(R.id.rvHot);
        // The wait ends on the first non-empty adapter, so callers see at least one hot course.
        waitFor("hot courses", () -> hot.getAdapter().getItemCount() > 0);
        return home;
    }

    /**
     * Sets the text directly, with no key events, on the view with that id, which must be an
     * EditText or the cast throws.
     */
    static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    /** The app names on the home slider, page after page. */
    static List<String> sliderApps(FragHome home) {
        RecyclerView pages = home.getView().findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        // Names are gathered page by page and, within a page, row by row, so the list keeps the
        // order shown on screen.
        for (int p = 0; p < pages.getAdapter().getItemCount(); p++) {
            RecyclerView apps = row(pages, p).findViewById(R.id.rv_apps);
            for (int i = 0; i < apps.getAdapter().getItemCount(); i++) {
                names.add(text(row(apps, i), R.id.appName));
            }
        }
        return names;
    }

    /**
     * Clicks the first app whose name matches, scanning in the same order as sliderApps.
     */
    static void tapApp(FragHome home, String name) {
        RecyclerView pages = home.getView().findViewById(R.id.recyclerView);
        for (int p = 0; p < pages.getAdapter().getItemCount(); p++) {
            RecyclerView apps = row(pages, p).findViewById(R.id.rv_apps);
            for (int i = 0; i < apps.getAdapter().getItemCount(); i++) {
                View v = row(apps, i);
                if (name.equals(text(v, R.id.appName))) {
                    click(v);
                    return;
                }
            }
        }
        throw new AssertionError("no app " + name);
    }
}
