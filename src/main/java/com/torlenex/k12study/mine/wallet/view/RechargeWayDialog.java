/*
 * A dialog offering two payment choices plus a back button. The caller registers an
 * OnClickCallBack with setOnClickCallBack, and onCreate inflates the layout and binds the views.
 * Each click first dismisses the dialog. A payment choice then reports itself through the
 * callback, while back only closes the dialog.
 */
package com.torlenex.k12study.mine.wallet.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.R;

/**
 * 充值方式
 */
public class RechargeWayDialog extends Dialog {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.zhifubao)
    LinearLayout zhifubao;
    @BindView(R.id.wei_chat)
    LinearLayout weiChat;

    public interface OnClickCallBack{
        void zhifubao();
        void weiChat();
    }
    /**
     * This must be set before a payment choice is clicked; while it is null, those clicks throw a
     * NullPointerException after the dialog closes.
     */
    OnClickCallBack callBack;
    public RechargeWayDialog(Context context) {
        // The dialog is built with the DialogStyle theme.
        super(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_way);
        // Binding comes after setContentView, because the views are looked up in the dialog's
        // window, which has no content before that.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

    }

    @OnClick({R.id.back, R.id.wei_chat, R.id.zhifubao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                dismiss();
                break;
            case R.id.wei_chat:
                // The dialog is dismissed first, and then the caller is told which option was
                // chosen.
                dismiss();
                callBack.weiChat();
                break;
            case R.id.zhifubao:
                dismiss();
                // In both payment cases callBack is called directly with no null check.
                callBack.zhifubao();
                break;
        }
    }

    public void setOnClickCallBack(OnClickCallBack  callBack){
        this.callBack = callBack;
    }
}
