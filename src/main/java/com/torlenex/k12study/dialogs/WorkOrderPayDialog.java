/*
 * Shows dialog_work_order_pay in the DialogStyle theme; either button dismisses the dialog and
 * then calls the matching callback method. setOnClickCallBack must be called before a button can
 * be tapped, because both listeners call the callback without a null check.
 */
package com.torlenex.k12study.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.torlenex.k12study.R;

/**
 * Asks whether to pay a question order (付费问答); confirm and cancel both close it and then tell the callback.
 */
public class WorkOrderPayDialog extends Dialog {

    private OnClickCallBack callBack;

    public WorkOrderPayDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_work_order_pay);
        findViewById(R.id.confirm).setOnClickListener(v -> {
            // Dismissing first means the callback runs with the dialog already closed, so it can
            // open another screen or dialog.
            dismiss();
            callBack.confirm();
        });
        findViewById(R.id.cancel).setOnClickListener(v -> {
            dismiss();
            callBack.cancel();
        });
    }

    public void setOnClickCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnClickCallBack {
        void confirm();

        void cancel();
    }
}
