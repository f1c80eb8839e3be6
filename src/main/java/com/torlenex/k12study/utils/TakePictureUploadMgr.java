/*
 * Runs one photo-upload flow through a shared singleton: init stores the context and builds the
 * progress dialog, checkCameraPermission gates camera use behind camera and storage permissions,
 * and createCameraFile and createEditFile prepare the capture and edited-image files. startUpload
 * shows the dialog, compresses editFile, Base64-encodes the result in uploadImage and posts it in
 * doUpload. Each callback of those steps dismisses the dialog and shows a toast. The steps share
 * state through the instance fields, so init must run first and createEditFile must run before
 * startUpload. release cancels any pending request, deletes the capture file and drops the
 * singleton.
 */
package com.torlenex.k12study.utils;

import android.Manifest;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.UploadImgBackBean;
import com.torlenex.k12study.interfaces.CommonEmptyCallBack;
import com.dordafen.lib.inter.CompressImgCallBack;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.DialogFactory;
import com.dordafen.lib.utils.FilePath;
import com.dordafen.lib.utils.FileUtil;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.utils.SHttpUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

/**
 * 选择照片上传 管理类
 */

public class TakePictureUploadMgr {
    /**
     * Cleared by release, so the next getInstance call builds a fresh manager with no files,
     * request or dialog, and init has to be called on it again.
     */
    private static TakePictureUploadMgr instance;
    private RxPermissions rxPermissions;
    public static final int REQUEST_TAKE_PHONE = 12345;
    /**
     * Built in init; startUpload shows it, and every failure or response path below dismisses it.
     */
    private AlertDialog mDialog;
    private Context mContext;
    /**
     * Output of compression, or the file handed back when compression is skipped; uploadImage
     * reads it.
     */
    private File fileUploadImg;
    /**
     * Set by createCameraFile; takePictureCancel and release delete it.
     */
    private File cameraFile;
    /**
     * Input to compression in startUpload; stays null until createEditFile runs.
     */
    private File editFile;
    /**
     * Handle of the in-flight upload, kept so release can cancel it.
     */
    private Callback.Cancelable reqUpload;

    /**
     * Must run before the other calls: checkCameraPermission, startUpload and the callbacks all
     * read mContext and mDialog.
     */
    public void init(Context context) {
        this.mContext = context;
        mDialog = MTool.createDialog(context);
    }

    public synchronized static TakePictureUploadMgr getInstance() {
        if (instance == null) {
            instance = new TakePictureUploadMgr();
        }
        return instance;
    }

    /**
     * 检查拍照权限
     */
    public void checkCameraPermission(final CommonEmptyCallBack callBack) {
        // The wrapper is built once per instance and stays bound to the context held at its first
        // use; mContext must be an AppCompatActivity or the cast fails.
        if (null == rxPermissions) {
            rxPermissions = new RxPermissions((AppCompatActivity) mContext);
        }
        rxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // The action runs only when all three permissions are granted; otherwise a
                    // dialog offers to open the app's permission page through
                    // MTool.jumpPermissionPage.
                    if (granted) {
                        callBack.call();
                    } else {
                        AlertDialog dialog = DialogFactory.NewDialog(mContext, R.string.permission_camera, "去开启",
                                (dialog12, which) -> {
                                    dialog12.dismiss();
                                    MTool.jumpPermissionPage(mContext);
                                }, "取消", (dialog1, which) -> {
                                    dialog1.dismiss();
                                });
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                });
    }


    public void startUpload() {
        // Shown before compression starts; each callback below ends by dismissing it, either
        // directly or through uploadImage and doUpload.
        instance.mDialog.show();

        // editFile is compressed with 3 * 1024 = 3072 as the size argument, and each output gets a
        // fresh name from MTool.getUuidFileName, ignoring the name passed in.
        MTool.compressImage(mContext, editFile, 3 * 1024, name -> MTool.getUuidFileName(), new CompressImgCallBack() {

            @Override
            public void onSuccess(File file) {
                fileUploadImg = file;
                LogUtil.e("压缩成功：" + MTool.getFileLength(fileUploadImg));

                uploadImage();
            }

            @Override
            public void onSkip(String oldPath, File file) {
                fileUploadImg = file;
                LogUtil.e("跳过压缩：" + MTool.getFileLength(fileUploadImg));
                uploadImage();
            }

            @Override
            public void onFail(String oldPath, String reason) {
                mDialog.dismiss();
                MTool.Toast(mContext, "图片处理失败");
            }
        });
    }

    private void uploadImage() {
        String srImgBase64 = MTool.fileToBase64(fileUploadImg);
        // A null Base64 string ends the flow here with the same dismiss-and-toast as a compression
        // failure.
        if (srImgBase64 == null) {
            LogUtil.e("获取64出错");
            mDialog.dismiss();
            MTool.Toast(mContext, "图片处理失败");
            return;
        }
        doUpload(srImgBase64);
    }

    private void doUpload(String base64) {
        RequestParams params = new RequestParams();
        params.setMultipart(true);
        params.setHeader("Content-Type", "application/x-www-form-urlencoded");
        // The image travels as a Base64 text field named imageBase64 rather than as a file part.
        params.addBodyParameter("imageBase64", base64);
        // The returned Cancelable is stored so release can abort this request.
        reqUpload = K12HttpUtil.Request(null, "/app/updateQuestionPhoto.json", HttpMethod.POST, params, UploadImgBackBean.class, new SHttpUtil.IHttpCallBack<UploadImgBackBean>() {
            @Override
            public void OnSuccess(String message, ODataPage page, UploadImgBackBean data) {
                // Only the version field of the response is logged; the response object itself is
                // not kept.
                LogUtil.e(data.getVersion());
                mDialog.dismiss();
                MTool.Toast(mContext, "成功");
            }

            @Override
            public void OnFailure(String message) {
                mDialog.dismiss();
                MTool.Toast(mContext, "失败");
            }
        });
    }

    /**
     * 生成编辑后图片的文件
     */
    public void createEditFile() {
        // Each call replaces editFile with a new random-UUID .jpg path in the temp picture folder;
        // constructing the File does not create it on disk.
        editFile = new File(FilePath.getTempPicturePath(), UUID.randomUUID().toString() + ".jpg");
        LogUtil.e("edit file path:" + editFile.getAbsolutePath());
    }

    /**
     * Called when capture is abandoned, so the unused capture file is removed.
     */
    public void takePictureCancel() {
        deleteCameraFile();
    }

    private void deleteCameraFile() {
        if (cameraFile != null && cameraFile.exists()) {
            LogUtil.e("删除cache文件");
            cameraFile.delete();
        }
    }


    private void cancelRequest() {
        // A null handle or one already cancelled is skipped, so release does nothing here when no
        // upload ran.
        if (reqUpload != null && !reqUpload.isCancelled()) {
            reqUpload.cancel();
        }
    }

    public void release() {
        // Exceptions during cleanup are printed instead of being passed to the caller.
        try {
            cancelRequest();
            deleteCameraFile();
            mContext = null;
            // After this, getInstance returns a new manager, which needs init again.
            instance = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public File getCameraFile() {
        return cameraFile;
    }

    public File getEditFile() {
        return editFile;
    }

    /**
     * If setUpPhotoFile throws, cameraFile keeps its old value.
     */
    public void createCameraFile() {
        try {
            cameraFile = FileUtil.setUpPhotoFile();
            LogUtil.e("cameraFile path=" + cameraFile.getAbsolutePath() + ",exist=" + cameraFile.exists());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
