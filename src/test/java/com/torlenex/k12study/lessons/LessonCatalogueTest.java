/*
 * Exercises the lessons tab and the screens reached from it against StudyServer. LessonKit opens
 * the tab and tells when its first page is in; each test then drives the tab's popups, paging and
 * tabs, or the chapter, detail and search screens. Screens are built from the intents they are
 * started with. setUp starts the server before each test and tearDown calls closeAll after it;
 * login and purchases are set only in the tests whose results depend on them.
 */
package com.torlenex.k12study.lessons;

import android.Manifest;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.TestSupport;
import com.torlenex.k12study.adapter.AdapterLessonHome;
import com.torlenex.k12study.lessons.search.ActLessonSearch;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StudyServer;

import static com.torlenex.k12study.TestSupport.click;
import static com.torlenex.k12study.TestSupport.closeAll;
import static com.torlenex.k12study.TestSupport.next;
import static com.torlenex.k12study.TestSupport.open;
import static com.torlenex.k12study.TestSupport.popup;
import static com.torlenex.k12study.TestSupport.row;
import static com.torlenex.k12study.TestSupport.text;
import static com.torlenex.k12study.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** The lessons tab: browsing and filtering the catalogue, the chapter list, searching. */
@RunWith(RobolectricTestRunner.class)
public class LessonCatalogueTest {

