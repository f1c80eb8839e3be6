/*
 * Keeps a list of picked image paths shown in a three-column grid and uploads them. Tapping the
 * add view or a grid item opens the photo gallery, and its result comes back through a consumer
 * registered under action 12345, which replaces the list and toggles the add view. startUpload
 * compresses every path on a background thread and collects the files. When the compression count
 * reaches the list size, upload Base64-encodes and posts each file. Shared counters and a string
 * builder gather the replies, and the callback gets the joined text once every post has succeeded.
 */
package com.torlenex.k12study.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.adapter.AdapterImgs;
import com.torlenex.k12study.beans.UploadImageBean;
import com.dordafen.lib.base.ActPhotoGallery;
import com.dordafen.lib.inter.CompressImgCallBack;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.models.RxImgPath;
import com.dordafen.lib.utils.MGlobal;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.utils.SHttpUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

public class ImagesUtil {
    private ImageView mImageView;
    private RecyclerView mRecyclerView;
    private AdapterImgs mAdapterImgs;
    private Context mContext;
    /**
     * The current selection, replaced by the gallery result and setData and shortened by the
     * delete callback.
     */
    private ArrayList<String> mImgPaths = new ArrayList<>();
    private int maxNum;
    OnClickCallBack clickCallBack;
    /**
     * Set while an upload run is active, and cleared on each failure path and after the last
     * success.
     */
    private boolean bUpload = false;
    private UploadCallBack callBack;
    /**
     * The number of images expected in a run, captured by startUpload before compression begins.
     */
    private int size;
    private volatile int uploadedCount = 0;
    /**
     * Compressed or skipped files, in the order their callbacks arrive.
     */
    private ArrayList<File> fileUploadImg = new ArrayList<>();
    int compressedCount = 0;
    /**
     * Collects each upload reply followed by a comma.
     */
    StringBuilder stringBuilder = new StringBuilder();

    public ImagesUtil(Context context, ImageView mImageView, RecyclerView mRecyclerView, int maxNum) {
        this.mContext = context;
        this.mImageView = mImageView;
        this.mRecyclerView = mRecyclerView;
        this.maxNum = maxNum;
        init();
    }

