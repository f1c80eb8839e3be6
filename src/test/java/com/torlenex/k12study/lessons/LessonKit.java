package com.torlenex.k12study.lessons;

import static com.torlenex.k12study.TestSupport.click;
import static com.torlenex.k12study.TestSupport.open;
import static com.torlenex.k12study.TestSupport.row;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.torlenex.k12study.R;
import com.torlenex.k12study.TestSupport;
import com.torlenex.k12study.acts.ActMain;

import org.robolectric.RuntimeEnvironment;

/** What the lesson tests share: the lessons tab from ActMain, a course's detail and its tabs. */
final class LessonKit {

    private LessonKit() {
    }

    /** Logs the student in, starts ActMain and shows its 课程 tab. */
    static FragLessonNew lessonsTab() {
        TestSupport.loginAs("student");
        ActMain main = open(ActMain.class, new Intent(RuntimeEnvironment.getApplication(), ActMain.class));
        ViewGroup bar = main.findViewById(R.id.tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Clicks every tab labelled 课程. If none matches, nothing is clicked and the search
            // below fails. contentEquals compares against a CharSequence label.
            if ("课程".contentEquals(((TextView) bar.getChildAt(i)).getText())) {
                bar.getChildAt(i).performClick();
            }
        }
        // Other tabs' fragments may also be attached, so the loop below takes only a visible
        // FragLessonNew.
        TestSupport.waitFor("the lessons tab", () -> !main.getSupportFragmentManager().getFragments().isEmpty());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragLessonNew && f.isVisible()) {
                return (FragLessonNew) f;
            }
        }
        throw new AssertionError("no lessons tab");
    }

    /** Grades are in and the first page of the first grade's courses is shown. */
    static boolean loaded(FragLessonNew f) {
        // 三年级 in the grade label means the grades have arrived, and 20 rows means a full first
        // page. Both must hold.
        return "三年级".contentEquals(f.tvType.getText()) && f.rvLesson.getAdapter().getItemCount() == 20;
    }

    /** From the lessons tab, the start button of the course in the row (0: course 1, unbought, in the cart; 1: course 2,
     * which the student buys first; 2: course 101, neither). */
    static ActLessonDetailA detail(int row) {
        // Only row 1 needs the purchase. It must happen before the tab loads so the list and
        // detail show the course as bought.
        if (row == 1) {
            TestSupport.loginAs("student");
            TestSupport.buy(2);
        }
        FragLessonNew f = lessonsTab();
        TestSupport.waitFor("the first page", () -> loaded(f));
        click(row(f.rvLesson, row).findViewById(R.id.btn_start));
        ActLessonDetailA a = open(ActLessonDetailA.class, TestSupport.next(ActLessonDetailA.class));
        // A non-empty title means the course detail has arrived.
        TestSupport.waitFor("the course", () -> a.mTvTitle.getText().length() > 0);
        return a;
    }

    /** Shows the detail's tab at index (laid out, as on screen) and gives its fragment. */
    @SuppressWarnings("unchecked")
    static <T> T page(ActLessonDetailA a, int index) {
        a.mViewPager.setCurrentItem(index, false);
        View d = a.getWindow().getDecorView();
        // A forced 1080×1920 measure and layout makes the pager build and lay out the chosen tab,
        // as it would on a screen.
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
        TestSupport.waitFor("the tab", () -> true);
        // Unchecked: the caller's T must match the fragment at index, or the caller's assignment
        // throws ClassCastException.
        return (T) ((FragmentStatePagerAdapter) a.mViewPager.getAdapter()).getItem(index);
    }
}
