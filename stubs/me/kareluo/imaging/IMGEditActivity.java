/*
 * Stands in for IMGEditActivity of the image editor (me.kareluo.imaging), which no registry here serves. A plain
 * editor stand-in: it shows no editor, copies the picture at IMAGE_URI unedited to IMAGE_SAVE_PATH and finishes
 * with RESULT_OK (RESULT_CANCELED when the copy fails). open(...) starts it for request 666, the result the
 * callers wait for.
 */
package me.kareluo.imaging;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IMGEditActivity extends Activity {

    public static final String EXTRA_IMAGE_URI = "IMAGE_URI";
    public static final String EXTRA_IMAGE_SAVE_PATH = "IMAGE_SAVE_PATH";
    private static final int REQUEST_EDIT = 666;

    public static void open(Activity activity, Uri uri, String savePath) {
        Intent intent = new Intent(activity, IMGEditActivity.class);
        intent.putExtra(EXTRA_IMAGE_URI, uri);
        intent.putExtra(EXTRA_IMAGE_SAVE_PATH, savePath);
        activity.startActivityForResult(intent, REQUEST_EDIT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getParcelableExtra(EXTRA_IMAGE_URI);
        String savePath = getIntent().getStringExtra(EXTRA_IMAGE_SAVE_PATH);
        setResult(uri != null && savePath != null && copy(uri, new File(savePath)) ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    private boolean copy(Uri uri, File target) {
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return false;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException | SecurityException e) {
            return false;
        }
    }
}
