/*
 * Runs the second step of a password reset: the user enters a phone number, asks for a
 * verification code, then types the code and a new password and submits them. Views are bound in
 * initMain. The code button passes the trimmed phone to the hosting ResetPwdActivity, and a
 * 60-second countdown on that button starts once the activity calls back. Submitting checks all
 * three fields before posting them. On success the form is cleared, the shared timer is stopped
 * and the activity finishes; onDestroyView also stops the timer.
 */
package com.torlenex.k12study.loginRegister;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.UserInfo;
import com.torlenex.k12study.pack2.ResetPwdActivity;
import com.torlenex.k12study.utils.CountDownTimerUtils;
import com.dordafen.lib.SLib;
import com.dordafen.lib.base.BaseFragment;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.utils.SHttpUtil;
import com.dordafen.lib.widget.MCheckableTextView;

import java.util.Map;

public class FragResetPwd2 extends BaseFragment {


    /**
     * Whether the password is shown as plain text; it starts false, so the first toggle reveals
     * it.
     */
    private boolean bPwdVisible;
    /**
     * Kept so onDestroyView can release the bindings made in setupViews.
     */
    private Unbinder mUnbinder;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.ed_phone)
    AppCompatEditText edPhone;
    @BindView(R.id.ed_vCode)
    AppCompatEditText edVCode;
    @BindView(R.id.tv_getVCode)
    MCheckableTextView tvGetVCode;
    @BindView(R.id.ed_pwd)
    AppCompatEditText edPwd;
    @BindView(R.id.ib_eye)
    ImageButton ibEye;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    @Override
    protected void initMain() {
        setupViews();
    }

    private void setupViews() {
        // Binding must happen before the listeners below use the annotated fields, or those fields
        // are still null.
        mUnbinder = ButterKnife.bind(this, _rootView);
        _rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        //返回按钮
        ibBack.setOnClickListener(v -> getActivity().onBackPressed());
        //查看密码
        ibEye.setOnClickListener(v -> togglePwdVisible());
        //获取验证码
        tvGetVCode = _rootView.findViewById(R.id.tv_getVCode);
        tvGetVCode.setOnClickListener(v -> sendVerifyCode());
        // The keyboard's Go action, or an Enter reported as IME_NULL, submits the form just like
        // the finish button; returning false keeps the editor's default handling.
        edPwd.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_NULL) {
                sendResetPwd();
            }
            return false;
        });
        tvFinish.setOnClickListener(v -> sendResetPwd());
    }

    private void togglePwdVisible() {
        if (!bPwdVisible) {//可见
            edPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            edPwd.setSelection(edPwd.length());
        } else {//不可见
            edPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            edPwd.setSelection(edPwd.length());
        }
        // Flipped after the change so the next tap takes the other branch.
        bPwdVisible = !bPwdVisible;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    /**
     * The countdown starts only when the activity invokes the callback passed here.
     */
    private void sendVerifyCode() {
        Log.e("11111111", "" + (tvGetVCode == null) + "   " + (edPhone == null));
        ((ResetPwdActivity) getActivity()).showVCode(edPhone.getText().toString().trim(), () -> readyStartCalculate());
    }

    private int sendDelay;

    private void readyStartCalculate() {
        tvGetVCode.setChecked(true);
        sendDelay = 60;
        startSendVerifyCodeCalculate();
    }

    private void startSendVerifyCodeCalculate() {
        // Counts down 60000 ms in 1000 ms steps, which is 60 ticks, on the code button; the
        // reference is kept so clear and onDestroyView can stop it.
        mCount = new CountDownTimerUtils(_baseActivity, tvGetVCode, 60000, 1000);
        mCount.start();
    }

    /**
     * Puts the button back to unchecked, restores its "send code" label and attaches the send
     * listener again.
     */
    private void resetBtn() {
        tvGetVCode.setChecked(false);
        tvGetVCode.setText("发送验证码");
        tvGetVCode.setOnClickListener(v -> sendVerifyCode());
    }

    @Override
    protected int setupLayoutRes() {
        return R.layout.frag_reset_pwd;
    }

    private void sendResetPwd() {
        resetPwd(edPhone.getText().toString().trim(), edVCode.getText().toString().trim(), edPwd.getText().toString().trim());
    }

    /**
     * Each check returns early on failure, in this order: phone, then code, then password. Phone
     * and code are Uri-encoded into the query string, so a code "12 3" becomes "12%203"; the
     * password goes in the posted parameter map.
     */
    public void resetPwd(String mPhone, String mVCode, String mPwd) {
        if (!MTool.checkPhone(mPhone)) return;
        if (!checkVCode(mVCode)) return;
        if (!checkPwd(mPwd)) return;
        String url = MTool.formatStr("/app/resetPwd.json?phone=%s&code=%s", Uri.encode(mPhone), Uri.encode(mVCode));
        Map<String, Object> params = SHttpUtil.defaultParam();
        params.put("password", mPwd);
        Post(getDialog(), url, params, UserInfo.class, new SHttpUtil.IHttpCallBack<UserInfo>() {
            @Override
            public void OnSuccess(String msg, ODataPage otPage, UserInfo mUserInfo) {
                clear();
                showToast("重置成功");
                getActivity().finish();
            }

            @Override
            public void OnFailure(String msg) {
                // On failure the server message is shown and the typed fields are kept for another
                // attempt.
                showToast(msg);
            }
        });
    }

    /**
     * Empties every input and the button text, then cancels the timer and calls onFinish directly
     * so its end-of-count handling still runs.
     */
    public void clear() {
        edPhone.setText("");
        edPwd.setText("");
        edVCode.setText("");
        tvGetVCode.setText("");
        if (mCount != null) {
            mCount.cancel();
            mCount.onFinish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is also stopped here so it no longer updates a view that has been torn down.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (mCount != null) {
            mCount.cancel();
            mCount.onFinish();
        }
    }

    private CountDownTimerUtils mCount;


    /**
     * Rejects only null or empty input, so any non-empty password passes.
     */
    private boolean checkPwd(String mPwd) {
        if (TextUtils.isEmpty(mPwd)) {
            MTool.Toast(SLib.getContext(), "请输入密码");
            return false;
        }
        return true;
    }

    /**
     * The argument is already trimmed, so input made only of spaces counts as empty.
     */
    private boolean checkVCode(String mVCode) {
        if (mVCode.isEmpty()) {
            showToast("请输入验证码");
            return false;
        }
        return true;
    }
}
