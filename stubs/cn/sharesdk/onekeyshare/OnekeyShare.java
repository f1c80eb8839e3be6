/*
 * Stands in for OnekeyShare (cn.sharesdk.onekeyshare), ShareSDK's share panel, which no registry here serves. A
 * plain share stand-in: show(...) shares nothing and says so in a toast, as the panel tells its share results.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class OnekeyShare {

    private String platform;
    private String title;
    private String titleUrl;
    private String text;
    private String url;
    private String imageUrl;
    private Bitmap imageData;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void show(Context context) {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(context, "分享未完成", Toast.LENGTH_SHORT).show());
    }
}
