/*
 * Drives each Home-tab job end to end under Robolectric, starting from ActMain's first tab with
 * data served by StudyServer. Each test taps views through the shared helpers and builds every
 * screen it reaches from the intent that was started. It then checks both what the screen shows
 * and what the server stored. The static helpers give the fragment the results that the camera,
 * photo editor, date dialog and gallery would return, and read composite views that a plain text
 * lookup cannot.
 */
package com.torlenex.k12study.home;

import static com.torlenex.k12study.TestSupport.clearStarted;
import static com.torlenex.k12study.TestSupport.click;
import static com.torlenex.k12study.TestSupport.row;
import static com.torlenex.k12study.TestSupport.startMain;
import static com.torlenex.k12study.TestSupport.started;
import static com.torlenex.k12study.TestSupport.text;
import static com.torlenex.k12study.TestSupport.waitFor;
import static com.torlenex.k12study.home.HomeTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dordafen.lib.base.ActPhotoGallery;
import com.dordafen.lib.models.RxImgPath;
import com.dordafen.lib.utils.MGlobal;
import com.dordafen.lib.utils.SPHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.TestSupport;
import com.torlenex.k12study.acts.ActMain;
import com.torlenex.k12study.beans.ErrorBean;
import com.torlenex.k12study.home.apps.ActAppsManage;
import com.torlenex.k12study.home.apps.AppBeanAdded;
import com.torlenex.k12study.home.apps.AppManager;
import com.torlenex.k12study.home.enter.TeacherSucceedActivity;
import com.torlenex.k12study.home.enter.TreacherAuthenticationActivity;
import com.torlenex.k12study.home.errorBook.ActErrorBook;
import com.torlenex.k12study.home.errorBook.ActTextAnswer;
import com.torlenex.k12study.home.errorBook.ActTextDetail;
import com.torlenex.k12study.home.learnTools.ActLearnTools;
import com.torlenex.k12study.lessons.FragLessonNew;
import com.torlenex.k12study.mine.course.CourseActivity;
import com.torlenex.k12study.practice.FragContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.StudyServer;

