package com.torlenex.k12study.pack2;

import com.dordafen.lib.base.ActBaseEd;
import com.torlenex.k12study.R;
import com.torlenex.k12study.interfaces.CommonEmptyCallBack;
import com.torlenex.k12study.loginRegister.FragResetPwd2;
import com.torlenex.k12study.loginRegister.VCodeMgr;

/**
 * 修改密码 (from 账户安全): hosts FragResetPwd2 and its image-captcha overlay.
 */
public class ResetPwdActivity extends ActBaseEd {

    private VCodeMgr mDialogVerifyCode;

    @Override
    public int setViewRes() {
        return R.layout.act_reset_pwd;
    }

    @Override
    public void initMain() {
        // The fragment goes into page_container, while the captcha overlay attaches to container.
        getSupportFragmentManager().beginTransaction().add(R.id.page_container, new FragResetPwd2()).commit();
    }

    /**
     * Shows the image captcha for the phone; once it passes, the SMS code is sent and the callback runs.
     */
    public void showVCode(String phone, CommonEmptyCallBack callback) {
        // Each call creates a new VCodeMgr, and back handling only sees the most recent one.
        mDialogVerifyCode = new VCodeMgr(this, callback, findViewById(R.id.container));
        mDialogVerifyCode.setPhone(phone);
        mDialogVerifyCode.show();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open captcha overlay before it leaves the screen.
        if (mDialogVerifyCode != null && mDialogVerifyCode.isShowing()) {
            mDialogVerifyCode.closeDialog();
            return;
        }
        super.onBackPressed();
    }
}
