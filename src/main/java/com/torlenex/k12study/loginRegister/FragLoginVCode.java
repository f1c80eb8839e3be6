/*
 * Runs the verification-code login screen: the user types a phone number, asks for a code, then
 * logs in or registers with it, or signs in with WeChat or QQ through ShareSDK. initMain binds the
 * views with ButterKnife and attaches every listener, and a TextWatcher keeps phoneNumStr in step
 * with the phone field. Code, WeChat and QQ logins are refused with a toast until the agreement
 * checkbox is checked. Code sending, login and page changes go to the ActLogin singleton;
 * showVCode receives readyStartCalculate as a callback, and the countdown starts only when that
 * callback runs. A Handler then ticks once a second, counting sendDelay from 60 down to 0.
 * onDestroyView unbinds the views and onDestroy cancels the pending tick.
 */
package com.torlenex.k12study.loginRegister;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.torlenex.k12study.R;
import com.torlenex.k12study.acts.ActRules;
import com.dordafen.lib.base.BaseFragment;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.widget.MCheckableImageView;
import com.dordafen.lib.widget.MCheckableTextView;

import org.xutils.common.util.LogUtil;

import java.util.HashMap;

/**
 * Bound fields are package-private so the generated FragLoginVCode_ViewBinding in this package can
 * assign and clear them; they are null before initMain binds and after onDestroyView unbinds.
 */
public class FragLoginVCode extends BaseFragment {

    //返回按钮
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    //手机号码输入框
    @BindView(R.id.ed_phone)
    AppCompatEditText edPhone;
    //验证码输入框
    @BindView(R.id.ed_vCode)
    AppCompatEditText edVCode;
    //获取验证码按钮
    @BindView(R.id.tv_getVCode)
    MCheckableTextView tvGetVCode;
    //登录注册按钮
    @BindView(R.id.tv_loginRegister)
    TextView tvLoginRegister;
    //密码登录按钮
    @BindView(R.id.tv_pwdLogin)
    TextView tvPwdLogin;