/** The jobs of the Home tab, each from ActMain's first tab against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Runs before every test: the server is started, then the student logs in, so each test begins
     * signed in.
     */
    @Before
    public void setUp() {
        StudyServer.start();
        TestSupport.loginAs("student");
    }

    @Test
    public void moreLinkShowsTheLessonsTab() {
        // Tapping hotMore must switch ActMain to the lessons tab; the wait ends once the home
        // fragment is hidden.
        FragHome home = loadedHome();
        click(home.getView().findViewById(R.id.hotMore));
        waitFor("the lessons tab", home::isHidden);
        ActMain main = (ActMain) home.requireActivity();
        // Only fragments placed in main_container are checked, and each must be visible exactly
        // when it is the FragLessonNew, so every other tab there stays hidden.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_container) {
                assertEquals(f instanceof FragLessonNew, !f.isHidden());
            }
        }
    }

    @Test
    public void dashboardShowsRefreshesAndOpensCourses() {
        FragHome home = loadedHome();
        View v = home.getView();
        RecyclerView hot = v.findViewById(R.id.rvHot);
        // The dashboard lists come from the server's home data: three hot courses, two rvSnap
        // rows, three rvError rows and five rvPoint rows; row 0 of rvHot shows its title and its
        // price with the 起 suffix.
        assertEquals(3, hot.getAdapter().getItemCount());
        assertEquals("七年级数学·有理数", text(row(hot, 0), R.id.tvTitle));
        assertEquals("99.00起", text(row(hot, 0), R.id.tvPrice));
        assertEquals(2, ((RecyclerView) v.findViewById(R.id.rvSnap)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) v.findViewById(R.id.rvError)).getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) v.findViewById(R.id.rvPoint)).getAdapter().getItemCount());
        assertEquals("王老师", text(row(v.findViewById(R.id.rvTeacher), 0), R.id.tv_title));
        // The profile arrives apart from the dashboard, so it is awaited before its username is
        // read.
        waitFor("profile", () -> KApp.mInfoBean != null);
        assertEquals("小明同学", KApp.mInfoBean.getUser().getUsername());

        // Removing the first hot course on the server and pulling to refresh must shrink the list
        // from 3 to 2, which shows the refresh reloads rather than keeps the old rows.
        StudyServer.get().object("home").getAsJsonArray("hot").remove(0);
        ((SmartRefreshLayout) v.findViewById(R.id.smartRefresh)).autoRefresh();
        waitFor("refreshed", () -> hot.getAdapter().getItemCount() == 2);

        // After the removal, row 0 is the former second course, so its detail intent carries id 6
        // and is_buy 0.
        clearStarted();
        click(row(hot, 0));
        Intent detail = started("com.torlenex.k12study.lessons.ActLessonDetailA");
        assertEquals(6, detail.getIntExtra("id", 0));
        assertEquals(0, detail.getIntExtra("is_buy", -1));
        // ivSpeak opens the course search screen.
        click(v.findViewById(R.id.ivSpeak));
        started("com.torlenex.k12study.lessons.search.ActLessonSearch");
    }

    @Test
    public void appsAreManagedSavedAndOpened() {
        FragHome home = loadedHome();
        // The default slider, read page after page, holds three apps followed by 更多.
        assertEquals(Arrays.asList("我的课程", "错题本", "短板分析", "更多"), sliderApps(home));
        tapApp(home, "更多");
        ActAppsManage manage = Robolectric.buildActivity(ActAppsManage.class, started(ActAppsManage.class)).setup().get();
        RecyclerView all = manage.findViewById(R.id.rv_appsManage);
        RecyclerView added = manage.findViewById(R.id.rv_appsAdded);
        // 学习工具 is tapped twice: the first tap adds it and the second is refused with a toast, so
        // the added list grows from 4 to 5, not 6.
        for (int i = 0; i < all.getAdapter().getItemCount(); i++) {
            if ("学习工具".equals(text(row(all, i), R.id.appName))) {
                click(row(all, i));
                click(row(all, i));
            }
        }
        assertEquals("已经添加过了哦", ShadowToast.getTextOfLatestToast());
        assertEquals(5, added.getAdapter().getItemCount());
        // Deleting row 1 drops 错题本, and finishing saves the list. The slider then reads 我的课程,
        // 短板分析, 学习工具, 更多, with the new app placed before 更多.
        click(row(added, 1).findViewById(R.id.delete));
        click(manage.findViewById(R.id.finish));

        List<String> expected = Arrays.asList("我的课程", "短板分析", "学习工具", "更多");
        waitFor("slider rebuilt", () -> expected.equals(sliderApps(home)));
        // AppManager's config must match the slider, and the appConfig preference holds the list
        // as a JSON array of objects.
        List<String> saved = new ArrayList<>();
        for (AppBeanAdded bean : AppManager.getInstance().getAppConfig()) {
            saved.add(bean.getName());
        }
        assertEquals(expected, saved);
        assertTrue(SPHelper.getString("appConfig").startsWith("[{"));

        // 我的课程 opens CourseActivity, whose list is awaited until the two courses come; row 0 shows
        // 60% in baifenbi.
        clearStarted();
        tapApp(home, "我的课程");
        CourseActivity courses = Robolectric.buildActivity(CourseActivity.class, started(CourseActivity.class)).setup().get();
        RecyclerView list = courses.findViewById(R.id.recyclerView);
        waitFor("my courses", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("七年级数学·期中专题复习", text(row(list, 0), R.id.title));
        assertEquals("60%", text(row(list, 0), R.id.baifenbi));
    }

    @Test
    public void deletingAfterADragRemovesTheTappedApp() {
        tapApp(loadedHome(), "更多");
        ActAppsManage manage = Robolectric.buildActivity(ActAppsManage.class, started(ActAppsManage.class)).setup().get();
        RecyclerView added = manage.findViewById(R.id.rv_appsAdded);
        // a long press on 短板分析, then the finger goes left past 错题本 and 我的课程
        TestSupport.tick(20);
        // Position 2 is 短板分析 in the default order 我的课程, 错题本, 短板分析, 更多; the touch starts at the
        // centre of its row.
        View v = added.findViewHolderForAdapterPosition(2).itemView;
        float x = v.getLeft() + v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
        added.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding the press for 1000 ms, longer than the platform long-press timeout, starts the
        // drag before any move.
        TestSupport.tick(1000);
        // The moves go left of the start by one row width, then by two, each plus 10 px, and each
        // offset is sent twice with a 20 ms tick. The first offset passes 错题本 and the second
        // passes 我的课程, giving 短板分析, 我的课程, 错题本, 更多.
        for (int step : new int[]{1, 1, 2, 2}) {
            added.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x - step * v.getWidth() - 10, y, 0));
            TestSupport.tick(20);
        }
        added.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // After the drop, row 2 is 错题本, so its delete must remove 错题本 rather than the app that
        // held position 2 before the drag; three names remain.
        assertEquals("错题本", text(row(added, 2), R.id.appName));
        click(row(added, 2).findViewById(R.id.delete));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < added.getAdapter().getItemCount(); i++) {
            names.add(text(row(added, i), R.id.appName));
        }
        assertEquals(Arrays.asList("短板分析", "我的课程", "更多"), names);
    }

    /** Camera, then the editor, then the upload; the fragment gets each result as the system would give it. */
    static void takePhoto(ActMain main, FragHome home) throws IOException {
        // All three permissions are granted up front, so the ivPhoto tap goes straight to the
        // camera instead of asking.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(home.getView().findViewById(R.id.ivPhoto));
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result comes back with no data intent. The fragment must then start the
        // editor, whose intent names the file it expects under IMAGE_SAVE_PATH.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Intent editor = shadowOf(main).getNextStartedActivityForResult().intent;
        File edited = new File(editor.getStringExtra("IMAGE_SAVE_PATH"));
        // The 12 bytes are written before the editor's result is returned, because the upload that
        // follows reads this file.
        edited.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(edited)) {
            out.write("edited photo".getBytes());
        }
        shadowOf(main).receiveResult(editor, Activity.RESULT_OK, null);
    }

    /** The camera refused, 去开启, allowed in the settings: the camera opens on the return, once, not on every return. */
    @Test
    public void cameraAllowedInTheSettingsOpensOnce() {
        // The controller is kept so ActMain can be paused and resumed later in the test.
        ActivityController<ActMain> ctrl = Robolectric.buildActivity(ActMain.class).setup();
        ActMain main = ctrl.get();
        click(home(main).getView().findViewById(R.id.ivPhoto));
        // Every permission asked for is refused, as if the user had declined the system prompt.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        waitFor("the refusal", () -> shadowOf(main).getNextStartedActivityForResult() == null); // drops the request
        // The positive button of the dialog shown after the refusal must open the app-details
        // settings screen for a result.
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        // Granting there and returning through pause and resume must start the camera once. A
        // second return with the permissions still granted must start nothing more.
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        ctrl.pause().resume();
        waitFor("the camera", () -> true);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        ctrl.pause().resume();
        waitFor("the next return", () -> true);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void photoSearchShowsTheMatchingQuestions() throws IOException {
        // takePhoto runs the camera, the editor and the upload, after which ActPhotoAnswer must
        // have been started.
        ActMain main = startMain();
        takePhoto(main, home(main));
        Intent result = started(ActPhotoAnswer.class);
        // The server counts one photo search for user 1001 and keeps the length of the uploaded
        // data.
        JsonObject user = StudyServer.get().find("users", "id", "1001");
        assertEquals(1, user.get("photoSearchCount").getAsInt());
        assertEquals(16, user.get("lastPhotoLength").getAsInt()); // base64 of the 12 bytes of the edited photo

        // ActPhotoAnswer holds one content fragment per question. The first, a FragContent, is
        // shown with two rvMore rows, and the second is hidden.
        ActPhotoAnswer answer = Robolectric.buildActivity(ActPhotoAnswer.class, result).setup().get();
        List<Fragment> contents = answer.getSupportFragmentManager().getFragments();
        assertTrue(contents.get(0) instanceof FragContent);
        assertEquals(2, ((RecyclerView) contents.get(0).getView().findViewById(R.id.rvMore)).getAdapter().getItemCount());
        assertTrue(contents.get(1).isHidden());
        ((TabLayout) answer.findViewById(R.id.tab_questions)).getTabAt(1).select();
        assertTrue(contents.get(0).isHidden());
        View second = contents.get(1).getView();
        assertEquals(1, ((RecyclerView) second.findViewById(R.id.rvMore)).getAdapter().getItemCount());
        assertEquals("小数点对齐", text(row(second.findViewById(R.id.rvPoint), 0), R.id.tvTitle));
        assertEquals("v1", ActPhotoAnswer.getInstance().getVersionStr());
    }

    @Test
    public void errorBookFiltersPagesAndOpensQuestions() {
        // ivRecord on the home tab opens the error book.
        click(loadedHome().getView().findViewById(R.id.ivRecord));
        ActErrorBook book = Robolectric.buildActivity(ActErrorBook.class, started(ActErrorBook.class)).setup().get();
        RecyclerView list = book.findViewById(R.id.recyclerView);
        TabLayout tabs = book.findViewById(R.id.tab_titles);
        // Maths loads 15 entries first, and onLoadMore adds a page of 3 for 18. Tab 1 shows one
        // English entry, and going back to tab 0 reloads page one, so the count is 15, not 18.
        waitFor("first page", () -> list.getAdapter().getItemCount() == 15);
        assertEquals("七年级数学", tabs.getTabAt(0).getText());
        book.onLoadMore(book.findViewById(R.id.smartRefresh));
        waitFor("second page", () -> list.getAdapter().getItemCount() == 18);
        tabs.getTabAt(1).select();
        waitFor("english", () -> list.getAdapter().getItemCount() == 1);
        tabs.getTabAt(0).select();
        waitFor("maths again", () -> list.getAdapter().getItemCount() == 15);

        // Picking a start and an end date one month apart narrows the list to 2 entries.
        click(book.findViewById(R.id.timeStart));
        pickDate(2024, 2, 1);
        click(book.findViewById(R.id.timeEnd));
        pickDate(2024, 3, 1);
        waitFor("february", () -> list.getAdapter().getItemCount() == 2);

        // tvType opens a popup list; row 1 keeps only the searched questions, one entry, and its
        // label replaces tvType's text.
        click(book.findViewById(R.id.tvType));
        View pop = shadowOf(book.getApplication()).getLatestPopupWindow().getContentView();
        click(row(pop.findViewById(R.id.recycler_view), 1));
        waitFor("searched ones", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("搜题记录", text(book.getWindow().getDecorView(), R.id.tvType));

        // Tapping the row opens ActTextAnswer with the entry serialized under data, so id 3004
        // must be the one entry left.
        clearStarted();
        click(row(list, 0));
        Intent open = started(ActTextAnswer.class);
        assertEquals(3004, ((ErrorBean.ListBean) open.getSerializableExtra("data")).getId());
        View answer = Robolectric.buildActivity(ActTextAnswer.class, open).setup().get().getWindow().getDecorView();
        assertEquals("答案：D", text(answer, R.id.tvAnswer));
        // btnReview opens ActTextDetail with the answer hidden until btnShowAnswer is tapped.
        click(row(list, 0).findViewById(R.id.btnReview));
        ActTextDetail review = Robolectric.buildActivity(ActTextDetail.class, started(ActTextDetail.class)).setup().get();
        assertEquals(View.GONE, review.findViewById(R.id.layoutAnswer).getVisibility());
        click(review.findViewById(R.id.btnShowAnswer));
        assertEquals(View.VISIBLE, review.findViewById(R.id.layoutAnswer).getVisibility());
    }

    /** Sets the shown date picker's year, month and day columns and submits it. */
    static void pickDate(int... ymd) {
        List<NumberPicker> wheels = new ArrayList<>();
        // The dialog's view tree is walked breadth first from its decor view. NumberPickers and
        // the 确定 button are taken as found, and their children are not searched.
        ArrayDeque<View> todo = new ArrayDeque<>(Collections.singleton(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        Button submit = null;
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (v instanceof NumberPicker) {
                wheels.add((NumberPicker) v);
            } else if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) {
                submit = (Button) v;
            } else if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    todo.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        // Values go to the pickers in the order found, so that order must be year, month, day.
        // Passing more values than there are pickers makes get throw.
        for (int i = 0; i < ymd.length; i++) {
            wheels.get(i).setValue(ymd[i]);
        }
        click(submit);
    }

    /**
     * Taps the button for one picture and builds the gallery from its started intent. It then
     * writes a file named after the picture in the cache dir and posts its path with the gallery
     * as source, so the authentication screen fills the slot for that button.
     */
    static void pickImage(TreacherAuthenticationActivity auth, int button, String name) throws IOException {
        click(auth.findViewById(button));
        ActPhotoGallery gallery = Robolectric.buildActivity(ActPhotoGallery.class, started(ActPhotoGallery.class)).setup().get();
        File f = new File(auth.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(name.getBytes());
        }
        // What the gallery's 完成 posts for the chosen picture.
        MGlobal.get().post(ActPhotoGallery.ACTION_RESULT, new RxImgPath(gallery, Collections.singletonList(f.getPath())));
    }

    @Test
    public void teacherCertificationIsSubmittedAndThenUnderReview() throws IOException {
        // The controller is kept so the screen can be resumed after submitting.
        ActivityController<ActMain> ctrl = Robolectric.buildActivity(ActMain.class).setup();
        FragHome home = home(ctrl.get());
        // The profile must be loaded first, because the screen that layoutTeacher opens changes
        // with its status, as the second tap below shows.
        waitFor("profile", () -> KApp.mInfoBean != null);
        click(home.getView().findViewById(R.id.layoutTeacher));
        TreacherAuthenticationActivity auth = Robolectric.buildActivity(TreacherAuthenticationActivity.class,
                started(TreacherAuthenticationActivity.class)).setup().get();
        // The front, back and hand-held pictures make up cardImg; the fourth goes to certificate.
        pickImage(auth, R.id.btn_zhenmian, "front");
        pickImage(auth, R.id.btn_beimian, "back");
        pickImage(auth, R.id.btn_shouchi, "hand");
        pickImage(auth, R.id.btn_jiaoshi1, "cert");
        View root = auth.getWindow().getDecorView();
        type(root, R.id.input_name, "李明");
        type(root, R.id.input_id_card, "110101200001010011");
        type(root, R.id.input_school, "师范大学");
        // Submitting with every field set must start TeacherSucceedActivity.
        click(root.findViewById(R.id.submit));
        started(TeacherSucceedActivity.class);

        // The last stored record is the one just sent. Its cardImg joins three paths with commas,
        // its certificate is one .jpg path, and the user's checkStatus becomes 0.
        JsonArray auths = StudyServer.get().list("teacherAuths");
        JsonObject stored = auths.get(auths.size() - 1).getAsJsonObject();
        assertEquals("李明", stored.get("name").getAsString());
        assertEquals("110101200001010011", stored.get("cardNum").getAsString());
        assertEquals(3, stored.get("cardImg").getAsString().split(",").length);
        assertTrue(stored.get("certificate").getAsString().endsWith(".jpg"));
        assertEquals("师范大学", stored.get("school").getAsString());
        assertEquals(0, StudyServer.get().find("users", "id", "1001").get("checkStatus").getAsInt());

        // On resume the profile is read again; once it shows status 0, the same tap opens
        // TeacherSucceedActivity instead of the form.
        ctrl.pause().resume();
        waitFor("new status", () -> KApp.mInfoBean.getCheckStatus() == 0);
        click(home.getView().findViewById(R.id.layoutTeacher));
        started(TeacherSucceedActivity.class);
    }

    @Test
    public void learningToolsConvertLookUpAndTranslate() {
        // The preference is set before the home loads, so the slider holds 学习工具 and 更多 without
        // going through app management.
        SPHelper.putString("appConfig", "[{\"name\":\"学习工具\"},{\"name\":\"更多\"}]");
        tapApp(loadedHome(), "学习工具");
        ActLearnTools tools = Robolectric.buildActivity(ActLearnTools.class, started(ActLearnTools.class)).setup().get();
        View root = tools.getWindow().getDecorView();
        // On the unit tab, 1.5 千米 must give five conversions, one of them 1500 米. The rows are
        // scanned rather than indexed, so the test does not fix their order.
        type(root, R.id.etInput, "1.5");
        type(root, R.id.etUnit, "千米");
        click(root.findViewById(R.id.btnQuery));
        RecyclerView rv = root.findViewById(R.id.rvResult);
        waitFor("conversion", () -> rv.getAdapter().getItemCount() == 5);
        boolean metres = false;
        for (int i = 0; i < 5; i++) {
            metres |= "米".equals(text(row(rv, i), R.id.tv_unit)) && "1500".equals(text(row(rv, i), R.id.tv_num));
        }
        assertTrue(metres);

        // Tabs 1 and 2 reuse etInput, btnQuery and tvResult. The result is read through richText
        // because tvResult holds TextView children.
        TabLayout tabs = root.findViewById(R.id.tab_tools);
        View result = root.findViewById(R.id.tvResult);
        tabs.getTabAt(1).select();
        type(root, R.id.etInput, "圆的面积");
        click(root.findViewById(R.id.btnQuery));
        waitFor("formula", () -> richText(result).contains("S=πr²"));
        tabs.getTabAt(2).select();
        type(root, R.id.etInput, "苹果");
        click(root.findViewById(R.id.btnQuery));
        waitFor("translation", () -> richText(result).equals("apple"));
    }

    /**
     * Joins the text of the direct TextView children of a view that must be a ViewGroup. Nested
     * views are not read, and a view that is not a group throws ClassCastException.
     */
    static String richText(View rich) {
        StringBuilder sb = new StringBuilder();
        ViewGroup g = (ViewGroup) rich;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof android.widget.TextView) {
                sb.append(((android.widget.TextView) g.getChildAt(i)).getText());
            }
        }
        return sb.toString();
    }

    @Test
    public void logoutAsksThenReturnsToLogin() {
        // layout_logout asks for confirmation; the positive button starts ActLogin and clears the
        // stored user info.
        click(loadedHome().getView().findViewById(R.id.layout_logout));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出登录吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        started("com.torlenex.k12study.loginRegister.ActLogin");
        assertNull(KApp.getUserInfo());
    }
}
