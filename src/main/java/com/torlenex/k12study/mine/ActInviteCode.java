/*
 * Shows the user's invite code and the inviter's code, and lets a user without an inviter bind
 * one. getData loads both codes and decides whether the bind area is shown. bind sends the entered
 * code and, on success, calls getData again, so the screen is rebuilt from the server's answer
 * rather than updated by hand.
 */
package com.torlenex.k12study.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.InviteCodeBean;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 邀请码: the user's own invite code and the code of whoever invited them (/app/inviteFriendPage.json);
 * a user not yet bound to an inviter can bind one (/app/changeSuperCode.json).
 */
public class ActInviteCode extends ActBase {

    private TextView tvOwnCode;
    private TextView tvBeInvitedCode;
    private View layoutBind;
    private EditText etCode;

    @Override
    public int setViewRes() {
        return R.layout.act_invite_code;
    }

    @Override
    public void initMain() {
        tvOwnCode = findViewById(R.id.tv_own_code);
        tvBeInvitedCode = findViewById(R.id.tv_be_invited_code);
        layoutBind = findViewById(R.id.layout_bind);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_bind).setOnClickListener(v -> bind());
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", KApp.getUserInfo().getId());
        Post(getDialog(), K12HttpUtil.urlDecorate(K12HttpUtil.API.INVITE_FRIEND, map), SHttpUtil.defaultParam(),
                InviteCodeBean.class, new SHttpUtil.IHttpCallBack<InviteCodeBean>() {
                    @Override
                    public void OnSuccess(String msg, ODataPage page, InviteCodeBean bean) {
                        tvOwnCode.setText(bean.getOwnCode());
                        // An empty or null inviter code counts as unbound: the label reads 未绑定 and
                        // the bind area is shown. Once a code exists the area is hidden, so a
                        // bound user cannot bind again from this screen.
                        boolean bound = !TextUtils.isEmpty(bean.getBeInvitedCode());
                        tvBeInvitedCode.setText(bound ? bean.getBeInvitedCode() : "未绑定");
                        layoutBind.setVisibility(bound ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void OnFailure(String msg) {
                        // On failure the previous texts stay as they were.
                        showToast(msg);
                    }
                });
    }

    private void bind() {
        String code = etCode.getText().toString().trim();
        // Blank input, after trimming, is stopped with a toast before any request is made.
        if (TextUtils.isEmpty(code)) {
            showToast("请输入邀请码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", KApp.getUserInfo().getId());
        // The entered code goes out as superCode together with the user id.
        map.put("superCode", code);
        Post(getDialog(), K12HttpUtil.urlDecorate(K12HttpUtil.API.INVITE_CODE_CHANGE, map), SHttpUtil.defaultParam(),
                new SHttpUtil.IHttpCallBack() {
                    @Override
                    public void OnSuccess(String msg, ODataPage page, Object data) {
                        showToast("绑定成功");
                        // Reloading hides the bind area only if the server now returns an inviter
                        // code.
                        getData();
                    }

                    @Override
                    public void OnFailure(String msg) {
                        showToast(msg);
                    }
                });
    }
}
