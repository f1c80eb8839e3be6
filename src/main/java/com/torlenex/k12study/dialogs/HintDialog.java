/*
 * Shows a confirm/cancel prompt whose close, cancel and confirm views are bound by ButterKnife in
 * onCreate. Each of the three dismisses the dialog. Cancel and confirm then call the matching
 * method of the OnClickCallBack set through setOnClickCallBack, while close calls neither.
 */
package com.torlenex.k12study.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.R;

public class HintDialog extends Dialog {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.confirm)
    TextView confirm;


    /**
     * Needs to be set before cancel or confirm is tapped, because both call it directly.
     */
    OnClickCallBack callBack;

    public HintDialog(Context context) {
        super(context, R.style.DialogStyle);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint);

        ButterKnife.bind(this);

        initView();
    }

    private void initView() {



    }


    @OnClick({R.id.close, R.id.cancel, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:

                dismiss();
                break;
            case R.id.cancel:

                dismiss();
                callBack.cancel();

                break;
            case R.id.confirm:
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closed.
                dismiss();
                callBack.confirm();
                break;
        }
    }

    public void setOnClickCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }


    public interface OnClickCallBack {
        void confirm();

        void cancel();
    }

}
