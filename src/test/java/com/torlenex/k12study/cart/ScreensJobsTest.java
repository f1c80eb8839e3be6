/*
 * Exercises separate screens and dialogs with Robolectric against the local study server, with the
 * student logged in. It covers the message detail page, the teacher-rating dialog, the captcha
 * dialog and buttons on ActTest. The dialogs are hosted by an ActTest activity and report through
 * callbacks that write into one-element arrays, which the tests read afterwards. The captcha test
 * reads the server's current code for a phone, so it can enter both a wrong code and the right
 * one. The last tests watch started activities: the camera followed by the image editor, and the
 * apps-manage screen.
 */
package com.torlenex.k12study.cart;

import static com.torlenex.k12study.TestSupport.click;
import static com.torlenex.k12study.TestSupport.latestPopup;
import static com.torlenex.k12study.TestSupport.text;
import static com.torlenex.k12study.TestSupport.tick;
import static com.torlenex.k12study.TestSupport.waitFor;
import static com.torlenex.k12study.cart.CartTestSupport.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.test.core.app.ApplicationProvider;

import com.torlenex.k12study.ActMsgDetail;
import com.torlenex.k12study.ActTest;
import com.torlenex.k12study.R;
import com.torlenex.k12study.TestSupport;
import com.torlenex.k12study.dialogs.DialogVerifyCode;
import com.torlenex.k12study.dialogs.EvaluateTeacherDialog;
import com.torlenex.k12study.home.apps.ActAppsManage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import me.kareluo.imaging.IMGEditActivity;

import server.AccountRoutes;
import server.StudyServer;

/** The system message page, the teacher rating and captcha dialogs, and the developer test screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensJobsTest {

    @Before
    public void setUp() {
        StudyServer.start();
        TestSupport.loginAs("student");
    }

    @Test
    public void systemMessageDetailShowsTitleAndContent() {
        // FragMsg opens it with the message id
        ActMsgDetail act = Robolectric.buildActivity(ActMsgDetail.class, new Intent().putExtra("id", 2)).setup().get();
        View root = act.getWindow().getDecorView();
        // The title fills only after the message loads from the server, so the test waits for it.
        waitFor("message", () -> "系统维护通知".equals(text(root, R.id.tvPageTitle)));
        assertTrue(text(root, R.id.tv_content).startsWith("本周六凌晨2点"));
        // Tapping the back view finishes the page.
        click(act.findViewById(R.id.back));
        assertTrue(act.isFinishing());
    }

    @Test
    public void rateTeacherNeedsAGradeThenReportsItsId() {
        ActTest host = Robolectric.buildActivity(ActTest.class).setup().get();
        // Holds the grade id and the text that the dialog reports; both stay null while confirm is
        // refused.
        String[] got = new String[2];
        EvaluateTeacherDialog dialog = new EvaluateTeacherDialog(host);
        dialog.setOnClickCallBack(new EvaluateTeacherDialog.OnClickCallBack() {
            @Override
            public void confirm(String value, String content) {
                got[0] = value;
                got[1] = content;
            }

            @Override
            public void cancel() {
            }
        });
        dialog.show();
        // Confirming with no grade picked is refused with a toast, and the callback is not called.
        click(dialog.findViewById(R.id.confirm));
        assertEquals("请选择对老师的评价", ShadowToast.getTextOfLatestToast());
        assertNull(got[0]);
        GridView grid = dialog.findViewById(R.id.grid_view);
        assertEquals(5, grid.getAdapter().getCount());
        // the second grade, 满意, has id 4
        View item = grid.getAdapter().getView(1, null, grid);
        assertEquals("满意", text(item, R.id.tv_name));
        click(item);
        ((EditText) dialog.findViewById(R.id.input_content)).setText("讲得很清楚");
        click(dialog.findViewById(R.id.confirm));
        // The callback receives the grade's id as a string, not its position 1.
        assertEquals("4", got[0]);
        assertEquals("讲得很清楚", got[1]);
        // A confirmed rating closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void captchaDialogChecksTheCodeWithTheServer() {
        ActTest host = Robolectric.buildActivity(ActTest.class).setup().get();
        String phone = "13800000001";
        boolean[] verified = new boolean[1];
        // The callback sets the flag once the server accepts a code.
        DialogVerifyCode dialog = new DialogVerifyCode(host, () -> verified[0] = true);
        dialog.setPhone(phone);
        dialog.show();
        // Both the server's code and the shown image must be ready before anything is typed.
        waitFor("captcha image", () -> AccountRoutes.captchaCode(phone) != null
                && dialog.findViewById(R.id.iv_code).getVisibility() == View.VISIBLE);
        String code = AccountRoutes.captchaCode(phone);
        // a wrong code is refused and the boxes are cleared
        typeCode(dialog, code.equals("00000") ? "11111" : "00000");
        waitFor("refusal", () -> dialog.findViewById(R.id.tv_verifyCodeError).getVisibility() == View.VISIBLE);
        assertEquals("图形验证码错误", text(dialog.findViewById(android.R.id.content), R.id.tv_verifyCodeError));
        assertEquals("", text(dialog.findViewById(android.R.id.content), R.id.ed_code1));
        assertFalse(verified[0]);

        // A refresh makes a new code, so the code read earlier may no longer hold.
        click(dialog.findViewById(R.id.refreshCode));
        waitFor("new captcha", () -> AccountRoutes.captchaCode(phone) != null
                && dialog.findViewById(R.id.iv_code).getVisibility() == View.VISIBLE);
        // pasting the code fills the five boxes, starting with the first
        ClipboardManager cm = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // The paste goes into the third box, not the first, and still fills all five boxes from
        // the start.
        cm.setPrimaryClip(ClipData.newPlainText("code", AccountRoutes.captchaCode(phone)));
        ((EditText) dialog.findViewById(R.id.ed_code3)).onTextContextMenuItem(android.R.id.paste);
        waitFor("verified", () -> verified[0]);
        // After success, the dialog records the phone as verified and dismisses itself.
        assertTrue(dialog.isVerifiedImgCode(phone));
        assertFalse(dialog.isShowing());
    }

    private static void typeCode(DialogVerifyCode dialog, String code) {
        // Fills one character per box in order; a code shorter than five characters makes
        // substring throw.
        int[] boxes = {R.id.ed_code1, R.id.ed_code2, R.id.ed_code3, R.id.ed_code4, R.id.ed_code5};
        for (int i = 0; i < 5; i++) {
            ((EditText) dialog.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void testScreenTakesAPhotoAndHasItEdited() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The permissions are granted up front so that the camera starts without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActTest act = Robolectric.buildActivity(ActTest.class).setup().get();
        // btn3 starts the camera for a result, passing an output uri.
        click(act.findViewById(R.id.btn3));
        tick(100);
        ShadowActivity.IntentForResult camera = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The result carries no data intent, so the editor's image must come from the EXTRA_OUTPUT
        // uri handed to the camera.
        shadowOf(act).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // the photo goes to the editor
        ShadowActivity.IntentForResult edit = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(IMGEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The editor gets the same uri the camera wrote to.
        assertEquals(photo, edit.intent.getParcelableExtra(IMGEditActivity.EXTRA_IMAGE_URI));
    }

    @Test
    public void testScreenOpensAppsManageAndThePopup() {
        ActTest act = Robolectric.buildActivity(ActTest.class).setup().get();
        // btn2 opens the apps-manage screen, and btn4 shows a popup.
        click(act.findViewById(R.id.btn2));
        waitStarted(ActAppsManage.class);
        click(act.findViewById(R.id.btn4));
        assertTrue(latestPopup().isShowing());
    }
}
