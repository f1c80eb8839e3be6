/*
 * Checks three Home rules against the test server through Robolectric. Once the free photo
 * searches are used up, a dialog offers VIP, but searches go on after VIP is bought. Short-board
 * analysis is refused until VIP is bought. The teacher forms validate their input before the
 * server records anything. Each test starts the server and logs the seed student in first; the
 * student's server record, kept in student, is written to set up a case and read to observe what
 * the app changed.
 */
package com.torlenex.k12study.home;

import static com.torlenex.k12study.TestSupport.buyVip;
import static com.torlenex.k12study.TestSupport.clearStarted;
import static com.torlenex.k12study.TestSupport.click;
import static com.torlenex.k12study.TestSupport.startMain;
import static com.torlenex.k12study.TestSupport.started;
import static com.torlenex.k12study.TestSupport.waitFor;
import static com.torlenex.k12study.home.HomeJobsTest.pickImage;
import static com.torlenex.k12study.home.HomeJobsTest.takePhoto;
import static com.torlenex.k12study.home.HomeTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.TestSupport;
import com.torlenex.k12study.acts.ActMain;
import com.torlenex.k12study.home.enter.TeacherEnterActivity;
import com.torlenex.k12study.home.enter.TeacherSucceedActivity;
import com.torlenex.k12study.home.enter.TreacherAuthenticationActivity;
import com.torlenex.k12study.home.errorBook.ActErrorBookAll;
import com.torlenex.k12study.home.errorBook.ActTextDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import server.AccountRoutes;
import server.HomeRoutes;
import server.StudyServer;

