/*
 * Drives teacher certification from the mine tab. In setUp a teacher starts ActMain and opens the
 * hub from its qualification row. row clicks a hub entry and returns the screen the hub started
 * for a result. pickPhoto feeds a picked photo through the callback registered on MGlobal action
 * 12345, without driving the gallery. Each sub-screen is committed, its result code and intent are
 * checked and handed back with receiveResult, and the hub then shows that entry's mark. kept finds
 * the record the server stored for a kind of certification.
 */
package com.torlenex.k12study.mine;

import static com.torlenex.k12study.TestSupport.waitFor;
import static com.torlenex.k12study.mine.MineTestSupport.click;
import static com.torlenex.k12study.mine.MineTestSupport.open;
import static com.torlenex.k12study.mine.MineTestSupport.openMineTab;
import static com.torlenex.k12study.mine.MineTestSupport.startMain;
import static com.torlenex.k12study.mine.MineTestSupport.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dordafen.lib.models.RxImgPath;
import com.dordafen.lib.utils.MGlobal;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torlenex.k12study.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import io.reactivex.functions.Consumer;
import server.StudyServer;

/** Teacher certification from the mine tab: the hub and its four sub-screens with their uploads (pictures decoded as the host does). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthJobsTest {

    /**
     * The hub activity, opened in setUp and shared by the helpers and tests.
     */
    private Activity hub;

    @Before
    public void setUp() {
        StudyServer.start();
        // Logging in as teacher is needed; the kept records below belong to user 2001.
        View tab = openMineTab(startMain("teacher"));
        click(tab, R.id.layout_qualification);
        hub = open(waitStarted("authen.ActTeacherAuthentication"));
    }

    /** Opens the hub's row for a result; returns the started sub-screen and the request it came from. */
    private ShadowActivity.IntentForResult row(int id) {
        // The click must start an activity for a result, or no entry is pending to read.
        click(hub.getWindow().getDecorView(), id);
        return shadowOf(hub).getNextStartedActivityForResult();
    }

    /** Picks a photo for the screen's ImagesUtil, as the gallery (ActPhotoGallery) hands it back. */
    private static void pickPhoto(Activity act) throws Exception {
        // The gallery must be started before the callback is read, since the screen registers it
        // on the img click.
        click(act.getWindow().getDecorView(), R.id.img);
        waitStarted("ActPhotoGallery");
        // A bare Activity set up only to be passed in the RxImgPath, in place of the gallery
        // screen.
        Activity gallery = Robolectric.buildActivity(Activity.class).setup().get();
        Consumer<RxImgPath> back = MGlobal.get().getAction(12345);
        // Hands back a list of exactly one file, the path of MineTestSupport.photo().
        back.accept(new RxImgPath(gallery, Collections.singletonList(MineTestSupport.photo().getAbsolutePath())));
    }

    /** The certification of that kind that the stand-in keeps for the teacher. */
    private static JsonObject kept(String kind) {
        // Returns the first certification whose kind matches, or null while none is stored yet.
        for (JsonElement e : StudyServer.get().list("certifications")) {
            if (e.getAsJsonObject().get("kind").getAsString().equals(kind)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Uploads a photo on the screen and hands its result back to the hub; returns the paths it returned. */
    private String upload(ShadowActivity.IntentForResult started, int code, String kind) throws Exception {
        Activity act = open(started.intent);
        pickPhoto(act);
        click(act.getWindow().getDecorView(), R.id.btn_commit);
        // Waits for both the server record and the screen finishing, since the commit does both
        // after the upload.
        waitFor(kind + " kept", () -> kept(kind) != null && act.isFinishing());
        assertEquals(code, shadowOf(act).getResultCode());
        // The hub only updates its marks once it receives the sub-screen's result.
        shadowOf(hub).receiveResult(started.intent, code, shadowOf(act).getResultIntent());
        return shadowOf(act).getResultIntent().getStringExtra("paths");
    }

    @Test
    public void licenseAndHonorAreUploaded() throws Exception {
        // The license screen returns code 1 and stores kind "certificate"; the honor screen
        // returns code 0 and stores "other".
        String paths = upload(row(R.id.layout_teacher_license), 1, "certificate");
        assertEquals("2001", kept("certificate").get("userId").getAsString());
        // The certificate field holds the same string the screen returned as paths.
        assertEquals(paths, kept("certificate").get("certificate").getAsString());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.tvYrz3).getVisibility());

        upload(row(R.id.layout_honor), 0, "other");
        assertEquals(View.VISIBLE, hub.findViewById(R.id.tvYrz4).getVisibility());

        // on the next visit the license screen shows the uploaded image again
        Activity again = open(row(R.id.layout_teacher_license).intent);
        assertEquals(paths, again.getIntent().getStringExtra("paths"));
        assertEquals(View.GONE, again.findViewById(R.id.img).getVisibility());
    }

    @Test
    public void realNameAndEducationAreReturned() throws Exception {
        // The real-name screen returns code 3 and stores kind "card" with the entered id number,
        // after exactly one upload.
        ShadowActivity.IntentForResult auto = row(R.id.layout_auth);
        Activity act = open(auto.intent);
        ((EditText) act.findViewById(R.id.et_name)).setText("王芳");
        ((EditText) act.findViewById(R.id.et_id_card)).setText("110101198001010022");
        pickPhoto(act);
        click(act.getWindow().getDecorView(), R.id.btn_commit);
        waitFor("card kept", () -> kept("card") != null && act.isFinishing());
        assertEquals("110101198001010022", kept("card").get("idCard").getAsString());
        assertEquals(1, StudyServer.get().list("uploads").size());
        assertEquals(3, shadowOf(act).getResultCode());
        shadowOf(hub).receiveResult(auto.intent, 3, shadowOf(act).getResultIntent());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.tvYrz1).getVisibility());
        // Reopening the screen shows the entered name again.
        Activity autoAgain = open(row(R.id.layout_auth).intent);
        assertEquals("王芳", ((EditText) autoAgain.findViewById(R.id.et_name)).getText().toString());

        ShadowActivity.IntentForResult edu = row(R.id.layout_education);
        Activity education = open(edu.intent);
        click(education.getWindow().getDecorView(), R.id.layout_search_school);
        // Cancel on the school search finishes that screen, and the fields are then typed by hand.
        Activity school = open(waitStarted("authen.ActSchool"));
        click(school.getWindow().getDecorView(), R.id.tv_cancel);
        assertTrue(school.isFinishing());
        ((EditText) education.findViewById(R.id.et_school)).setText("北京师范大学");
        ((EditText) education.findViewById(R.id.et_major)).setText("数学");
        ((EditText) education.findViewById(R.id.et_degree)).setText("本科");
        click(education.getWindow().getDecorView(), R.id.btn_commit);
        // The education result is checked straight after the click, with no wait for a server
        // record as the uploads have.
        assertEquals(2, shadowOf(education).getResultCode());
        shadowOf(hub).receiveResult(edu.intent, 2, shadowOf(education).getResultIntent());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.tvYrz2).getVisibility());
    }
}
