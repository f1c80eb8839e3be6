/*
 * 测试页面: one button opens ActAppsManage, one runs a camera capture and image edit flow, and one
 * shows a bottom popup. The camera flow runs checkCameraPermission, then turnCamera, which writes
 * the photo to cameraFile under REQUEST_TAKE_PHONE. onActivityResult then opens IMGEditActivity to
 * write editFile, and a later result with code 666 shows editFile in the image view. If permission
 * is denied the user can go to settings, and goPermissionSet makes onResume check again. A
 * separate main round-trips a JSON literal through fastjson.
 */
package com.torlenex.k12study;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.torlenex.k12study.dialogs.CustomPopWindow;
import com.torlenex.k12study.dialogs.DialogVerifyCode;
import com.torlenex.k12study.home.apps.ActAppsManage;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.utils.DialogFactory;
import com.dordafen.lib.utils.FilePath;
import com.dordafen.lib.utils.FileUtil;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.widget.AdIndicatorView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import me.kareluo.imaging.IMGEditActivity;

import org.xutils.common.util.LogUtil;

public class ActTest extends ActBase {
    /**
     * Request code matched in onActivityResult to recognise the camera result.
     */
    private static final int REQUEST_TAKE_PHONE = 12345;
    DialogVerifyCode dialogVerifyCode;

    @Override
    public int setViewRes() {
        return R.layout.act_test_2;
    }

    /**
     * Runs on a plain JVM: parses the literal, writes it back to a string, parses that into a
     * HashMap and prints lines such as "A.10元". The print order follows the HashMap, not the
     * literal.
     */
    public static void main(String[] args){
        try {
            JSONObject k = JSONObject.parseObject("{\"A\":\"10元\",\"B\":\"14元\",\"C\":\"18元\"}");

            String s = k.toJSONString();

            // The anonymous TypeReference subclass keeps the generic type, so values come back
            // typed as String.
            HashMap< String, String> re = JSONObject.parseObject(s, new TypeReference<HashMap<String, String>>() {});

            for (String q : re.keySet()) {
                System.out.println(q + "." + re.get(q));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initMain() {
        // Fills mAdIndicatorView; the buttons are looked up directly instead.
        ButterKnife.bind(this);

        findViewById(R.id.btn2).setOnClickListener(view ->
        {
            GO(ActAppsManage.class);
        });

        /*调用相机*/
        findViewById(R.id.btn3).setOnClickListener(view ->
        {
            checkCameraPermission();
        });

        /*测试弹窗*/
        findViewById(R.id.btn4).setOnClickListener(view ->
        {
           initPopWindow();
        });
    }
    /**
     * Created on the first check and reused when onResume checks again.
     */
    private RxPermissions rxPermissions;
    private void checkCameraPermission(){
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(ActTest.this);
        }
        // RxPermissions emits one boolean, which is true only when all three permissions are
        // granted.
        rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted){
                turnCamera();
            }else {
                // "去开启" sets goPermissionSet and opens the permission page; "取消" closes this
                // activity.
                AlertDialog mAlertDialog = DialogFactory.NewDialog(_this, R.string.permission_camera, "去开启", (dialog, which) -> {
                    dialog.dismiss();
                    goPermissionSet = true;
                    MTool.jumpPermissionPage(_this);
                }, "取消", (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                });
                // Touching outside does not close the dialog, so the user must pick one of the two
                // buttons.
                mAlertDialog.setCanceledOnTouchOutside(false);
                mAlertDialog.show();
            }
        });
    }

    private boolean goPermissionSet;
    private File cameraFile;
    private void turnCamera() {
        try {
            // Kept in a field so onActivityResult can hand the photo to the editor, or delete it
            // on cancel.
            cameraFile = FileUtil.setUpPhotoFile();
            LogUtil.e("cameraFile path="+cameraFile.getAbsolutePath()+",exist="+cameraFile.exists());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the full image to this file's uri instead of
            // returning a thumbnail.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, MTool.getUri(_this, cameraFile));
            startActivityForResult(intent, REQUEST_TAKE_PHONE);
        }catch (IOException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            showToast("相机设备异常");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first, so returning from settings triggers exactly one recheck.
        if (goPermissionSet){
            goPermissionSet = false;
            checkCameraPermission();
        }
    }

    /**
     * Set when the editor is launched and read when the result for code 666 arrives.
     */
    private File editFile;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            if (REQUEST_TAKE_PHONE == requestCode){
                if (cameraFile==null){
                    LogUtil.e("cameraFile is null");
                    return;
                }
                // A random UUID name gives each edit its own file in the temp picture directory.
                editFile = new File(FilePath.getTempPicturePath(),UUID.randomUUID().toString() + ".jpg");
                LogUtil.e("edit file path:"+editFile.getAbsolutePath());
                IMGEditActivity.open(_this,Uri.fromFile(cameraFile),editFile.getAbsolutePath());
            }else if (requestCode == 666){
                ImageView viewById = ((ImageView) findViewById(R.id.image));
                viewById.setImageURI(Uri.fromFile(editFile));
            }
        }else {
            //取消
            if (REQUEST_TAKE_PHONE == requestCode){
                LogUtil.e("相机拍照取消");
                if (cameraFile!=null && cameraFile.exists()){
                    LogUtil.e("删除cache文件");
                    cameraFile.delete();
                }
            }
        }
    }

    private void initPopWindow() {
        // Inflated without a parent; the popup builder supplies its size.
        View contentview = LayoutInflater.from(this).inflate(R.layout.pop_test, null);

        CustomPopWindow mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setView(contentview)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.8f)
                .create();
        // Full width, wrap-content height, anchored to the bottom with zero offsets.
        mPopWindow.showAtLocation(contentview, Gravity.BOTTOM, 0, 0);
    }

    @BindView(R.id.indicator)
    AdIndicatorView mAdIndicatorView;
}
