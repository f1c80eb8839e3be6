/*
 * Lets the user pick honor-certificate images, upload them, and report the result to both the
 * server and the calling screen. initMain attaches an ImagesUtil to the placeholder image and the
 * RecyclerView. When the caller passes earlier upload results in the "paths" extra, initMain also
 * pre-fills the list from them. On commit, ImagesUtil uploads the images first, and only its
 * success callback sends the server request carrying the user id and the upload result. Only that
 * request's success returns the paths with result code 0 and closes the screen.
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
import com.dordafen.lib.utils.GsonUtil;
import com.dordafen.lib.utils.SHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class ActHonor extends ActBase {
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
     * Progress dialog shown from commit until either the image upload fails or the server request
     * answers.
     */
    private AlertDialog mAlertDialog;
    private ImagesUtil mImagesUtil;
    /**
     * Raw "paths" extra as received; an empty string means nothing was uploaded before, so the
     * placeholder image stays visible.
     */
    private String mPaths = "";

    @Override
    public int setViewRes() {
        return R.layout.act_honor;
    }

    @Override
    public void initMain() {
        ButterKnife.bind(this);
        // The dialog must exist before any click reaches onViewClicked, which shows it.
        mAlertDialog = getDialog();
        mImagesUtil = new ImagesUtil(this, img, rv, 9);
        // A tap removes that entry from listPath and re-renders the list from it, so listPath has
        // to stay in step with what ImagesUtil shows.
        mImagesUtil.setOnClickCallBack(new ImagesUtil.OnClickCallBack() {
            @Override
            public void OnClick(int position) {
                // listPath is only assigned when the incoming "paths" extra is non-empty, so on a
                // first visit there is no list to remove from.
                if (listPath == null) return;
                listPath.remove(position);
                mImagesUtil.setData(listPath);
            }
        });
        mPaths = getIntent().getStringExtra("paths");
        // Each comma-separated piece is parsed on its own as JSON with a url field. For example,
        // {"url":"a.jpg"},{"url":"b.jpg"} splits into two pieces and gives the list [a.jpg,
        // b.jpg]. A url that itself contains a comma would be split apart.
        if (!mPaths.equals("")) {
            // The placeholder is hidden once existing images are listed.
            img.setVisibility(View.GONE);
            listPath=new ArrayList<>();
            String[] imgs = mPaths.split(",");
            for (String str:imgs) {
                PathBean bean= GsonUtil.getObj(str, PathBean.class);
                listPath.add(bean.getUrl());
            }
            mImagesUtil.setData(listPath);
        }
    }
    
    /**
     * Image urls currently listed; null until existing paths are loaded in initMain.
     */
    List<String> listPath;

    @OnClick({R.id.back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_commit:
                // getSize counts the images ImagesUtil holds, so committing with none selected
                // only shows a prompt toast and sends nothing.
                if (mImagesUtil.getSize() > 0) {
                    mAlertDialog.show();
                    // Disabled so a second tap cannot start another upload while this one runs.
                    btnCommit.setEnabled(false);
                    mImagesUtil.startUpload(new ImagesUtil.UploadCallBack() {
                        @Override
                        public void onSuccess(String paths) {
                            // The button comes back as soon as the images are uploaded, while the
                            // dialog stays up until the server request below answers.
                            btnCommit.setEnabled(true);
                            final Map<String, Object> param = new HashMap<>();
                            param.put("userId", KApp.getUserInfo().getId());
                            // The upload result goes to the server under "other" and, unchanged,
                            // back to the caller.
                            param.put("other", paths);
                            String url = K12HttpUtil.urlDecorate("/app/otherRz.json?",param);
                            Post(null,url, SHttpUtil.defaultParam(), new SHttpUtil.IHttpCallBack() {
                                @Override
                                public void OnSuccess(String act, ODataPage page, Object data) {
                                    mAlertDialog.dismiss();
                                    showToast("上传成功");

                                    Intent intent = new Intent();
                                    intent.putExtra("paths", paths);
                                    Log.e("logger",paths);
                                    // Result code 0 is what ActTeacherAuthentication's honor
                                    // branch matches, and this "paths" extra becomes this screen's
                                    // input the next time it opens.
                                    setResult(0, intent);
                                    finish();
                                }

                                @Override
                                public void OnFailure(String act) {
                                    // On server failure the screen stays open with its images, so
                                    // commit can be tried again.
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
    
    /**
     * Shape of one parsed entry; ActTeacherLicense reuses it to read its own paths.
     */
    class PathBean{
        String url;
        
        public void setUrl(String url) {
            this.url = url;
        }
        
        public String getUrl() {
            return url;
        }
    }
    
}
