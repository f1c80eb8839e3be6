/*
 * Static helpers for the app's screens: a phone check and paging over in-memory lists, dialogs,
 * file sizes and Base64, JPEG compression of picture files, and window flags for the status and
 * navigation bars. Nothing switches threads, so each callback of compressImage runs on the thread
 * that called it.
 */
package com.dordafen.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dordafen.lib.SLib;
import com.dordafen.lib.inter.CompressImgCallBack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class MTool {

    /** How many items one page of getBeansListByPage holds. */
    private static final int PAGE_SIZE = 4;

    /** Names the compressed copy of an image, given the original's path. */
    public interface FileNameCreator {
        String create(String originalPath);
    }

    public static void Toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static String formatStr(String format, Object... args) {
        return String.format(format, args);
    }

    public static boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** An 11-digit mainland mobile number; anything else is refused with a toast. */
    public static boolean checkPhone(String phone) {
        // The pattern needs a leading 1 and exactly ten more digits, so 12345678901 passes, while
        // a ten-digit number or one with spaces or a prefix fails.
        if (phone != null && phone.matches("^1\\d{10}$")) {
            return true;
        }
        // The toast is skipped when SLib has no context yet, but false is still returned. An empty
        // or null number gets a different message from a malformed one.
        if (SLib.getContext() != null) {
            Toast(SLib.getContext(), TextUtils.isEmpty(phone) ? "请输入手机号" : "请输入正确的手机号");
        }
        return false;
    }

    /**
     * Ceiling division: 10 items at 4 a page gives (10 + 3) / 4 = 3 pages, and 0 items gives 0.
     * pageSize must be positive, since 0 throws ArithmeticException.
     */
    public static int getTotalPageWithTotalCount(int totalCount, int pageSize) {
        return (totalCount + pageSize - 1) / pageSize;
    }

    /** Page {@code page} (from 1) of the list, four items a page. */
    public static <T> ArrayList<T> getBeansListByPage(int page, List<T> list) {
        ArrayList<T> out = new ArrayList<>();
        // Page 3 of a 10-item list starts at index 8 and stops before min(10, 12), giving items 8
        // and 9. A page past the end, or a page of 0 or below, yields an empty list.
        int from = (page - 1) * PAGE_SIZE;
        for (int i = Math.max(0, from); i < Math.min(list.size(), from + PAGE_SIZE); i++) {
            out.add(list.get(i));
        }
        return out;
    }

    /** A loading dialog (not shown yet). */
    public static AlertDialog createDialog(Context context) {
        return createDialog(context, "加载中...");
    }

    public static AlertDialog createDialog(Context context, String msg) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(msg).create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static Uri getUri(Context context, File file) {
        return Uri.fromFile(file);
    }

    public static String getUuidFileName() {
        return UUID.randomUUID().toString().replace("-", "") + ".jpg";
    }

    /** The file's size as text, e.g. 512.0KB. */
    public static String getFileLength(File file) {
        if (file == null || !file.exists()) {
            return "0B";
        }
        long len = file.length();
        if (len < 1024) {
            return len + "B";
        } else if (len < 1024 * 1024) {
            // From 1024 up to 1048575 bytes the size is shown in KB with one decimal, e.g. 1536
            // bytes gives 1.5KB. Locale.CHINA keeps the decimal mark a dot.
            return String.format(Locale.CHINA, "%.1fKB", len / 1024f);
        }
        return String.format(Locale.CHINA, "%.1fMB", len / 1024f / 1024f);
    }

    /** The file's bytes in Base64 (no line breaks), or null when it can't be read. */
    public static String fileToBase64(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // The loop ends when read returns -1. A null or missing file makes the constructor
            // throw, and the catch turns that into null, as it does for a read error.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static String BitmapToStrByBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static void compressImage(Context context, String filePath, int maxKB, FileNameCreator nameCreator,
                                     CompressImgCallBack callBack) {
        compressImage(context, new File(filePath), maxKB, nameCreator, callBack);
    }

    /**
     * Re-encodes the image as JPEG, lowering the quality until it fits in maxKB, into the temp picture
     * folder under the name nameCreator gives. An image already within maxKB is handed back as it is
     * (onSkip).
     */
    public static void compressImage(Context context, File file, int maxKB, FileNameCreator nameCreator,
                                     CompressImgCallBack callBack) {
        String path = file == null ? null : file.getAbsolutePath();
        if (file == null || !file.exists()) {
            callBack.onFail(path, "文件不存在");
            return;
        }
        // maxKB is widened to long before multiplying, so the byte limit can't overflow int. maxKB
        // 200 gives 204800 bytes, and a file of exactly that size is skipped.
        long limit = maxKB * 1024L;
        if (file.length() <= limit) {
            callBack.onSkip("无需压缩", file);
            return;
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                callBack.onFail(path, "无法读取图片");
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            // Quality falls by 10 from 90 and stops at 10, so at most nine encodings run, and the
            // written file can still be over the limit. For example, a 350KB result at 90 is
            // retried at 80, 70 and so on until one fits.
            while (out.size() > limit && quality > 10) {
                quality -= 10;
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            // The original is left as it is. An existing file with the created name in that folder
            // is overwritten.
            File target = new File(FilePath.getTempPicturePath(), nameCreator.create(path));
            try (OutputStream os = new FileOutputStream(target)) {
                out.writeTo(os);
            }
            callBack.onSuccess(target);
        } catch (IOException | RuntimeException e) {
            // A failed write, or a runtime error from decoding or from the name creator, ends in
            // onFail with the exception message, or the text null when there is none.
            callBack.onFail(path, String.valueOf(e.getMessage()));
        }
    }

    /** Opens this app's page in the system settings, where the user can grant permissions. */
    public static void jumpPermissionPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // A non-Activity context, such as the application, can only start an activity in a new
        // task, so the flag is added just then.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Draws the content under a transparent status bar. */
    public static void setStatusBarFullTransparent(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        View decor = window.getDecorView();
        // The flags are ORed onto the current ones, so earlier flags survive. Together they let
        // the layout extend under the status bar while its insets stay fixed.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Dark status bar text and icons when dark is true, light ones otherwise. */
    public static void setStatusBarTextColor(Window window, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                // The light-status-bar flag is what gives dark icons, so dark sets it and light
                // clears it. Before Marshmallow nothing changes.
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    public static void hideNavigarionBar(Window window) {
        View decor = window.getDecorView();
        // With immersive sticky, a swipe brings the navigation bar back only briefly, after which
        // it hides again by itself.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
