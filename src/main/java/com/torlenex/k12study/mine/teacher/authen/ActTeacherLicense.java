/*
 * Lets the user pick teaching-license images, upload them, and report the result to the server and
 * to the calling screen. init attaches an ImagesUtil to the placeholder image and the
 * RecyclerView. When the "paths" extra carries earlier results, init pre-fills the list by parsing
 * them with ActHonor.PathBean. On commit, ImagesUtil uploads the images first, and its success
 * callback sends the user id and the upload result under "certificate". That request's success
 * returns the paths with result code 1 and closes the screen.
 */
package com.torlenex.k12study.mine.teacher.authen;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.utils.ImagesUtil;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.models.OImageBase;
import com.dordafen.lib.utils.GsonUtil;
import com.dordafen.lib.utils.SHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class ActTeacherLicense extends ActBase {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Shown from commit until the upload fails or the server request answers.
     */
    private AlertDialog mAlertDialog;
    private ImagesUtil mImagesUtil;
    /**
     * Empty means no earlier upload, so the placeholder stays and listPath stays null.
     */
    private String mPaths = "";
    private ArrayList<OImageBase> mList = new ArrayList<>();

    @Override
    public int setViewRes() {
        return R.layout.act_teacher_license;
    }

    @Override
    public void initMain() {
        ButterKnife.bind(this);
        mAlertDialog = getDialog();
        // The dialog is created before init, and commit relies on it existing.
        init();
    }

    private void init() {
        mImagesUtil = new ImagesUtil(this, img, rv, 3);
        // A tap removes the entry at that position from listPath and re-renders the list from it.
        mImagesUtil.setOnClickCallBack(new ImagesUtil.OnClickCallBack() {
            @Override
            public void OnClick(int position) {
                Log.e("hm---daa","111");
                // listPath stays null unless existing paths were passed in, so on a first visit
                // there is no list to remove from.
                if (listPath == null) return;
                listPath.remove(position);
                mImagesUtil.setData(listPath);
            }
        });
        mPaths = getIntent().getStringExtra("paths");
        // Each comma-separated piece must be a JSON object with a url field. For example,
        // {"url":"x.png"},{"url":"y.png"} gives [x.png, y.png]. A url containing a comma would be
        // split apart.
        if (!mPaths.equals("")) {
            img.setVisibility(View.GONE);
            listPath=new ArrayList<>();
            String[] imgs = mPaths.split(",");
            for (String str:imgs) {
                ActHonor.PathBean bean= GsonUtil.getObj(str, ActHonor.PathBean.class);
                listPath.add(bean.getUrl());
            }
            mImagesUtil.setData(listPath);
        }
    }
    
    /**
     * Urls currently listed; null until earlier paths are parsed in init.
     */
    List<String> listPath;

    @OnClick({R.id.back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_commit:
                // With no image selected, commit only shows a prompt toast and sends nothing.
                if (mImagesUtil.getSize() > 0) {
                    mAlertDialog.show();
                    // Disabled while uploading so a second tap cannot start another upload.
                    btnCommit.setEnabled(false);
                    mImagesUtil.startUpload(new ImagesUtil.UploadCallBack() {
                        @Override
                        public void onSuccess(String paths) {
                            // Re-enabled once the images are uploaded, though the dialog stays
                            // until the server request below answers.
                            btnCommit.setEnabled(true);
                            final Map<String, Object> param = new HashMap<>();
                            param.put("userId", KApp.getUserInfo().getId());
                            param.put("certificate", paths);
                            String url = K12HttpUtil.urlDecorate("/app/certificateRz.json?",param);
                            Post(null,url, SHttpUtil.defaultParam(), new SHttpUtil.IHttpCallBack() {
                                @Override
                                public void OnSuccess(String act, ODataPage page, Object data) {
                                    mAlertDialog.dismiss();
                                    showToast("上传成功");
    
                                    Intent intent = new Intent();
                                    intent.putExtra("paths", paths);
                                    // Result code 1 is what ActTeacherAuthentication's license
                                    // branch matches, and "paths" becomes this screen's input the
                                    // next time it opens.
                                    setResult(1, intent);
                                    finish();
                                }

                                @Override
                                public void OnFailure(String act) {
                                    // On server failure the screen stays open with its images, so
                                    // commit can be retried.
                                    mAlertDialog.dismiss();
                                    LogUtil.e(act);
                                    showToast("上传失败");
                                }
                            });
                        }

                        @Override
                        public void onFailure() {
                            // Upload failed: no server request is sent and the screen stays open.
                            mAlertDialog.dismiss();
                            btnCommit.setEnabled(true);
                        }
                    });
                } else {
                    showToast("请选择图片");
                }
                break;
        }
    }
}
