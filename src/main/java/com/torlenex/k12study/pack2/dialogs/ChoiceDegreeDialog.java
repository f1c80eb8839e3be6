/*
 * Shows a dialog with a radio group of four difficulty choices, keeps a code for the checked
 * button in mCurrType, and passes that code to the registered OnClickCallBack when confirm is
 * tapped. onCreate inflates the layout and binds the views, then initView checks btnYiBan and
 * attaches the group listener, so the stored code starts at 1 and follows each later check.
 * Tapping close dismisses the dialog, but tapping confirm leaves it open.
 */
package com.torlenex.k12study.pack2.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.R;

public class ChoiceDegreeDialog extends Dialog {


    Context context;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.btnYiBan)
    RadioButton btnYiBan;
    @BindView(R.id.btnRongYi)
    RadioButton btnRongYi;
    @BindView(R.id.btnKunNan)
    RadioButton btnKunNan;
    @BindView(R.id.btnFeiChangNan)
    RadioButton btnFeiChangNan;
    @BindView(R.id.centerView)
    RelativeLayout centerView;
    @BindView(R.id.rg_nandu)
    RadioGroup rgNandu;

    private int mCurrType=1;//难度：0容易 1一般 2困难 3非常难

    public ChoiceDegreeDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * Set through setOnClickCallBack, and it must be set before confirm is tapped because
     * onViewClicked calls it without a null check.
     */
    OnClickCallBack callBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice_degree_dialog);
        // Must follow setContentView so the bound views exist; initView relies on rgNandu being
        // non-null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The button is checked before the listener is attached, so no change event fires for it;
        // the initial value of 1 already matches.
        rgNandu.check(R.id.btnYiBan);

        rgNandu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Example: checking btnKunNan sets mCurrType to 2. An id not listed here leaves
                // the previous code in place.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.btnFeiChangNan:
                        mCurrType = 3;
                        break;
                    case R.id.btnKunNan:
                        mCurrType = 2;
                        break;
                    case R.id.btnRongYi:
                        mCurrType = 0;
                        break;
                    case R.id.btnYiBan:
                        mCurrType = 1;
                        break;
                }
            }
        });

    }

    /**
     * The radio buttons are wired here as well, but their cases do nothing, so the selection is
     * tracked only by the group listener.
     */
    @OnClick({R.id.close, R.id.confirm, R.id.btnYiBan, R.id.btnRongYi, R.id.btnKunNan, R.id.btnFeiChangNan})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.close:
                dismiss();
                break;
            case R.id.confirm:
                // Sends the current code, which is in the range 0 to 3.
                callBack.confirm(mCurrType);
                break;
            case R.id.btnYiBan:

                break;
            case R.id.btnRongYi:

                break;
            case R.id.btnKunNan:

                break;
            case R.id.btnFeiChangNan:

                break;
            default:
                break;
        }
    }


    public void setOnClickCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnClickCallBack {
        void confirm(int mCurrType);

        void cancel();
    }

}
