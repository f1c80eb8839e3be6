/*
 * Two steps. Get-code checks the phone and opens the VCodeMgr overlay; once the code is sent, its
 * callback checks the button and starts a 60-second countdown. Submit checks phone and code, posts
 * them with the intent's userId, stores the returned user as the app user and opens ActMain on a
 * fresh task. Back closes the overlay before leaving the screen, and onDestroy stops the
 * countdown.
 */
package com.torlenex.k12study.pack2;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dordafen.lib.base.ActBaseEd;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.utils.SHttpUtil;
import com.dordafen.lib.utils.SPHelper;
import com.dordafen.lib.widget.MCheckableTextView;
import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.acts.ActMain;
import com.torlenex.k12study.beans.UserInfo;
import com.torlenex.k12study.loginRegister.VCodeMgr;
import com.torlenex.k12study.utils.CountDownTimerUtils;
import com.torlenex.k12study.utils.K12HttpUtil;

import java.util.Map;

/**
 * 绑定手机号: an account made by WeChat/QQ login (extra "userId") gets a phone, checked by SMS code, and is
 * then logged in as ActLogin does.
 */
public class BindPhoneActivity extends ActBaseEd {

    private EditText edPhone;
    private EditText edVCode;
    private MCheckableTextView tvGetVCode;
    /**
     * Replaced on every get-code tap; only the latest overlay is tracked for back handling.
     */
    private VCodeMgr mDialogVerifyCode;
    private CountDownTimerUtils mCount;

    @Override
    public int setViewRes() {
        return R.layout.act_bind_phone;
    }

    @Override
    public void initMain() {
        edPhone = findViewById(R.id.ed_phone);
        edVCode = findViewById(R.id.ed_vCode);
        tvGetVCode = findViewById(R.id.tv_getVCode);
        TextView title = findViewById(R.id.tv_phone_title);
        title.setText("绑定手机号");
        findViewById(R.id.iv_phone_back).setOnClickListener(v -> onBackPressed());
        tvGetVCode.setOnClickListener(v -> {
            String phone = edPhone.getText().toString().trim();
            // Nothing is requested unless checkPhone accepts the trimmed number.
            if (!MTool.checkPhone(phone))
                return;
            mDialogVerifyCode = new VCodeMgr(this, () -> {
                tvGetVCode.setChecked(true);
                // 60000 ms in total with a tick every 1000 ms, so the button counts down through
                // 60 ticks.
                mCount = new CountDownTimerUtils(this, tvGetVCode, 60000, 1000);
                mCount.start();
            }, findViewById(R.id.container));
            mDialogVerifyCode.setPhone(phone);
            mDialogVerifyCode.show();
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> bind());
    }

    private void bind() {
        String phone = edPhone.getText().toString().trim();
        String code = edVCode.getText().toString().trim();
        if (!MTool.checkPhone(phone))
            return;
        // Only emptiness is checked here; the server decides whether the code is right.
        if (code.isEmpty()) {
            showToast("请输入验证码");
            return;
        }
        Map<String, Object> params = SHttpUtil.defaultParam();
        // getStringExtra returns null when the launching intent has no "userId" extra.
        params.put("userId", getIntent().getStringExtra("userId"));
        params.put("phone", phone);
        params.put("code", code);
        Post(getDialog(), "/app/bindPhone.json", params, UserInfo.class, new SHttpUtil.IHttpCallBack<UserInfo>() {
            @Override
            public void OnSuccess(String msg, ODataPage page, UserInfo info) {
                // The new user is stored first, so the cache update and the identity parameter
                // refresh that follow work on the account just returned.
                KApp.setUserInfo(info);
                KApp.updateUserInfoCache();
                K12HttpUtil.initIdentifyParam();
                SPHelper.putString("lastLogin", info.getPhone());
                // Calling equals on the literal gives false for a null type instead of throwing.
                SPHelper.putBoolean("is_teacher", "teach".equals(info.getType()));
                // NEW_TASK with CLEAR_TASK empties the back stack, so back from the main screen
                // cannot return to this screen or to the login screens.
                startActivity(new Intent(_this, ActMain.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }

            @Override
            public void OnFailure(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With the captcha overlay open, back only closes it and the activity stays.
        if (mDialogVerifyCode != null && mDialogVerifyCode.isShowing()) {
            mDialogVerifyCode.closeDialog();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates the button of a destroyed activity.
        if (mCount != null) {
            mCount.cancel();
        }
        super.onDestroy();
    }
}
