/*
 * Exercises the student and teacher profile screens under Robolectric against StudyServer and
 * checks what each edit stores in the server's users row and in KApp.mInfoBean. Screens are
 * reached either by building an activity after cacheProfile has loaded the user into the app, or
 * by clicking and opening the intent that waitStarted hands back. openEdit waits for the edit
 * screen's grade and province lists to load before any picker is used. The student screen saves on
 * btnCommit, the teacher screen on back. Gallery is a ContentProvider that answers an image pick
 * with a chosen file path.
 */
package com.torlenex.k12study.mine;

import static com.torlenex.k12study.TestSupport.popup;
import static com.torlenex.k12study.TestSupport.text;
import static com.torlenex.k12study.TestSupport.tick;
import static com.torlenex.k12study.TestSupport.waitFor;
import static com.torlenex.k12study.mine.MineTestSupport.cacheProfile;
import static com.torlenex.k12study.mine.MineTestSupport.click;
import static com.torlenex.k12study.mine.MineTestSupport.field;
import static com.torlenex.k12study.mine.MineTestSupport.open;
import static com.torlenex.k12study.mine.MineTestSupport.openMineTab;
import static com.torlenex.k12study.mine.MineTestSupport.pick;
import static com.torlenex.k12study.mine.MineTestSupport.rows;
import static com.torlenex.k12study.mine.MineTestSupport.startMain;
import static com.torlenex.k12study.mine.MineTestSupport.user;
import static com.torlenex.k12study.mine.MineTestSupport.waitRows;
import static com.torlenex.k12study.mine.MineTestSupport.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.dordafen.lib.utils.SPHelper;
import com.google.gson.JsonObject;
import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.TestSupport;
import com.torlenex.k12study.adapter.AdapterGradeSub2;
import com.torlenex.k12study.mine.student.ActStudentInfo;
import com.torlenex.k12study.mine.teacher.ActTeacherInfo;
import com.torlenex.k12study.mine.student.ActStudentInfoEdit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import server.StudyServer;

