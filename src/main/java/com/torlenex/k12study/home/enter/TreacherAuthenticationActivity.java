/*
 * Collects a teacher's identity and credential details and uploads up to nine photos before
 * sending a registration request. Tapping a photo slot records its number in type and opens
 * ActPhotoGallery, whose result is shown in that slot and saved as a local path. On submit, the
 * required fields are checked and each chosen image is posted as Base64. Each successful upload
 * stores a URL and messages the handler, which runs verify. Only when every chosen slot has a URL
 * does commit send all fields and URLs, then open TeacherSucceedActivity.
 */
package com.torlenex.k12study.home.enter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.UploadImageBean;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.torlenex.k12study.utils.PickerViewUtils;
import com.torlenex.k12study.utils.TimeUtil;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.base.ActPhotoGallery;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.models.RxImgPath;
import com.dordafen.lib.utils.MGlobal;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.utils.SHttpUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

public class TreacherAuthenticationActivity extends ActBase {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_id_card)
    EditText inputIdCard;
    @BindView(R.id.btn_zhenmian)
    LinearLayout btnZhenmian;
    @BindView(R.id.btn_beimian)
    LinearLayout btnBeimian;
    @BindView(R.id.beimian_iv)
    ImageView beimianIv;
    @BindView(R.id.beimian_close)
    ImageView beimianClose;
    @BindView(R.id.beimian_rl)
    RelativeLayout beimianRl;
    @BindView(R.id.btn_shouchi)
    RelativeLayout btnShouchi;
    @BindView(R.id.zhenmian_rl)
    RelativeLayout zhenmianRl;
    @BindView(R.id.shouchi_rl)
    RelativeLayout shouchiRl;
    @BindView(R.id.btn_jiaoshi1)
    RelativeLayout btnJiaoshi1;
    @BindView(R.id.btn_jiaoshi2)
    RelativeLayout btnJiaoshi2;
    @BindView(R.id.btn_jiaoshi3)
    RelativeLayout btnJiaoshi3;
    @BindView(R.id.jiaoshi1_rl)
    RelativeLayout jiaoshi1Rl;
    @BindView(R.id.jiaoshi2_rl)
    RelativeLayout jiaoshi2Rl;
    @BindView(R.id.jiaoshi3_rl)
    RelativeLayout jiaoshi3Rl;
    @BindView(R.id.btn_xueli)
    RelativeLayout btnXueli;
    @BindView(R.id.btn_other1)
    RelativeLayout btnOther1;
    @BindView(R.id.btn_other2)
    RelativeLayout btnOther2;
    @BindView(R.id.xueli_rl)
    RelativeLayout xueliRl;
    @BindView(R.id.ther1_rl)
    RelativeLayout ther1Rl;
    @BindView(R.id.other2_rl)
    RelativeLayout other2Rl;
    @BindView(R.id.zhenmian_iv)
    ImageView zhenmianIv;
    @BindView(R.id.zhenmiam_close)
    ImageView zhenmiamClose;
    @BindView(R.id.shouchi_iv)
    ImageView shouchiIv;
    @BindView(R.id.shouchi_close)
    ImageView shouchiClose;
    @BindView(R.id.jiaoshi1_iv)
    ImageView jiaoshi1Iv;
    @BindView(R.id.jiaoshi1_close)
    ImageView jiaoshi1Close;
    @BindView(R.id.jiaoshi2_iv)
    ImageView jiaoshi2Iv;
    @BindView(R.id.jiaoshi2_close)
    ImageView jiaoshi2Close;
    @BindView(R.id.jiaoshi3_iv)
    ImageView jiaoshi3Iv;
    @BindView(R.id.jiaoshi3_close)
    ImageView jiaoshi3Close;
    @BindView(R.id.xueli_iv)
    ImageView xueliIv;
    @BindView(R.id.xueli_close)
    ImageView xueliClose;
    @BindView(R.id.ther1_iv)
    ImageView ther1Iv;
    @BindView(R.id.ther1_close)
    ImageView ther1Close;
    @BindView(R.id.other2_iv)
    ImageView other2Iv;
    @BindView(R.id.other2_close)
    ImageView other2Close;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.select_xueli)
    TextView selectXueli;
    @BindView(R.id.input_school)
    EditText inputSchool;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.end_time)
    TextView endTime;


    /**
     * Slot number (1–9) that the next picked image fills; imgResult reads it when the gallery
     * returns, and -1 matches no slot.
     */
    int type = -1;
    /**
     * Local file paths of the picked images, one per slot; an empty string means the slot has no
     * image, and the close buttons reset a path to empty.
     */
    String zhenmianPath = "";
    String beimianPath = "";
    String shouchiPath = "";
    String zigezheng1Path = "";
    String zigezheng2Path = "";
    String zigezheng3Path = "";
    String xuelizhengPath = "";
    String other1Path = "";
    String other2Path = "";

    /**
     * Server URLs returned by uploadImage for each slot; submit clears them all, and verify treats
     * an empty value as an upload not yet finished.
     */
    String zhenmianPathResult = "";
    String beimianPathResult = "";
    String shouchiPathResult = "";
    String zigezheng1PathResult = "";
    String zigezheng2PathResult = "";
    String zigezheng3PathResult = "";
    String xuelizhengPathResult = "";
    String other1PathResult = "";
    String other2PathResult = "";


    /**
     * Overwritten in onCreate by the "token" intent extra; commit sends it only when sign is 2.
     */
    String token = "YOUR_AUTH_TOKEN";

    /**
     * Every add-button case sets type and calls chooseCardA, and every close case undoes what
     * imgResult did for the same slot.
     */
    @OnClick({R.id.back, R.id.zhenmiam_close, R.id.btn_zhenmian, R.id.btn_beimian, R.id.beimian_close, R.id.btn_shouchi, R.id.shouchi_close, R.id.btn_jiaoshi1, R.id.jiaoshi1_close, R.id.btn_jiaoshi2, R.id.jiaoshi2_close, R.id.btn_jiaoshi3, R.id.jiaoshi3_close, R.id.btn_xueli, R.id.xueli_close, R.id.btn_other1, R.id.ther1_close, R.id.btn_other2, R.id.other2_close, R.id.submit, R.id.select_xueli, R.id.time, R.id.end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Clears only the local path, not the uploaded URL; submit resets all URLs before
            // uploading, so a stale URL is never sent.
            case R.id.zhenmiam_close:
                zhenmianPath = "";
                btnZhenmian.setVisibility(View.VISIBLE);
                zhenmianRl.setVisibility(View.GONE);
                break;
            // Slot numbers 1 to 9 here must match the cases in imgResult and uploadImage's
            // callback.
            case R.id.btn_zhenmian:
                type = 1;
                chooseCardA();
                break;
            case R.id.btn_beimian:
                type = 2;
                chooseCardA();
                break;
            case R.id.beimian_close:
                beimianPath = "";
                btnBeimian.setVisibility(View.VISIBLE);
                beimianRl.setVisibility(View.GONE);
                break;
            case R.id.btn_shouchi:
                type = 3;
                chooseCardA();
                break;
            case R.id.shouchi_close:
                shouchiPath = "";
                btnShouchi.setVisibility(View.VISIBLE);
                shouchiRl.setVisibility(View.GONE);
                break;
            case R.id.btn_jiaoshi1:
                type = 4;
                chooseCardA();

                break;
            case R.id.jiaoshi1_close:
                zigezheng1Path = "";
                btnJiaoshi1.setVisibility(View.VISIBLE);
                jiaoshi1Rl.setVisibility(View.GONE);
                break;
            case R.id.btn_jiaoshi2:
                type = 5;
                chooseCardA();
                break;
            case R.id.jiaoshi2_close:
                zigezheng2Path = "";
                btnJiaoshi2.setVisibility(View.VISIBLE);
                jiaoshi2Rl.setVisibility(View.GONE);
                break;
            case R.id.btn_jiaoshi3:
                type = 6;
                chooseCardA();
                break;
            case R.id.jiaoshi3_close:
                zigezheng3Path = "";
                btnJiaoshi3.setVisibility(View.VISIBLE);
                jiaoshi3Rl.setVisibility(View.GONE);
                break;
            case R.id.btn_xueli:
                type = 7;
                chooseCardA();
                break;
            case R.id.xueli_close:
                xuelizhengPath = "";
                btnXueli.setVisibility(View.VISIBLE);
                xueliRl.setVisibility(View.GONE);
                break;
            case R.id.btn_other1:
                type = 8;
                chooseCardA();

                break;
            case R.id.ther1_close:
                other1Path = "";
                btnOther1.setVisibility(View.VISIBLE);
                ther1Rl.setVisibility(View.GONE);
                break;
            case R.id.btn_other2:
                type = 9;
                chooseCardA();
                break;
            case R.id.other2_close:
                other2Path = "";
                btnOther2.setVisibility(View.VISIBLE);
                other2Rl.setVisibility(View.GONE);
                break;
            // Fields for education, school and the two dates are picked through dialogs, and
            // commit reads them from their TextViews.
            case R.id.submit:
                submit();
                break;
            case R.id.select_xueli:
                showStatusDialog();
                break;
            case R.id.time:
                showStartDialog();
                break;
            case R.id.end_time:
                showEndDialog();
                break;
        }
    }

    /**
     * The picked image comes back through a callback registered with MGlobal under action key
     * 12345, not through onActivityResult.
     */
    private void chooseCardA() {

        // Finishes the gallery activity that delivered the result and uses only the first path; an
        // empty list leaves every slot unchanged.
        Consumer<RxImgPath> cb = mRxImgPath -> {
            mRxImgPath.mActivity.finish();
            if (mRxImgPath.pathList.size() > 0) {
                imgResult(mRxImgPath.pathList.get(0));
            }
            // Unregisters itself so a later pick does not reuse this callback; chooseCardA
            // registers a fresh one under the same key each time.
            MGlobal.get().delAction(12345);
        };

        // The callback must be registered before the gallery is started, because the gallery
        // delivers its result through this key.
        MGlobal.get().addAction(12345, cb);

        Intent aint = new Intent(_this, ActPhotoGallery.class);
        aint.putExtra("option2", 1);
        startActivity(aint);
    }


    /**
     * Runs from the gallery callback and uses the current value of type to choose which preview,
     * button and path field to update.
     */
    private void imgResult(String path) {


        Log.e("hm--type", type + "FF");
        Log.e("hm--path", path + "FF");

        // For example, type 4 loads the image into jiaoshi1Iv, hides btnJiaoshi1, shows jiaoshi1Rl
        // and stores the path in zigezheng1Path; type -1 matches no case.
        switch (type) {

            case 1:
                Glide.with(_this).load(path).into(zhenmianIv);
                btnZhenmian.setVisibility(View.GONE);
                zhenmianRl.setVisibility(View.VISIBLE);
                zhenmianPath = path;
                break;
            case 2:
                Glide.with(_this).load(path).into(beimianIv);
                btnBeimian.setVisibility(View.GONE);
                beimianRl.setVisibility(View.VISIBLE);
                beimianPath = path;
                break;
            case 3:
                Glide.with(_this).load(path).into(shouchiIv);
                btnShouchi.setVisibility(View.GONE);
                shouchiRl.setVisibility(View.VISIBLE);
                shouchiPath = path;
                break;
            case 4:
                Glide.with(_this).load(path).into(jiaoshi1Iv);
                btnJiaoshi1.setVisibility(View.GONE);
                jiaoshi1Rl.setVisibility(View.VISIBLE);
                zigezheng1Path = path;
                break;
            case 5:
                Glide.with(_this).load(path).into(jiaoshi2Iv);
                btnJiaoshi2.setVisibility(View.GONE);
                jiaoshi2Rl.setVisibility(View.VISIBLE);
                zigezheng2Path = path;
                break;
            case 6:
                Glide.with(_this).load(path).into(jiaoshi3Iv);
                btnJiaoshi3.setVisibility(View.GONE);
                jiaoshi3Rl.setVisibility(View.VISIBLE);
                zigezheng3Path = path;
                break;
            case 7:
                Glide.with(_this).load(path).into(xueliIv);
                btnXueli.setVisibility(View.GONE);
                xueliRl.setVisibility(View.VISIBLE);
                xuelizhengPath = path;
                break;
            case 8:
                Glide.with(_this).load(path).into(ther1Iv);
                btnOther1.setVisibility(View.GONE);
                ther1Rl.setVisibility(View.VISIBLE);
                other1Path = path;
                break;
            case 9:
                Glide.with(_this).load(path).into(other2Iv);
                btnOther2.setVisibility(View.GONE);
                other2Rl.setVisibility(View.VISIBLE);
                other2Path = path;

                break;

        }

    }

    /**
     * The type parameter hides the field of the same name, so the callback stores the URL in the
     * slot passed in, not the slot last picked.
     */
    private void uploadImage(int type, File file) {

        String imageBase64 = MTool.fileToBase64(file);
        // If encoding fails, no URL is ever stored for this slot, so verify will not reach commit
        // for this submission.
        if (imageBase64 == null) {
            LogUtil.e("获取64出错");
            showToast("图片处理失败");
            return;
        }
        // The token posted with the image is the part of the user id before the first "|"; for an
        // id "abc|xyz" it is "abc".
        String[] idParts = KApp.getUserInfo().getId().split("\\|");
        String token = idParts[0];
        RequestParams paramsitem = new RequestParams();
        paramsitem.setMultipart(true);
        paramsitem.addBodyParameter("imageBase64", imageBase64);
        paramsitem.addBodyParameter("token", token);


        // Several of these posts run at once, one per chosen slot, and all of them share the
        // dialog returned by getDialog.
        Post(getDialog(), "/app/teacher/autoUpload", paramsitem, UploadImageBean.class, new SHttpUtil.IHttpCallBack<UploadImageBean>() {

            @Override
            public void OnSuccess(String s, ODataPage pageBean, UploadImageBean bean) {

                Log.e("hm---", bean.getUrl());
                // Stores the URL in the result field for this upload's slot; a type outside 1–9
                // stores nothing, and the handler message is still sent.
                switch (type) {

                    case 1:
                        zhenmianPathResult = bean.getUrl();
                        break;
                    case 2:
                        beimianPathResult = bean.getUrl();
                        break;
                    case 3:
                        shouchiPathResult = bean.getUrl();
                        break;
                    case 4:
                        zigezheng1PathResult = bean.getUrl();
                        break;
                    case 5:
                        zigezheng2PathResult = bean.getUrl();
                        break;
                    case 6:
                        zigezheng3PathResult = bean.getUrl();
                        break;
                    case 7:
                        xuelizhengPathResult = bean.getUrl();
                        break;
                    case 8:
                        other1PathResult = bean.getUrl();
                        break;
                    case 9:
                        other2PathResult = bean.getUrl();
                        break;
                }
                // Hands off to the handler, which calls verify so the completeness check runs on
                // the handler's thread after each upload.
                Message message = Message.obtain();
                message.what = 1;
                handler.sendMessage(message);


            }

            // A failed upload leaves its result field empty, so verify never commits; the user
            // must tap submit again, which starts all uploads over.
            @Override
            public void OnFailure(String err) {

                getDialog().dismiss();
                showToast("失败");
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is missing, so token can be null here.
        token = getIntent().getStringExtra("token");
        // sign keeps its default of 1 when the "type" extra is absent.
        sign = getIntent().getIntExtra("type", sign);

    }

    @Override
    public void initMain() {


    }

    /**
     * Chooses how commit identifies the user: 1 adds userId and sends token as 1, 2 sends the
     * intent token, and any other value sends neither userId nor the intent token.
     */
    int sign = 1;


    /**
     * Checks run in a fixed order and stop at the first one that fails, showing a toast: ID front,
     * ID back, handheld ID photo, real name, then ID number.
     */
    private void submit() {

        // The first three slots are the front, the back and a handheld photo of the ID card, and
        // all three must be chosen before anything is uploaded.
        if (zhenmianPath == null || zhenmianPath.isEmpty()) {
            showToast("请上传身份证正面照");
            return;
        }
        if (beimianPath == null || beimianPath.isEmpty()) {
            showToast("请上传身份证反面照");
            return;
        }
        if (shouchiPath == null || shouchiPath.isEmpty()) {
            showToast("请上传手持身份证照");
            return;
        }
        // getText().toString() does not return null, so only the empty checks can stop the submit
        // here.
        String realName = inputName.getText().toString();
        String idCard = inputIdCard.getText().toString();

        if (realName == null || realName.isEmpty()) {
            showToast("请输入真实姓名");
            return;
        }
        if (idCard == null || idCard.isEmpty()) {
            showToast("请输入身份证号");
            return;
        }

        // Clearing every URL first makes verify wait for this run's uploads instead of accepting
        // URLs left from an earlier submit.
        zhenmianPathResult = beimianPathResult = shouchiPathResult = zigezheng1PathResult = zigezheng2PathResult = "";
        zigezheng3PathResult = xuelizhengPathResult = other1PathResult = other2PathResult = "";
        // The three ID images are always uploaded; they run at the same time, so they can finish
        // in any order.
        uploadImage(1, new File(zhenmianPath));
        uploadImage(2, new File(beimianPath));
        uploadImage(3, new File(shouchiPath));
        // Optional slots are uploaded only when an image was chosen, and verify checks a slot's
        // URL only when its local path is non-empty.
        if (!zigezheng1Path.isEmpty()) {
            uploadImage(4, new File(zigezheng1Path));
        }
        if (!zigezheng2Path.isEmpty()) {
            uploadImage(5, new File(zigezheng2Path));
        }
        if (!zigezheng3Path.isEmpty()) {
            uploadImage(6, new File(zigezheng3Path));
        }
        if (!xuelizhengPath.isEmpty()) {
            uploadImage(7, new File(xuelizhengPath));
        }
        if (!other1Path.isEmpty()) {
            uploadImage(8, new File(other1Path));
        }
        if (!other2Path.isEmpty()) {
            uploadImage(9, new File(other2Path));
        }


    }


    /**
     * Created while the activity is being constructed, so it is bound to that thread's Looper, and
     * verify runs there one message at a time.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What 1 is the only message uploadImage sends, one after each successful upload.
            if (msg.what == 1) {

                verify();


            }
        }
    };

    // Commits only once every selected image has an uploaded URL
    private void verify() {

        // The three ID card URLs must always be present, whatever the optional slots hold.
        if (zhenmianPathResult.isEmpty()) {

            return;
        }

        if (beimianPathResult.isEmpty()) {

            return;
        }

        if (shouchiPathResult.isEmpty()) {

            return;
        }


        // An optional slot blocks the commit only if it has an image but no URL yet; an unchosen
        // slot is skipped.
        if (!zigezheng1Path.isEmpty() && zigezheng1PathResult.isEmpty()) {
            return;
        }
        if (!zigezheng2Path.isEmpty() && zigezheng2PathResult.isEmpty()) {
            return;
        }
        if (!zigezheng3Path.isEmpty() && zigezheng3PathResult.isEmpty()) {
            return;
        }
        if (!xuelizhengPath.isEmpty() && xuelizhengPathResult.isEmpty()) {
            return;
        }

        if (!other1Path.isEmpty() && other1PathResult.isEmpty()) {
            return;
        }
        if (!other2Path.isEmpty() && other2PathResult.isEmpty()) {
            return;
        }

        commit();

    }

    /**
     * Builds the registration fields from the text views and the uploaded URLs, then posts them;
     * the parameters are added to the path by K12HttpUtil.urlDecorate, not put in the body.
     */
    private void commit() {
        String name = inputName.getText().toString();
        String cardNum = inputIdCard.getText().toString();
        String certificate = "";
        String edu = selectXueli.getText().toString();
        String timeStart = time.getText().toString();
        String timeEnd = endTime.getText().toString();
        String school = inputSchool.getText().toString();

        String tokenStr = MTool.formatStr("/app/teacher/registerAuth.json");

        // Joins the teacher certificate URLs from slots 4–6 with commas and skips empty ones; for
        // URLs "a", "" and "c" the result is "a,c".
        if (!zigezheng1PathResult.isEmpty()) {
            certificate = zigezheng1PathResult;
        }

        if (!zigezheng2PathResult.isEmpty()) {
            if (certificate.isEmpty()) {

                certificate = zigezheng2PathResult;
            } else {
                certificate = certificate + "," + zigezheng2PathResult;
            }

        }
        if (!zigezheng3PathResult.isEmpty()) {
            if (certificate.isEmpty()) {

                certificate = zigezheng3PathResult;
            } else {
                certificate = certificate + "," + zigezheng3PathResult;
            }

        }

        // These null checks never change the value, because toString() on the view text is not
        // null.
        String education = edu == null ? "" : edu;
        String college = school == null ? "" : school;

        String date = "";

        // The date range is sent only when both dates are set, joined by "至"; if either one is
        // empty, date is an empty string.
        if (!TextUtils.isEmpty(timeStart) && !TextUtils.isEmpty(timeEnd)) {
            date = timeStart + "至" + timeEnd;
        }
        String education_img = xuelizhengPathResult;

        String honor_img = "";


        // Honor images from slots 8 and 9 are joined the same way as the certificates.
        if (!other1PathResult.isEmpty()) {
            honor_img = other1PathResult;
        }

        if (!other2PathResult.isEmpty()) {
            if (honor_img.isEmpty()) {

                honor_img = other2PathResult;
            } else {
                honor_img = honor_img + "," + other2PathResult;
            }

        }


        // The three ID card URLs are always sent together, in the order front, back, handheld.
        String certificate_img = zhenmianPathResult + "," + beimianPathResult + "," + shouchiPathResult;

        Map<String, Object> map2 = new HashMap<>();

        // userId is the full user id, not just the part before "|" that uploadImage sends.
        if (sign == 1) {

            map2.put("userId", KApp.getUserInfo().getId());
        }
        map2.put("name", name);
        map2.put("cardNum", cardNum);
        map2.put("cardImg", certificate_img);
        map2.put("certificate", certificate);
        map2.put("education", education);
        map2.put("school", college);
        map2.put("educationImg", education_img);
        map2.put("honorImg", honor_img);
        map2.put("date", date);
        // With sign 2 the token from the intent is sent, which may be null; any other sign sends
        // the integer 1.
        if (sign == 2) {
            map2.put("token", token);
        } else {
            map2.put("token", 1);
        }

        // The map's fields go into the request path, and defaultParam supplies the body.
        tokenStr = K12HttpUtil.urlDecorate(tokenStr, map2);
        Post(getDialog(), tokenStr, SHttpUtil.defaultParam(), new SHttpUtil.IHttpCallBack() {
            @Override
            public void OnSuccess(String s, ODataPage pageBean, Object oBean) {


                // On success, opens the confirmation screen and closes this form, so it cannot be
                // submitted twice.
                startActivity(new Intent(TreacherAuthenticationActivity.this, TeacherSucceedActivity.class));
                finish();


            }

            // On failure, the activity also finishes after the toast, and the entered data and
            // picked images are lost.
            @Override
            public void OnFailure(String err) {

                Log.e("hm---msg", err);

                showToast("提交失败");
                finish();

            }
        });


    }

    @Override
    public int setViewRes() {
        return R.layout.activity_treacher_authentication;
    }


    /**
     * Index of the last education level picked, so the picker opens at the previous choice; it
     * starts at 0, the first entry.
     */
    private int statusIndex = 0;

    /**
     * Offers four levels from associate degree to doctorate, and the chosen text is what commit
     * later sends as education.
     */
    private void showStatusDialog() {

        List<String> statusList = new ArrayList<>();
        statusList.add("大专");
        statusList.add("本科");
        statusList.add("硕士");
        statusList.add("博士");
        // The callback gets an index into statusList and shows the matching label in selectXueli.
        PickerViewUtils.get().initOptionPicker(this, "", statusList, statusIndex, index -> {
            statusIndex = index;
            selectXueli.setText(statusList.get(index));
        });
    }

    private boolean bChanged = false;

    /**
     * The picker shows only year, month and day, as set by the flag array, and it opens at
     * startSelect, which is 0 until a date is picked.
     */
    private void showStartDialog() {
        PickerViewUtils.get().selectTime(this, startSelect, new boolean[]{true, true, true, false, false, false},
                btm -> {
                    bChanged = true;
                    String dateStr = TimeUtil.timeYMDFigure(btm);
                    time.setText(dateStr);
                    // Saving the pick lets both date pickers open at this date next time.
                    startSelect = btm;


                });
    }


    private long startSelect;
    private long endSelect;


    /**
     * The chosen end date is shown as text but not checked against the start date, and commit
     * joins the two strings as they are.
     */
    private void showEndDialog() {

        // Opens at startSelect, not endSelect, so the end picker starts at the chosen start date.
        PickerViewUtils.get().selectTime(this, startSelect, new boolean[]{true, true, true, false, false, false},
                btm -> {

                    String dateStr = TimeUtil.timeYMDFigure(btm);
                    endTime.setText(dateStr);
                    endSelect = btm;


                });
    }
}
