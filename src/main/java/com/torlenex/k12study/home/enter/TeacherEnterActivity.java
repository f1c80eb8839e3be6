/*
 * Collects a visitor's teacher sign-up form, has the server text a code to the phone, and
 * registers the account with one POST. sendCode and register both read the fields through text and
 * report failures as toasts. Only a successful register leaves the screen: it starts
 * TreacherAuthenticationActivity with type 2 and the token the reply carries.
 */
package com.torlenex.k12study.home.enter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.SMSVerifyCode;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.utils.SHttpUtil;

import java.util.Map;

/**
 * Teacher sign-up (教师入驻) for a visitor without an account: name, phone and its SMS code,
 * password and an optional invite code go to registerOne.json, whose token then carries the
 * certification (TreacherAuthenticationActivity with type 2).
 */
public class TeacherEnterActivity extends ActBase {

    @Override
    public int setViewRes() {
        return R.layout.act_teacher_enter;
    }

    @Override
    public void initMain() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_get_code).setOnClickListener(v -> sendCode());
        findViewById(R.id.btn_next).setOnClickListener(v -> register());
    }

    /**
     * Gives the trimmed text of the EditText with that id, so a field holding only spaces counts
     * as empty in the checks below.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private void sendCode() {
        String phone = text(R.id.input_phone);
        // When MTool.checkPhone rejects the number, no request is sent; otherwise the trimmed
        // phone goes into the query as typed.
        if (!MTool.checkPhone(phone)) {
            return;
        }
        Post(getDialog(), "/app/rechangeShortCode.json?phone=" + phone, SMSVerifyCode.class,
                new SHttpUtil.IHttpCallBack<SMSVerifyCode>() {
                    @Override
                    public void OnSuccess(String message, ODataPage page, SMSVerifyCode data) {
                        showToast("发送成功");
                    }

                    @Override
                    public void OnFailure(String message) {
                        showToast(message);
                    }
                });
    }

    private void register() {
        String name = text(R.id.input_name);
        String phone = text(R.id.input_phone);
        String code = text(R.id.input_code);
        String pwd = text(R.id.input_pwd);
        String pwd2 = text(R.id.input_pwd2);
        String invite = text(R.id.input_invite);
        // Checks run in this order and the first failure ends the method, so with an empty name
        // and an empty code only the name toast shows. The invite code is never checked and may be
        // empty.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入真实姓名");
            return;
        }
        if (!MTool.checkPhone(phone)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }
        if (!pwd.equals(pwd2)) {
            showToast("两次输入的密码不一致");
            return;
        }
        // Name, phone, code and invite go into the address, each through Uri.encode, so that a
        // character such as & or a space cannot split the query (a name A&B is sent as A%26B). The
        // two passwords go only in the body parameters below.
        String url = MTool.formatStr(K12HttpUtil.API.teachSettleIn, Uri.encode(name),
                Uri.encode(phone), Uri.encode(code), Uri.encode(invite));
        Map<String, Object> params = SHttpUtil.defaultParam();
        params.put("password", pwd);
        params.put("conformPwd", pwd2);
        Post(getDialog(), url, params, new SHttpUtil.IHttpCallBack() {
            @Override
            public void OnSuccess(String message, ODataPage page, Object token) {
                Intent intent = new Intent(TeacherEnterActivity.this, TreacherAuthenticationActivity.class);
                intent.putExtra("type", 2);
                // String.valueOf turns a null token into the text null rather than throwing.
                intent.putExtra("token", String.valueOf(token));
                startActivity(intent);
                // finish takes the sign-up form off the back stack, so going back from
                // certification does not return to it.
                finish();
            }

            @Override
            public void OnFailure(String message) {
                showToast(message);
            }
        });
    }
}
