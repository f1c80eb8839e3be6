/*
 * Wraps a PopupWindow that PopupWindowBuilder configures. The builder writes the dim flag and
 * alpha straight into the wrapped instance, but keeps the content view and size until create()
 * copies them over, so create() must run before showing. Both show methods dim the host Activity's
 * window first when enabled, and the dismiss listener set in create() restores it.
 */
package com.torlenex.k12study.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹出窗口：用 PopupWindowBuilder 配置内容、大小和背景变暗，显示时可让所在 Activity 变暗，关闭时恢复。
 */
public class CustomPopWindow {

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private boolean mIsBackgroundDark;
    /**
     * Window alpha while dimmed: 0.7 keeps the Activity at 70% opacity. Used only when
     * mIsBackgroundDark is set.
     */
    private float mBackgroundDarkValue = 0.7f;
    /**
     * The window that darken() changed, so restore() undoes exactly that one; null means there is
     * nothing to undo.
     */
    private Window mWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
        mPopupWindow = new PopupWindow(context);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        darken();
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void showAsDropDown(View anchor) {
        darken();
        mPopupWindow.showAsDropDown(anchor);
    }

    /**
     * Dismissing fires the listener set in create(), which undoes any dimming.
     */
    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    private void darken() {
        // Dims only when enabled and the context is an Activity; with any other Context there is
        // no window to reach, so the popup shows undimmed.
        if (mIsBackgroundDark && mContext instanceof Activity) {
            mWindow = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.alpha = mBackgroundDarkValue;
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mWindow.setAttributes(params);
        }
    }

    private void restore() {
        // Runs on every dismiss; the null check makes it a no-op when darken() changed nothing,
        // and clearing mWindow keeps a second call from acting again.
        if (mWindow != null) {
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.alpha = 1.0f;
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mWindow.setAttributes(params);
            mWindow = null;
        }
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow mCustomPopWindow;
        private View mContentView;
        /**
         * Both sizes default to wrap content when size() is never called.
         */
        private int mWidth = WindowManager.LayoutParams.WRAP_CONTENT;
        private int mHeight = WindowManager.LayoutParams.WRAP_CONTENT;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder size(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public PopupWindowBuilder setView(View view) {
            mContentView = view;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mCustomPopWindow.mIsBackgroundDark = isDark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float darkValue) {
            mCustomPopWindow.mBackgroundDarkValue = darkValue;
            return this;
        }

        public CustomPopWindow create() {
            PopupWindow pw = mCustomPopWindow.mPopupWindow;
            pw.setContentView(mContentView);
            pw.setWidth(mWidth);
            pw.setHeight(mHeight);
            pw.setFocusable(true);
            // A background drawable, even a fully transparent one, is set along with
            // outside-touchable so that a tap outside the popup dismisses it.
            pw.setOutsideTouchable(true);
            pw.setBackgroundDrawable(new ColorDrawable(0x00000000));
            pw.setOnDismissListener(mCustomPopWindow::restore);
            return mCustomPopWindow;
        }
    }
}
