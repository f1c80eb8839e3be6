/*
 * Dialog with a confirm button that closes it and then calls the callback, and a cancel button
 * that only closes it.
 */
package com.torlenex.k12study.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.torlenex.k12study.R;

/**
 * 注册: the phone has no account yet; confirming leads to registering with an SMS code.
 */
public class RegisterDialog extends Dialog {

    public interface OnClickCallBack {
        void confirm();
    }

    private OnClickCallBack mCallBack;

    public RegisterDialog(Context context) {
        super(context);
    }

    public void setOnClickCallBack(OnClickCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_register);
        findViewById(R.id.tv_register_confirm).setOnClickListener(v -> {
            // Dismiss runs before the callback, so the callback can open another screen or dialog
            // without this one still showing.
            dismiss();
            if (mCallBack != null) {
                mCallBack.confirm();
            }
        });
        // Cancel reports nothing to the callback.
        findViewById(R.id.tv_register_cancel).setOnClickListener(v -> dismiss());
    }
}