/** The rules the Home jobs rest on: the photo-search quota, the VIP gate, the teacher forms. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    private JsonObject student;

    @Before
    public void setUp() {
        // The server is started before login because loginAs reads its users list.
        StudyServer.start();
        TestSupport.loginAs("student");
        // This is the seed student's record; the tests below write to it directly to prepare
        // state, and read counters and statuses back from it.
        student = StudyServer.get().find("users", "id", "1001");
    }

    @Test
    public void usedUpFreeSearchesOpenTheVipOfferButVipSearchesGoOn() throws IOException {
        // Setting the count to the limit makes the next search the first one over it.
        student.addProperty("photoSearchCount", HomeRoutes.FREE_PHOTO_SEARCHES);
        ActMain main = startMain();
        takePhoto(main, home(main));
        waitFor("limit popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog limit = ShadowDialog.getLatestDialog();
        click(limit.findViewById(R.id.tv_vip));
        started("com.torlenex.k12study.pack2.member.MemberSummaryActivity");
        // Drops the MemberSummaryActivity intent, so that the null check after tv_ok sees only
        // what tv_ok starts.
        clearStarted();
        click(limit.findViewById(R.id.tv_ok));
        assertFalse(limit.isShowing());
        // Closing the dialog with tv_ok must start no screen.
        assertNull(shadowOf(main.getApplication()).peekNextStartedActivity());

        buyVip();
        takePhoto(main, home(main));
        started(ActPhotoAnswer.class);
        // The VIP search is still counted, ending one past the free limit.
        assertEquals(HomeRoutes.FREE_PHOTO_SEARCHES + 1, student.get("photoSearchCount").getAsInt());
    }

    @Test
    public void shortBoardAnalysisNeedsVip() {
        FragHome home = loadedHome();
        clearStarted();
        tapApp(home, "短板分析");
        // Without VIP the tap only shows a toast and starts no screen.
        assertEquals("该功能需要购买VIP权限后才能继续使用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home.getActivity().getApplication()).peekNextStartedActivity());
        buyVip();
        tapApp(home, "短板分析");
        started("com.torlenex.k12study.pack2.ShortBoardActivity");
    }

    @Test
    public void certificationNeedsTheIdImagesNameAndNumberFirst() throws IOException {
        // The type extra is given here as the string 1, while the sign-up flow below passes the
        // int 2.
        TreacherAuthenticationActivity auth = Robolectric.buildActivity(TreacherAuthenticationActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        View root = auth.getWindow().getDecorView();
        // Each submit with a gap shows the toast for the first missing item, in the order front
        // photo, hand-held photo, name, ID number. The back photo is always picked together with
        // the front one, so its own check is not reached here.
        click(root.findViewById(R.id.submit));
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
        pickImage(auth, R.id.btn_zhenmian, "front");
        pickImage(auth, R.id.btn_beimian, "back");
        click(root.findViewById(R.id.submit));
        assertEquals("请上传手持身份证照", ShadowToast.getTextOfLatestToast());
        pickImage(auth, R.id.btn_shouchi, "hand");
        click(root.findViewById(R.id.submit));
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(root, R.id.input_name, "李明");
        click(root.findViewById(R.id.submit));
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        // None of the refused submits reached the server's teacherAuths list.
        assertEquals(0, StudyServer.get().list("teacherAuths").size());
        assertEquals(View.VISIBLE, root.findViewById(R.id.zhenmian_rl).getVisibility());
        // Removing the front photo hides its preview, and the next submit shows the front-photo
        // toast again.
        click(root.findViewById(R.id.zhenmiam_close));
        click(root.findViewById(R.id.submit));
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVisitorSignsUpAsTeacherThenCertifiesWithTheToken() throws IOException {
        FragHome home = loadedHome();
        waitFor("profile", () -> KApp.mInfoBean != null);
        // With the id emptied, tapping layoutTeacher is expected to start TeacherEnterActivity.
        KApp.getUserInfo().setId("");
        click(home.getView().findViewById(R.id.layoutTeacher));
        TeacherEnterActivity enter = Robolectric.buildActivity(TeacherEnterActivity.class,
                started(TeacherEnterActivity.class)).setup().get();
        View root = enter.getWindow().getDecorView();
        String phone = "13700000066";
        type(root, R.id.input_name, "赵老师");
        type(root, R.id.input_phone, phone);
        click(root.findViewById(R.id.tv_get_code));
        // AccountRoutes.smsCode gives the code the server sent to that phone, and null until it
        // has sent one.
        waitFor("SMS code", () -> AccountRoutes.smsCode(phone) != null);
        type(root, R.id.input_code, AccountRoutes.smsCode(phone));
        type(root, R.id.input_pwd, "abc123");
        type(root, R.id.input_pwd2, "abc999");
        // The mismatched repeat password is refused on the device with a toast, before any request
        // is made.
        click(root.findViewById(R.id.btn_next));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(root, R.id.input_pwd2, "abc123");
        // Recording starts after the refused attempt, so the names checked below come from the
        // accepted sign-up request.
        List<String> query = TestSupport.recordQueryNames();
        click(root.findViewById(R.id.btn_next));
        Intent next = started(TreacherAuthenticationActivity.class);
        assertTrue(query.contains("phoneCode"));
        // phoneCode travels in the query, while both passwords stay out of it.
        assertFalse(query.contains("password") || query.contains("conformPwd"));
        assertEquals(2, next.getIntExtra("type", 0));
        JsonObject teacher = StudyServer.get().find("users", "phone", phone);
        // The token handed to certification is the one the server stored for the new teacher.
        assertEquals(teacher.get("teacherToken").getAsString(), next.getStringExtra("token"));

        TreacherAuthenticationActivity auth = Robolectric.buildActivity(TreacherAuthenticationActivity.class, next).setup().get();
        pickImage(auth, R.id.btn_zhenmian, "front");
        pickImage(auth, R.id.btn_beimian, "back");
        pickImage(auth, R.id.btn_shouchi, "hand");
        View form = auth.getWindow().getDecorView();
        type(form, R.id.input_name, "赵老师");
        type(form, R.id.input_id_card, "110101199001010022");
        click(form.findViewById(R.id.submit));
        started(TeacherSucceedActivity.class);
        // Certifying by token sets checkStatus 0 on the new teacher only; the logged-in student
        // keeps -1.
        assertEquals(0, teacher.get("checkStatus").getAsInt());
        assertEquals(-1, student.get("checkStatus").getAsInt());
    }

    @Test
    public void reviewFromTheWholeListOpensAnEmptyDetail() {
        ActErrorBookAll all = Robolectric.buildActivity(ActErrorBookAll.class).setup().get();
        click(all.findViewById(R.id.btnReview));
        ActTextDetail detail = Robolectric.buildActivity(ActTextDetail.class, started(ActTextDetail.class)).setup().get();
        // With no questions, the detail screen shows the empty text and hides the answer button.
        assertEquals("暂无题目", HomeJobsTest.richText(detail.findViewById(R.id.tvQuestion)));
        assertEquals(View.GONE, detail.findViewById(R.id.btnShowAnswer).getVisibility());
        click(all.findViewById(R.id.back));
        assertTrue(all.isFinishing());
    }
}