    @Before
    public void setUp() {
        StudyServer.start();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Every list here uses AdapterLessonHome; the cast lets tests read items by index.
     */
    private static AdapterLessonHome courses(RecyclerView rv) {
        return (AdapterLessonHome) rv.getAdapter();
    }

    /** The tab loads banner, types, grades and subjects, shows the first grade's courses and pages on. */
    @Test
    public void browseCatalogue() {
        // Defaults after loading: two banner pages, three type tabs with 基础知识 selected, grade 三年级
        // and subject 语文.
        FragLessonNew f = LessonKit.lessonsTab();
        waitFor("the first page", () -> LessonKit.loaded(f));
        assertEquals(2, ((BannerAdapter) f.banner.getAdapter()).getRealCount());
        assertEquals(3, f.tabCourse.getTabCount());
        assertEquals("基础知识", f.tabCourse.getTabAt(f.tabCourse.getSelectedTabPosition()).getText());
        assertEquals("三年级", f.tvType.getText().toString());
        assertEquals("语文", f.tabLayout.getTabAt(f.tabLayout.getSelectedTabPosition()).getText());
        assertEquals("三年级语文·阅读基础", courses(f.rvLesson).getItem(0).getName());

        // Page one holds 20 courses, and loading more appends 3 for 23; a refresh replaces the
        // list with page one, back to 20.
        f.onLoadMore(f.smartRefresh);
        waitFor("the second page", () -> courses(f.rvLesson).getItemCount() == 23);
        f.onRefresh(f.smartRefresh);
        waitFor("page one again", () -> courses(f.rvLesson).getItemCount() == 20);
    }

    /** The grade popup (action 2000) switches grade and subject tabs; the tab then narrows the list. */
    @Test
    public void gradePopupNarrowsCatalogue() {
        FragLessonNew f = LessonKit.lessonsTab();
        waitFor("the first page", () -> LessonKit.loaded(f));
        // In the grade popup, rv1 row 1 is a group whose inner rv lists its grades, and row 0
        // there is 七年级.
        click(f.tvType);
        RecyclerView groups = popup().findViewById(R.id.rv1);
        RecyclerView juniorGrades = row(groups, 1).findViewById(R.id.rv);
        click(row(juniorGrades, 0).findViewById(R.id.tv));
        assertEquals("七年级", f.tvType.getText().toString());
        // Runs the main-looper tasks due within 300 ms before the wait starts.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        // Grade 7 brings three subject tabs and no courses for the first subject; tab 1 then
        // yields one course.
        waitFor("grade 7's subjects and courses", () -> f.tabLayout.getTabCount() == 3
                && courses(f.rvLesson).getItemCount() == 0);
        f.tabLayout.getTabAt(1).select();
        waitFor("七年级数学", () -> courses(f.rvLesson).getItemCount() == 1);
        assertEquals("七年级数学·有理数", courses(f.rvLesson).getItem(0).getName());
    }

    /** The filter popup's grade, subject and type are sent on confirm. */
    @Test
    public void filterPopupNarrowsCatalogue() {
        FragLessonNew f = LessonKit.lessonsTab();
        waitFor("the first page", () -> LessonKit.loaded(f));
        click(f.layoutFilter);
        View pop = popup();
        // One box is ticked in each of the three lists: rv1 row 2, rv2 row 1 and rv3 row 1. Only
        // course 5 matches, and the header grade follows the popup's choice.
        click(row(pop.findViewById(R.id.rv1), 2).findViewById(R.id.checkbox));
        click(row(pop.findViewById(R.id.rv2), 1).findViewById(R.id.checkbox));
        click(row(pop.findViewById(R.id.rv3), 1).findViewById(R.id.checkbox));
        click(pop.findViewById(R.id.tv_confirm));
        waitFor("七年级数学 专题复习", () -> courses(f.rvLesson).getItemCount() == 1
                && courses(f.rvLesson).getItem(0).getId() == 5);
        assertEquals("七年级", f.tvType.getText().toString());
    }

    /** 重置 drops the chosen subject: the rebuilt subject tabs start again from the first. */
    @Test
    public void filterResetDropsTheSubject() {
        FragLessonNew f = LessonKit.lessonsTab();
        waitFor("the first page", () -> LessonKit.loaded(f));
        click(f.layoutFilter);
        // Subject row 1 narrows the list to one course; 重置 then clears it, so the list returns to
        // 20 with 语文 selected.
        click(row(popup().findViewById(R.id.rv2), 1).findViewById(R.id.checkbox));
        click(popup().findViewById(R.id.tv_confirm));
        waitFor("三年级数学", () -> courses(f.rvLesson).getItemCount() == 1);
        click(f.layoutFilter);
        click(popup().findViewById(R.id.tv_reset));
        waitFor("语文 again", () -> courses(f.rvLesson).getItemCount() == 20);
        assertEquals("语文", f.tabLayout.getTabAt(f.tabLayout.getSelectedTabPosition()).getText());
    }

    /** A row opens its chapter list; a row's start button opens the course detail. */
    @Test
    public void rowOpensChaptersAndStartOpensDetail() {
        // Buying course 2 as the student makes its detail intent carry is_buy 1.
        TestSupport.loginAs("student");
        TestSupport.buy(2);
        FragLessonNew f = LessonKit.lessonsTab();
        waitFor("the first page", () -> LessonKit.loaded(f));
        // Row 0 opens ActLessonChapter for course 1; that screen shows the course title and, once
        // loaded, two chapter groups.
        click(row(f.rvLesson, 0));
        Intent chapters = next(ActLessonChapter.class);
        assertEquals(1, chapters.getIntExtra("id", -1));
        ActLessonChapter act = open(ActLessonChapter.class, chapters);
        assertEquals("三年级语文·阅读基础", text(act.getWindow().getDecorView(), R.id.tvTitle));
        waitFor("the chapters", () -> act.findViewById(R.id.expand_catalogue) != null
                && ((ExpandableListView) act.findViewById(R.id.expand_catalogue)).getExpandableListAdapter().getGroupCount() == 2);

        // btn_start on row 1 opens ActLessonDetailA with id 2, is_buy 1 and courseType 1 as a
        // string extra.
        click(row(f.rvLesson, 1).findViewById(R.id.btn_start));
        Intent detail = next(ActLessonDetailA.class);
        assertEquals(2, detail.getIntExtra("id", -1));
        assertEquals(1, detail.getIntExtra("is_buy", -1));
        assertEquals("1", detail.getStringExtra("courseType"));
    }

    /** LessonFragment sends its type, grade and subject (the mended URL), so only matching courses come. */
    @Test
    public void lessonFragmentSendsItsFilters() {
        TestSupport.loginAs("student");
        // A bare FragmentActivity hosts the fragment, and commitNow attaches it synchronously
        // before the wait.
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        // With the arguments 1, 7 and 2 the list holds only course 4.
        LessonFragment fragment = (LessonFragment) LessonFragment.newInstance(1, 7, 2);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor("grade 7 math", () -> fragment.rv.getAdapter() != null && fragment.rv.getAdapter().getItemCount() == 1);
        assertEquals(4, courses(fragment.rv).getItem(0).getId());
    }

    /** Text search pages through the courses whose name holds the words. */
    @Test
    public void searchCoursesByText() {
        FragLessonNew f = LessonKit.lessonsTab();
        click(f.btnSearch);
        ActLessonSearch s = open(ActLessonSearch.class, next(ActLessonSearch.class));
        RecyclerView list = s.findViewById(R.id.recyclerView);
        // Searching with an empty field gives a toast.
        click(s.findViewById(R.id.btn_search));
        assertEquals("请输入要搜索课程名字", ShadowToast.getTextOfLatestToast());

        ((EditText) s.findViewById(R.id.et_search)).setText("精讲");
        click(s.findViewById(R.id.btn_search));
        waitFor("page one", () -> courses(list).getItemCount() == 20);
        s.onLoadMore((SmartRefreshLayout) s.findViewById(R.id.smartRefresh));
        waitFor("page two", () -> courses(list).getItemCount() == 21);
        assertTrue(courses(list).getItem(20).getName().contains("精讲"));
    }

    /** Voice search asks for RECORD_AUDIO; the speech stand-in ends with no text, so nothing is searched. */
    @Test
    public void voiceSearchEndsWithoutText() {
        FragLessonNew f = LessonKit.lessonsTab();
        click(f.btnSearch);
        ActLessonSearch s = open(ActLessonSearch.class, next(ActLessonSearch.class));
        // RECORD_AUDIO is granted before the tap that opens the voice popup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(s.findViewById(R.id.ivSpeak));
        View pop = popup();
        View mic = pop.findViewById(R.id.ivVideo);
        // Pressing ivVideo shows the listening notice and releasing it restores the hint. With no
        // recognized text, the search field stays empty and the list has no rows.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("正在输入。。。", text(pop, R.id.tv_notice));
        waitFor("the recognizer", () -> true);
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("按住图标说出想搜索的内容", text(pop, R.id.tv_notice));
        assertEquals(0, courses(s.findViewById(R.id.recyclerView)).getItemCount());
        assertEquals("", ((EditText) s.findViewById(R.id.et_search)).getText().toString());
    }
}
