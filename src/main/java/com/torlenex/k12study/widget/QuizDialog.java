package com.torlenex.k12study.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.torlenex.k12study.R;

/**
 * 提问: asks how to put a question about the course; each button closes the dialog and tells the
 * callback which one was chosen.
 */
public class QuizDialog extends Dialog {

    /**
     * confirm and cancel are both called after the dialog is dismissed.
     */
    public interface OnClickCallBack {
        void confirm();

        void cancel();
    }

    private OnClickCallBack mCallBack;

    public QuizDialog(Context context) {
        super(context);
    }

    public void setOnClickCallBack(OnClickCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_quiz);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Dismisses before the callback, so the callback never runs with this dialog still
            // showing. Without a callback, both buttons only close the dialog.
            dismiss();
            if (mCallBack != null) {
                mCallBack.confirm();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (mCallBack != null) {
                mCallBack.cancel();
            }
        });
    }
}
