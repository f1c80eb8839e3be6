/*
 * Holds the real-name form. initMain finds the views, builds an ImagesUtil over the image view and
 * list used for the card photos, and refills the two text fields from an earlier AuthBean if one
 * was passed in. commit validates the name, the ID number and the photo count in that order, then
 * uploads the photos. Only in the upload's success callback does it post the record with the
 * returned paths. The progress dialog stays up across both steps, and every outcome shown
 * dismisses it.
 */
package com.torlenex.k12study.mine.teacher.authen;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.mine.teacher.authen.bean.AuthBean;
import com.torlenex.k12study.utils.ImagesUtil;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证: real name, ID card number and the two photos of the card, sent to /app/cardRz.json. It returns
 * what it sent (extra "authInfo") with result code 3, and takes it back in the same extra.
 */
public class ActAuto extends ActBase {

    private EditText etName;
    private EditText etIdCard;
    private Button btnCommit;
    private ImagesUtil mImagesUtil;
    private AlertDialog mAlertDialog;

    @Override
    public int setViewRes() {
        return R.layout.act_auto;
    }

    @Override
    public void initMain() {
        etName = findViewById(R.id.et_name);
        etIdCard = findViewById(R.id.et_id_card);
        btnCommit = findViewById(R.id.btn_commit);
        mAlertDialog = getDialog();
        mImagesUtil = new ImagesUtil(this, (ImageView) findViewById(R.id.img), (RecyclerView) findViewById(R.id.rv), 2);
        // The extra is absent on a first visit, and then the fields stay empty. Only the name and
        // ID number are refilled here, not the photos.
        AuthBean authBean = (AuthBean) getIntent().getSerializableExtra("authInfo");
        if (authBean != null) {
            etName.setText(authBean.getName());
            etIdCard.setText(authBean.getIdCard());
        }
        findViewById(R.id.back).setOnClickListener(v -> finish());
        btnCommit.setOnClickListener(v -> commit());
    }

    private void commit() {
        String name = etName.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        // The checks run in field order and stop at the first failure, so only one toast shows.
        // The values are trimmed, so a name made only of spaces counts as empty.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            showToast("请输入身份证号");
            return;
        }
        // Any non-zero number of picked photos passes this check.
        if (mImagesUtil.getSize() == 0) {
            showToast("请上传身份证照片");
            return;
        }
        // The dialog goes up and the button is disabled before the upload starts, so a second tap
        // cannot start a parallel upload.
        mAlertDialog.show();
        btnCommit.setEnabled(false);
        mImagesUtil.startUpload(new ImagesUtil.UploadCallBack() {
            @Override
            public void onSuccess(String paths) {
                btnCommit.setEnabled(true);
                Map<String, Object> param = new HashMap<>();
                param.put("userId", KApp.getUserInfo().getId());
                param.put("name", name);
                param.put("idCard", idCard);
                // paths is the string ImagesUtil returns for the uploaded photos. It is sent
                // unchanged and also stored in the AuthBean handed back on success.
                param.put("card", paths);
                // The form values go through urlDecorate together with the endpoint, not into the
                // default parameter map passed beside it.
                Post(null, K12HttpUtil.urlDecorate(K12HttpUtil.API.CARD_RZ, param), SHttpUtil.defaultParam(),
                        new SHttpUtil.IHttpCallBack() {
                            @Override
                            public void OnSuccess(String msg, ODataPage page, Object data) {
                                mAlertDialog.dismiss();
                                showToast("上传成功");
                                Intent intent = new Intent();
                                intent.putExtra("authInfo", new AuthBean(name, idCard, paths));
                                setResult(3, intent);
                                finish();
                            }

                            @Override
                            public void OnFailure(String msg) {
                                mAlertDialog.dismiss();
                                showToast("上传失败");
                            }
                        });
            }

            @Override
            public void onFailure() {
                mAlertDialog.dismiss();
                btnCommit.setEnabled(true);
            }
        });
    }
}