    @BindView(R.id.agreeProtocol)
    View vAgreeProtocol;
    @BindView(R.id.loginWithWechat)
    View loginWithWechat;
    @BindView(R.id.loginWithQq)
    View loginWithQq;
    @BindView(R.id.loginWithZfb)
    View loginWithZfb;
    @BindView(R.id.checkbox)
    MCheckableImageView checkbox;
    @BindView(R.id.welcome)
    TextView welcome;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.phone)
    ImageView phone;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.vCode)
    ImageView vCode;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tip2)
    TextView tip2;
    @BindView(R.id.wechat)
    ImageView wechat;
    @BindView(R.id.qq)
    ImageView qq;
    @BindView(R.id.zfb)
    ImageView zfb;
    @BindView(R.id.tag1)
    TextView tag1;
    @BindView(R.id.tag2)
    TextView tag2;
    @BindView(R.id.tag3)
    TextView tag3;
    @BindView(R.id.tag4)
    TextView tag4;
    @BindView(R.id.container)
    ScrollView container;

    /**
     * Created in initMain and null before it, which is why removeTimer and onDestroy check it.
     */
    private Handler sendVCodeHandler;
    private Runnable mRunnable; //定时器:发验证码冷却
    /**
     * 0 means idle; any value above 0 makes sendVerifyCode ignore taps.
     */
    private int sendDelay; //发送验证码倒计时

    /**
     * Holds the trimmed phone text, refreshed after every edit; it is null until the phone field
     * first changes, and it is sent by both the code request and the code login.
     */
    private String phoneNumStr;
    /**
     * Calling unbind a second time throws, so only onDestroyView calls it.
     */
    private Unbinder mUnbinder;

    @Override
    protected int setupLayoutRes() {
        return R.layout.frag_login_vcode;
    }

    @Override
    protected void initMain() {

        // Must come before the listeners below, since each of them uses a bound field.
        mUnbinder = ButterKnife.bind(this, _rootView);

        //用于 验证码等待 界面 读秒
        sendVCodeHandler = new Handler();

        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                phoneNumStr = editable.toString().trim();
            }
        });

        // The back button is handled by the hosting login activity, not by this fragment.
        ibBack.setOnClickListener(view -> ActLogin.getInstance().onBackPressed());
        //获取验证码
        tvGetVCode.setOnClickListener(view -> sendVerifyCode());

        //验证码输入框 监听输入
        edVCode.setOnEditorActionListener((view, actionId, event) -> {
            // IME_NULL covers a hardware Enter key, so both the keyboard's Go action and Enter
            // submit the code.
            if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_NULL) {
                //验证码登录按钮
                sendLoginRegister();
            }
            // Returning false leaves the event unconsumed, so the editor's default handling still
            // runs.
            return false;
        });

        //登录注册
        tvLoginRegister.setOnClickListener(view -> sendLoginRegister());

        //密码登录按钮
        tvPwdLogin.setOnClickListener(view -> {
            // The switch to page 1 is carried out by ActLogin.
            ActLogin.getInstance().changePage(1);
        });

        // Each tap flips the checked state; agreeProtocol reads that state on every login attempt.
        checkbox.setOnClickListener(view -> checkbox.setChecked(!checkbox.isChecked()));

        //微信登录
        loginWithWechat.setOnClickListener(view -> {

            // Checked before any ShareSDK call, so no dialog appears when the agreement is not
            // accepted.
            if (!agreeProtocol()) {
                showToast(R.string.uNeedAgreeProtocol);
                return;
            }

            Platform platform = ShareSDK.getPlatform(Wechat.NAME);
            // Dropping any stored authorization makes each tap ask the user to authorize again
            // instead of reusing an earlier account.
            platform.removeAccount(true);
            platform.SSOSetting(false);
            // The dialog is shown before the request; onError and onCancel hide it, but the
            // success path here does not.
            ActLogin.getInstance().showDialog();
            platform.setPlatformActionListener(new PlatformActionListener() {

                @Override
                public void onComplete(Platform plat, int action, HashMap<String, Object> hashMap) {
                    // Only the user-info action is handled; any other completed action leaves the
                    // dialog showing.
                    if (action == Platform.ACTION_USER_INFOR) {
                        PlatformDb db = plat.getDb();

                        String openId = db.getUserId(); //openId
                        String nickname = db.getUserName(); //昵称
                        String sex = db.getUserGender(); //性别
                        String headimgurl = db.getUserIcon(); //头像地址

                        ActLogin.getInstance().wxLogin(openId, nickname, sex, headimgurl);
                    }
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    // toString gives the exception class and message, and that is what the user
                    // sees.
                    showToast(throwable.toString());
                    ActLogin.getInstance().hideDialog();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    showToast("授权未成功");
                    ActLogin.getInstance().hideDialog();
                }
            });

            platform.showUser(null); //此为空则授权
        });

        //QQ登录
        loginWithQq.setOnClickListener(view -> {
            if (!agreeProtocol()) {
                showToast(R.string.uNeedAgreeProtocol);
                return;
            }
            // Same steps as the WeChat button, using the QQ platform.
            Platform platform = ShareSDK.getPlatform(QQ.NAME);
            platform.removeAccount(true);
            platform.SSOSetting(false);
            ActLogin.getInstance().showDialog();
            platform.setPlatformActionListener(new PlatformActionListener() {

                @Override
                public void onComplete(Platform plat, int action, HashMap<String, Object> hashMap) {
                    if (action == Platform.ACTION_USER_INFOR) {
                        PlatformDb db = plat.getDb();
                        String accessToken = db.getToken(); //accessToken
                        String gender = db.getUserGender(); //性别
                        String avatar = db.getUserIcon(); //头像地址
                        String openid = db.getUserId(); //openId
                        String nickname = db.getUserName(); //昵称

                        // Only openid, nickname, gender and avatar are passed to qqLogin.
                        ActLogin.getInstance().qqLogin(openid, nickname, gender, avatar);
                    }
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    showToast(throwable.toString());
                    ActLogin.getInstance().hideDialog();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    showToast("授权未成功");
                    ActLogin.getInstance().hideDialog();
                }
            });

            platform.showUser(null); //此为空则授权
        });
    }

    /**
     * Asks for a code for phoneNumStr unless a countdown is running or the number fails
     * MTool.checkPhone; the countdown itself starts from the callback, not here.
     */
    private void sendVerifyCode() {
        // With 42 seconds left, for example, sendDelay is 42, so the tap is only logged.
        if (sendDelay > 0) {
            LogUtil.e("发送验证码，还在倒计时，不响应点击");
            return;
        }

        // No toast is shown here for a rejected number.
        if (!MTool.checkPhone(phoneNumStr)) return;

        ActLogin.getInstance().showVCode(phoneNumStr, this::readyStartCalculate);
    }

    /**
     * Puts the button in its checked look and sets 60 ticks; the first tick comes one second later
     * and shows 59秒.
     */
    private void readyStartCalculate() {
        tvGetVCode.setChecked(true);
        sendDelay = 60;
        startSendVerifyCodeCalculate();  //开启定时器
    }

    //定时器:发验证码冷却
    private void startSendVerifyCodeCalculate() {
        // A new Runnable is built for each countdown and replaces the old one in mRunnable, which
        // is the one removeTimer and onDestroy cancel.
        mRunnable = new Runnable() {

            @Override
            public void run() {
                // Decrement comes before display, so starting from 60 the label reads 59秒, 58秒 …
                // 0秒, which is 60 ticks over about 60 seconds.
                sendDelay--;
                // The null check covers ticks that fire after onDestroyView has unbound the views;
                // resetBtn below checks the same way.
                if (tvGetVCode != null)
                    tvGetVCode.setText(sendDelay + "秒");
                // sendDelay is already 0 here, so once the button is reset the next tap is
                // accepted.
                if (sendDelay == 0) {
                    sendVCodeHandler.removeCallbacks(mRunnable);
                    resetBtn();
                } else {
                    sendVCodeHandler.postDelayed(this, 1000);
                }
            }
        };
        // The first tick waits a full second, so the label does not change until then.
        sendVCodeHandler.postDelayed(mRunnable, 1000);
    }

    /**
     * Cancels only the pending tick; sendDelay and the button stay as they are, and the handler
     * check covers calls made before initMain.
     */
    public void removeTimer() {
        if (sendVCodeHandler != null) {
            sendVCodeHandler.removeCallbacks(mRunnable);
        }
    }

    /**
     * Returns the button to its idle look; does nothing once onDestroyView has cleared the field.
     */
    private void resetBtn() {
        if (tvGetVCode == null) return;
        tvGetVCode.setChecked(false);
        tvGetVCode.setText("发送验证码");
        // Sets the listener again; it calls sendVerifyCode, the same as the one set in initMain.
        tvGetVCode.setOnClickListener(view -> sendVerifyCode());
    }

    private boolean agreeProtocol() {
        return checkbox.isChecked();
    }

    //验证码登录，注册
    private void sendLoginRegister() {
        // Only the agreement is checked here; phoneNumStr, which is null if the phone field never
        // changed, and the trimmed code are passed on as they are.
        if (!agreeProtocol()) {
            showToast(R.string.uNeedAgreeProtocol);
            return;
        }

        ActLogin.getInstance().loginWithVCode(phoneNumStr, edVCode.getText().toString().trim());
    }

    @Override
    public void onDestroyView() {
        // The views are gone after this, so any callback that touches a bound field must check it
        // for null.
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled at onDestroy, not at onDestroyView, so ticks can still fire
        // between the two.
        if (mRunnable != null && sendVCodeHandler != null) {
            sendVCodeHandler.removeCallbacks(mRunnable);
        }
    }

    /**
     * The generated binding calls this for both ids, through debounced click listeners.
     */
    @OnClick({R.id.tag2, R.id.tag4})
    public void onViewClicked(View view) {
        // The view id picks the rules page: tag2 opens ActRules with type 1, tag4 with type 2.
        switch (view.getId()) {
            case R.id.tag2: {
                NEXT(new Intent(getActivity(), ActRules.class).putExtra("type", 1));
            }
            break;
            case R.id.tag4: {
                NEXT(new Intent(getActivity(), ActRules.class).putExtra("type", 2));
            }
            break;
        }
    }
}