    private void init() {
        mImageView.setOnClickListener(v -> {
            chooseCardA();
        });
        mAdapterImgs = new AdapterImgs(mContext, position -> {
            //点击回调
            chooseCardA();
        });


        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setAdapter(mAdapterImgs);
        mAdapterImgs.setOnClickCallBack(new AdapterImgs.OnClickCallBack() {
            @Override
            public void OnClick(int position) {
                Log.e("hm---daa", "ASa" + position);

                //一次只删除一个
                mImgPaths.remove(position);
                mAdapterImgs.reset(mImgPaths);
                // Deleting the last image shows the add view again.
                if (mImgPaths.size() == 0) {
                    mImageView.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * 修改页面
     */
    public void setData(List<String> paths) {
        // A null argument leaves the list empty, but the adapter receives the caller's list rather
        // than mImgPaths.
        mImgPaths.clear();
        if (paths != null) {
            mImgPaths.addAll(paths);
        }
        if (mAdapterImgs != null) {
            mAdapterImgs.reset(paths);
        }
    }

    public void setOnClickCallBack(OnClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    private void chooseCardA() {
        // Runs when the gallery reports its selection: it closes the gallery activity. A non-empty
        // pick replaces the paths and hides the add view; an empty one clears them and shows it.
        // The consumer then removes itself from action 12345.
        Consumer consumer = o -> {
            RxImgPath path = ((RxImgPath) o);
            path.mActivity.finish();
            if (path.pathList.size() > 0) {
                mImgPaths.clear();
                mImgPaths.addAll(path.pathList);
                mAdapterImgs.reset(mImgPaths);

                mImageView.setVisibility(View.GONE);


            } else {
                //设置为空
                mImgPaths.clear();
                mAdapterImgs.reset(mImgPaths);
                mImageView.setVisibility(View.VISIBLE);

            }
            MGlobal.get().delAction(12345);
        };
        MGlobal.get().addAction(12345, consumer);
        Intent intent = new Intent(mContext, ActPhotoGallery.class);
        // The gallery receives the limit and the current selection as extras.
        intent.putExtra("option2", maxNum);
        intent.putExtra("option1", mImgPaths);
        mContext.startActivity(intent);
    }

    /**
     * 压缩图片
     */
    private void compressImage() {
        for (String imgPath : mImgPaths) {
            // Each path is compressed with a 2048 limit and a UUID-based file name. Success and
            // skip both count toward size, so with three images upload starts on the third
            // callback and the counter returns to 0.
            MTool.compressImage(mContext, imgPath, 2048, fileKey -> MTool.getUuidFileName(), new CompressImgCallBack() {
                @Override
                public void onSuccess(File file) {
                    compressedCount++;
                    fileUploadImg.add(file);
                    LogUtil.e("压缩成功：" + MTool.getFileLength(file));

                    if (compressedCount == size) {
                        upload();
                        compressedCount = 0;
                    }

                }

                @Override
                public void onSkip(String path, File file) {

                    compressedCount++;
                    fileUploadImg.add(file);
                    LogUtil.e("跳过压缩：" + MTool.getFileLength(file));
                    if (compressedCount == size) {
                        upload();
                        compressedCount = 0;
                    }

                }

                @Override
                public void onFail(String key, String message) {
                    // A failed compression reports failure to the caller.
                    callBack.onFailure();
                }
            });
        }
    }

    /**
     * The callback, size, counter and file list are reset before compression, so each run uses the
     * current list; compression runs on a new thread.
     */
    public void startUpload(UploadCallBack callback) {
        callBack = callback;
        size = mImgPaths.size();
        compressedCount = 0;
        fileUploadImg.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {

                compressImage();
            }
        }).start();
    }

    private void upload() {
        // A second call returns at once while a run is active.
        if (!bUpload) {
            bUpload = true;
        } else {
            return;
        }


        // Indexes 0 to size-1 of fileUploadImg, which holds size entries when called from
        // compression.
        for (int i = 0; i < size; i++) {

            Bitmap bitmap = BitmapFactory.decodeFile(fileUploadImg.get(i).getAbsolutePath());
            String img64;
            // A decode or encoding exception, or a null result, clears the flag, reports failure
            // and stops the loop; posts already sent are not cancelled.
            try {
                img64 = MTool.BitmapToStrByBase64(bitmap);
            } catch (Exception e) {
                bUpload = false;
                callBack.onFailure();
                return;
            }
            if (img64 == null) {
                LogUtil.e("获取64出错");
                bUpload = false;
                callBack.onFailure();
                return;
            }
            // Each image goes as a multipart body field named imageBase64 to the image-upload
            // endpoint.
            RequestParams ZParam = new RequestParams();

            ZParam.setMultipart(true);
            ZParam.setHeader("Content-Type", "application/x-www-form-urlencoded");
            ZParam.addBodyParameter("imageBase64", img64);
            K12HttpUtil.Post(null, K12HttpUtil.API.IMAGE_UPLOAD, ZParam, UploadImageBean.class, new SHttpUtil.IHttpCallBack<UploadImageBean>() {

                @Override
                public void OnSuccess(String TAG, ODataPage pager, UploadImageBean data) {


                    // When the count reaches size, the joined text ("a,b," for two replies) goes
                    // to onSuccess, and the counter, flag and builder reset for the next run.
                    uploadedCount++;
                    stringBuilder.append(data).append(",");
                    if (uploadedCount == size) {
                        LogUtil.e("ok------------:" + stringBuilder.toString());
                        callBack.onSuccess(stringBuilder.toString());
                        uploadedCount = 0;
                        bUpload = false;
                        stringBuilder.setLength(0);
                    }


                }

                @Override
                public void OnFailure(String error) {
                    // Any single failed post reports failure and resets the counter, flag and
                    // builder.
                    LogUtil.e(error);
                    callBack.onFailure();
                    uploadedCount = 0;
                    bUpload = false;
                    stringBuilder.setLength(0);
                }
            });

        }
    }

    public int getSize() {
        // The count comes from the adapter, not from mImgPaths.
        return mAdapterImgs.getListCount();
    }


    //回调接口
    public interface OnClickCallBack {
        public void OnClick(int position);
    }

    public interface UploadCallBack {
        /**
         * Receives every reply's text, each followed by a comma.
         */
        void onSuccess(String data);

        void onFailure();
    }
}
