/*
 * Shows the signed-in user's phone number and a fixed password-strength label, and opens the
 * password or phone reset screens from their edit links. The same three labels are filled in
 * initMain and again in onResume, so a number changed on a reset screen is shown once the user
 * comes back.
 */
package com.torlenex.k12study.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.pack2.ResetPhoneActivity;
import com.torlenex.k12study.pack2.ResetPwdActivity;
import com.dordafen.lib.base.ActBase;

/**
 * 账户安全
 */
public class ActAccountSafe extends ActBase {

    @BindView(R.id.tv_phone_now)
    TextView tvPhoneNow;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.tv_pwd_edit)
    TextView tvPwdEdit;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone_edit)
    TextView tvPhoneEdit;

    @Override
    public int setViewRes() {
        return R.layout.act_accout_safe;
    }

    @Override
    public void initMain() {
        ButterKnife.bind(this);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Concatenating "" turns whatever getPhone returns into a string, so a null value is shown
        // as the text null.
        tvPhoneNow.setText(KApp.getUserInfo().getPhone() + "");

        // The strength label is a fixed string; nothing here measures the actual password.
        tvPwd.setText("密码强度(中)");
        tvPhone.setText(KApp.getUserInfo().getPhone());
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvPhoneNow.setText(KApp.getUserInfo().getPhone() + "");

        tvPwd.setText("密码强度(中)");
        tvPhone.setText(KApp.getUserInfo().getPhone());
    }

    @OnClick({R.id.tv_pwd, R.id.tv_phone, R.id.tv_pwd_edit, R.id.tv_phone_edit})
    public void onViewClicked(View view) {
        // Only the two edit links open a screen; taps on tv_pwd and tv_phone, though registered,
        // match no case and do nothing.
        switch (view.getId()) {
            case R.id.tv_pwd_edit:
                GO(ResetPwdActivity.class);
                break;
            case R.id.tv_phone_edit:
                GO(ResetPhoneActivity.class);
                break;
        }
    }
}