/** The profiles: the student's page and its edit screen, the teacher's edit screen, the avatar choice. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Before
    public void setUp() {
        // Started before each test; the upload count and the first upload's path assume only the
        // seed's data is there.
        StudyServer.start();
    }

    private static ActStudentInfoEdit openEdit(Intent intent) {
        ActStudentInfoEdit edit = Robolectric.buildActivity(ActStudentInfoEdit.class, intent).setup().get();
        // The screen's private lists mGrade and provinceList are read by reflection; both fill
        // from server requests after setup, and the grade, area and school pickers need them.
        waitFor("grades and cities", () -> !((java.util.List<?>) field(edit, "mGrade")).isEmpty()
                && !((java.util.List<?>) field(edit, "provinceList")).isEmpty());
        return edit;
    }

    /** The picker that the click opens once its list has come from the stand-in. */
    private static void waitPicker(Dialog before) {
        // Compares by identity with the dialog that was latest before the click; any newer dialog
        // means the school list has arrived and its picker is up.
        waitFor("the picker", () -> ShadowDialog.getLatestDialog() != before);
    }

    @Test
    public void studentEditsGradeAreaSchoolAndBirthday() {
        TestSupport.loginAs("student");
        // Loads user 1001's profile into the app before the page is built, so the page shows it at
        // once.
        cacheProfile("1001");
        ActStudentInfo info = Robolectric.buildActivity(ActStudentInfo.class).setup().get();
        assertEquals("小明同学", text(info, R.id.tv_name));
        assertEquals("12天", text(info, R.id.tv_days));
        // The page's list must show two rows before the edit icon is used.
        waitRows(info.getWindow().getDecorView(), R.id.rv, 2);

        click(info.getWindow().getDecorView(), R.id.iv_edit);
        ActStudentInfoEdit edit = openEdit(waitStarted("ActStudentInfoEdit"));
        View v = edit.getWindow().getDecorView();
        click(v, R.id.layout_grade);
        // Index 3 of the grade wheel is 八年级.
        pick(3);
        assertEquals("八年级", text(v, R.id.tv_grade));
        click(v, R.id.layout_area);
        // One index per wheel: province, city, district.
        pick(0, 0, 1);
        assertEquals("北京市北京市海淀区", text(v, R.id.et_area));
        // Kept so waitPicker can tell the school picker apart from the area picker already shown.
        Dialog before = ShadowDialog.getLatestDialog();
        click(v, R.id.layout_school);
        waitPicker(before);
        pick(0);
        assertEquals("海淀实验中学", text(v, R.id.et_school));
        // the school id comes from the school list (it was looked up among the grades)
        assertEquals(2, field(edit, "schoolId"));
        click(v, R.id.layout_birth);
        // Picks 2011 on the year wheel; only the year is checked afterwards.
        pick(2011, -1, -1);

        click(v, R.id.btnCommit);
        waitFor("saved", () -> "海淀实验中学".equals(user("1001").get("school").getAsString()));
        JsonObject saved = user("1001");
        assertEquals(8, saved.get("gradeId").getAsInt());
        assertEquals("八年级", saved.get("gradeName").getAsString());
        // The area is saved as the comma-joined codes of the three picked levels, not as the name
        // shown on screen.
        assertEquals("11,1101,110108", saved.get("area").getAsString());
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(saved.get("birth").getAsLong());
        assertEquals(2011, birth.get(Calendar.YEAR));
        // The app's cached user must get the new birth and school too, not only the server.
        birth.setTimeInMillis(KApp.mInfoBean.getUser().getBirth());
        assertEquals(2011, birth.get(Calendar.YEAR));
        assertEquals("海淀实验中学", KApp.mInfoBean.getUser().getSchool());
        // A save finishes the edit screen and the profile page behind it.
        assertTrue(edit.isFinishing());
        assertTrue(info.isFinishing());
    }

    @Test
    public void savingWithTypeSign1ReopensMain() {
        TestSupport.loginAs("student");
        cacheProfile("1001");
        KApp.mInfoBean.getUser().setArea("11,1101,110101");
        // With type 1, a save starts ActMain with typeSign 1 instead of only closing.
        ActStudentInfoEdit edit = openEdit(new Intent().putExtra("type", 1));
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("明明");
        click(edit.getWindow().getDecorView(), R.id.btnCommit);
        Intent main = waitStarted("acts.ActMain");
        // Defaults to 0, so 1 can only come from the extra.
        assertEquals(1, main.getIntExtra("typeSign", 0));
        assertEquals("明明", user("1001").get("username").getAsString());
    }

    @Test
    public void theChosenRoleSetsTheSide() {
        // Starts main as the student, and the role switch below must change the side it runs on.
        startMain("student");
        cacheProfile("1001");
        ActStudentInfoEdit edit = openEdit(new Intent());
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("明明");
        click(edit.getWindow().getDecorView(), R.id.layout_role);
        // Index 1 of the role wheel is the teacher role.
        pick(1);
        tick(600);
        // The side is stored in SPHelper under is_teacher; the flag is read only after tick(600).
        assertTrue(SPHelper.getBoolean("is_teacher", false));
        waitFor("saved", () -> "teach".equals(user("1001").get("type").getAsString()));
        assertEquals("明明", user("1001").get("username").getAsString());

        // Reloads the profile, which the server now keeps as a teacher, before the teacher's edit
        // screen is built.
        cacheProfile("1001"); // now a teacher
        Activity teacherEdit = Robolectric.buildActivity(
                com.torlenex.k12study.mine.teacher.ActTeacherInfoEdit.class).setup().get();
        click(teacherEdit.getWindow().getDecorView(), R.id.layout_role);
        pick(0);
        tick(600);
        // The default passed is true, so false here proves the flag was written as false.
        assertFalse(SPHelper.getBoolean("is_teacher", true));
        waitFor("saved", () -> "stu".equals(user("1001").get("type").getAsString()));
    }

    /** Hands out a picked gallery image: the file path in MediaStore's DATA column. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the provider is registered; query hands it back for any image
         * uri.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // One DATA column and one row, whatever projection or selection is asked for.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as a png image.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Write calls are accepted and change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void teacherUploadsAvatarAndPicksGradeAndSubject() {
        View tab = openMineTab(startMain("teacher"));
        click(tab, R.id.iv_head);
        Activity page = open(waitStarted("teacher.ActTeacherInfo"));
        assertEquals("一级教师", text(page, R.id.tv_grade));
        click(page.getWindow().getDecorView(), R.id.tv_edit);
        Activity edit = open(waitStarted("ActTeacherInfoEdit"));
        View v = edit.getWindow().getDecorView();
        waitFor("grades", () -> !((java.util.List<?>) field(edit, "mGrade")).isEmpty());

        Gallery.path = MineTestSupport.photo().getAbsolutePath();
        // Registered under the authority used by the content uri handed back below.
        Robolectric.setupContentProvider(Gallery.class, "mine.test.gallery");
        click(v, R.id.layout_head);
        // Clicking the avatar starts an ACTION_PICK for a result instead of a screen of the app.
        ShadowActivity.IntentForResult pickImage = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pickImage.intent.getAction());
        // Answers with RESULT_OK and a content uri; the edit screen turns it into a file path
        // through Gallery and uploads that file.
        shadowOf(edit).receiveResult(pickImage.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://mine.test.gallery/1")));

        click(v, R.id.layout_grade);
        MineTestSupport.clickGrade("八年级");
        // The grade text is checked after tick(10).
        tick(10);
        assertEquals("八年级", text(v, R.id.tv_grade));
        click(v, R.id.layout_sub);
        // the subject popup lists the subjects (it was given the grade list)
        assertTrue(rows(popup(), R.id.rv1).getAdapter() instanceof AdapterGradeSub2);
        // The subject popup shows three subjects in its first list.
        assertEquals(3, rows(popup(), R.id.rv1).getAdapter().getItemCount());

        ((EditText) v.findViewById(R.id.et_nickname)).setText("王大老师");
        // Back saves the teacher's edits before closing.
        edit.onBackPressed();
        waitFor("saved", () -> "王大老师".equals(user("2001").get("username").getAsString()));
        // The avatar is the first upload, stored as its server path.
        assertEquals("/upload/1.png", user("2001").get("image").getAsString());
        // The teacher's grades are saved by name.
        assertEquals("八年级", user("2001").get("teacherGradeIds").getAsString());
        assertEquals(1, StudyServer.get().list("uploads").size());
    }

    @Test
    public void theTeachersPickedSubjectIsSaved() {
        TestSupport.loginAs("teacher");
        cacheProfile("2001");
        Activity page = Robolectric.buildActivity(ActTeacherInfo.class).setup().get();
        click(page.getWindow().getDecorView(), R.id.tv_edit);
        Activity edit = open(waitStarted("ActTeacherInfoEdit"));
        View v = edit.getWindow().getDecorView();
        waitFor("subjects", () -> !((java.util.List<?>) field(edit, "mSubject")).isEmpty());
        click(v, R.id.layout_sub);
        // Row 2 of the subject list is 英语; ticking it sets the subject text at once.
        MineTestSupport.row(popup(), R.id.rv1, 2).findViewById(R.id.checkbox).performClick();
        assertEquals("英语", text(v, R.id.tv_sub));
        edit.onBackPressed();
        waitFor("saved", () -> "英语".equals(user("2001").get("teacherSubject").getAsString()));
    }

    @Test
    public void chosenAvatarIsSaved() {
        TestSupport.loginAs("student");
        cacheProfile("1001");
        KApp.mInfoBean.getUser().setArea("11,1101,110101");
        ActStudentInfoEdit edit = openEdit(new Intent());
        // The avatar click starts the head chooser for a result; the test opens that intent as a
        // screen itself.
        click(edit.getWindow().getDecorView(), R.id.layout_head);
        ShadowActivity.IntentForResult choose = shadowOf(edit).getNextStartedActivityForResult();
        Activity heads = open(choose.intent);
        View hv = heads.getWindow().getDecorView();
        waitRows(hv, R.id.recyclerView, 3);
        // Row 1 selects the second of the three heads.
        MineTestSupport.row(hv, R.id.recyclerView, 1).performClick();
        click(hv, R.id.commit);
        // The chooser answers with result code 2 and the head's address in the headUrl extra.
        assertEquals(2, shadowOf(heads).getResultCode());
        Intent result = shadowOf(heads).getResultIntent();
        assertEquals("http://www.learning-host.example/img/head2.png", result.getStringExtra("headUrl"));

        // Handed back with the chooser's own code and data, so the edit screen keeps that head and
        // saves it on commit.
        shadowOf(edit).receiveResult(choose.intent, 2, result);
        click(edit.getWindow().getDecorView(), R.id.btnCommit);
        waitFor("saved", () -> "http://www.learning-host.example/img/head2.png".equals(user("1001").get("image").getAsString()));
    }
}
