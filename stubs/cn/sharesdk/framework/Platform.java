/*
 * Stands in for Platform of ShareSDK (cn.sharesdk.framework), which no registry here serves. A plain sign-in and
 * share stand-in: no WeChat or QQ client is reached. showUser(...) never authorizes, so the listener's onCancel
 * runs (the app's "not authorized" path); share(...) does not happen, so the listener's onError runs. Both are
 * reported on the main thread, as the SDK reports them.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** No account is ever stored, so there is nothing to remove. */
    public void removeAccount(boolean removeCookie) {
    }

    /**
     * The flag is ignored here; no client or web sign-in is reached either way.
     */
    public void SSOSetting(boolean disableSSO) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Asks for the user's info, which needs an authorization that never comes: reports onCancel. */
    public void showUser(String account) {
        post(() -> {
            if (listener != null) {
                listener.onCancel(this, ACTION_USER_INFOR);
            }
        });
    }

    /** The share does not happen: reports onError. */
    public void share(ShareParams params) {
        post(() -> {
            if (listener != null) {
                listener.onError(this, ACTION_SHARE,
                        new IllegalStateException(name + " is not available, nothing was shared"));
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static class ShareParams {
        private int shareType;
        private String title;
        private String url;
        private String text;
        private String imageUrl;
        private Bitmap imageData;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }
    }
}
