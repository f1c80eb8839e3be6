package com.torlenex.k12study.home;

import static com.torlenex.k12study.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.torlenex.k12study.R;
import com.torlenex.k12study.acts.ActMain;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Shared steps of the Home tab tests: ActMain's first tab, started screens, list rows. */
final class HomeTestSupport {

    private HomeTestSupport() {
    }

    /** A tap, after the main looper has run what is queued (ButterKnife re-enables clicks there). */
    static void click(View v) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        v.performClick();
    }

    static ActMain startMain() {
        return Robolectric.buildActivity(ActMain.class).setup().get();
    }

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
        waitFor("hot courses", () -> hot.getAdapter().getItemCount() > 0);
        return home;
    }

    /** The next started activity of the class (others started before it are skipped). */
    static Intent started(Class<?> cls) {
        return started(cls.getName());
    }

    static Intent started(String className) {
        Application app = ApplicationProvider.getApplicationContext();
        waitFor("start of " + className, () -> {
            Intent i = shadowOf(app).peekNextStartedActivity();
            while (i != null && (i.getComponent() == null || !className.equals(i.getComponent().getClassName()))) {
                shadowOf(app).getNextStartedActivity();
                i = shadowOf(app).peekNextStartedActivity();
            }
            return i != null;
        });
        return shadowOf(app).getNextStartedActivity();
    }

    static void clearStarted() {
        Application app = ApplicationProvider.getApplicationContext();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop
        }
    }

    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    /** The app names on the home slider, page after page. */
    static List<String> sliderApps(FragHome home) {
        RecyclerView pages = home.getView().findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (int p = 0; p < pages.getAdapter().getItemCount(); p++) {
            RecyclerView apps = row(pages, p).findViewById(R.id.rv_apps);
            for (int i = 0; i < apps.getAdapter().getItemCount(); i++) {
                names.add(text(row(apps, i), R.id.appName));
            }
        }
        return names;
    }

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
