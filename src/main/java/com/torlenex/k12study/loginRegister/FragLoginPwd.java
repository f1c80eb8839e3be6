/*
 * Handles the password login page of ActLogin, forwarding every action to the host activity's
 * shared instance. Views are bound in initMain, and click and editor listeners send the trimmed
 * phone and password to loginWithPwd, switch to the reset-password or code-login pages, or start
 * Wechat or QQ authorization through ShareSDK. The password, Wechat and QQ paths first require the
 * agreement checkbox to be checked, which agreeProtocol reads. A third-party login shows the
 * host's dialog, and the platform listener then passes the user id, name, gender and icon to
 * wxLogin or qqLogin, or shows a toast and hides the dialog on error or cancel.
 */
package com.torlenex.k12study.loginRegister;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.dordafen.lib.widget.MCheckableImageView;

import java.util.HashMap;

public class FragLoginPwd extends BaseFragment {

    @BindView(R.id.phone)
    ImageView phone;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.ed_phone)
    AppCompatEditText edPhone;
    @BindView(R.id.pwd)
    ImageView pwd;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.ed_pwd)
    AppCompatEditText edPwd;
    @BindView(R.id.ib_eye)
    ImageButton ibEye;
    @BindView(R.id.tv_loginRegister)
    TextView tvLoginRegister;
    @BindView(R.id.tv_forgetPwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_vCodeLogin)
    TextView tvVCodeLogin;
    @BindView(R.id.wechat)
    ImageView wechat;
    @BindView(R.id.loginWithWechat)
    View loginWithWechat;
    @BindView(R.id.qq)
    ImageView qq;
    @BindView(R.id.loginWithQq)
    View loginWithQq;
    @BindView(R.id.zfb)
    ImageView zfb;
    @BindView(R.id.loginWithZfb)
    View loginWithZfb;
    @BindView(R.id.checkbox)
    MCheckableImageView checkbox;
    @BindView(R.id.tag1)
    TextView tag1;
    @BindView(R.id.tag2)
    TextView tag2;
    @BindView(R.id.tag3)
    TextView tag3;
    @BindView(R.id.tag4)
    TextView tag4;
    @BindView(R.id.agreeProtocol)
    View vAgreeProtocol;
    @BindView(R.id.welcome)
    TextView welcome;
    @BindView(R.id.tip2)
    TextView tip2;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    private Unbinder mUnbinder;

    @Override
    protected void initMain() {
        // Binding has to come first because the listeners below dereference the bound fields; the
        // Unbinder is kept so onDestroyView can release them.
        mUnbinder = ButterKnife.bind(this, _rootView);

        ibBack.setOnClickListener(view -> ActLogin.getInstance().onBackPressed());


        ibEye.setOnClickListener(v -> {
            togglePwdVisible();
        });

        // Both GO and UNSPECIFIED trigger a login attempt; returning false leaves the event
        // unconsumed so the editor's default handling still runs.
        edPwd.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_UNSPECIFIED)
                sendLoginRegister();
            return false;
        });

        tvLoginRegister.setOnClickListener(v -> {
            sendLoginRegister();
        });

        tvForgetPwd.setOnClickListener(v -> {
            ActLogin.getInstance().changePage(ActLogin.PAGE_RESET_PWD);
        });

        tvVCodeLogin.setOnClickListener(v -> {
            ActLogin.getInstance().changePage(ActLogin.PAGE_LOGIN_VCODE);
        });

        // The checkbox flips its own state on each click, and that state is the one agreeProtocol
        // reads to gate the login paths.
        checkbox.setOnClickListener(v -> {
            checkbox.setChecked(!checkbox.isChecked());
        });

        loginWithWechat.setOnClickListener(v -> {
            if (!agreeProtocol()) {
                showToast(R.string.uNeedAgreeProtocol);
                return;
            }

            Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
            // Removing the stored account first clears any cached authorization, so every tap goes
            // through authorization again.
            weChat.removeAccount(true);
            weChat.SSOSetting(false);
            // The dialog is shown before authorization starts; in this listener only onError and
            // onCancel hide it.
            ActLogin.getInstance().showDialog();

            weChat.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    // Only the user-info action forwards profile data; completions with any other
                    // action code are ignored.
                    if (i == Platform.ACTION_USER_INFOR) {
                        PlatformDb platDB = platform.getDb();//获取数平台数据DB
                        ActLogin.getInstance().wxLogin(platDB.getUserId(), platDB.getUserName(),
                                platDB.getUserGender(), platDB.getUserIcon());
                    }
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    showToast(throwable.toString());
                    ActLogin.getInstance().hideDialog();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    showToast("\u6388\u6743\u672a\u6210\u529f");
                    ActLogin.getInstance().hideDialog();
                }
            });
            // The result comes back asynchronously through the listener set above, so the listener
            // has to be registered before this call.
            weChat.showUser(null);//执行登录，登录后在回调里面获取用户资料
        });

        loginWithQq.setOnClickListener(v -> {
            if (!agreeProtocol()) {
                showToast(R.string.uNeedAgreeProtocol);
                return;
            }

            // Same sequence as the Wechat path: agreement check, cleared account, dialog,
            // listener, then showUser.
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            qq.removeAccount(true);
            qq.SSOSetting(false);
            ActLogin.getInstance().showDialog();

            qq.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    if (i == Platform.ACTION_USER_INFOR) {
                        //登录成功
                        PlatformDb platDB = platform.getDb();//获取数平台数据DB
                        String toke = platDB.getToken();//获取授权token
                        String gendar = platDB.getUserGender();//获取性别
                        String icon = platDB.getUserIcon();//获取头像
                        String id = platDB.getUserId();//获取用户ID
                        String name = platDB.getUserName();//获取用户名
                        // The id, name, gender and icon go to qqLogin in that order, matching the
                        // argument order used for wxLogin.
                        ActLogin.getInstance().qqLogin(id, name, gendar, icon);
                    }
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    showToast(throwable.toString());
                    ActLogin.getInstance().hideDialog();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    showToast("\u6388\u6743\u672a\u6210\u529f");
                    ActLogin.getInstance().hideDialog();
                }
            });
            qq.showUser(null);//执行登录，登录后在回调里面获取用户资料
        });

        loginWithZfb.setOnClickListener(v -> {

        });
    }

    /**
     * Starts false, so the first toggle switches the field to plain text, and every later toggle
     * flips between the two modes.
     */
    private boolean bPwdVisible;

    /**
     * Replacing the transformation method redraws the text, so the selection is set back to the
     * end in both branches to leave the caret after the last character.
     */
    private void togglePwdVisible() {
        if (!bPwdVisible) {
            edPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            edPwd.setSelection(edPwd.length());
        } else {
            edPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            edPwd.setSelection(edPwd.length());
        }
        bPwdVisible = !bPwdVisible;
    }

    /**
     * Both values are trimmed before sending; empty fields are still passed through, with only the
     * agreement checked here.
     */
    private void sendLoginRegister() {
        if (!agreeProtocol()) {
            showToast(R.string.uNeedAgreeProtocol);
            return;
        }

        ActLogin.getInstance().loginWithPwd(edPhone.getText().toString().trim(),
                edPwd.getText().toString().trim());
    }

    private boolean agreeProtocol() {
        return checkbox.isChecked();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null)
            mUnbinder.unbind();
    }

    @Override
    protected int setupLayoutRes() {
        return R.layout.frag_login_pwd;
    }

    @OnClick({R.id.tag2, R.id.tag4})
    public void onViewClicked(View view) {
        // tag2 opens ActRules with type 1 and tag4 with type 2; no other ids are wired to this
        // method, so the switch has no default case.
        switch (view.getId()) {
            case R.id.tag2:
                NEXT(new Intent(getActivity(), ActRules.class).putExtra("type", 1));
                break;
            case R.id.tag4:
                NEXT(new Intent(getActivity(), ActRules.class).putExtra("type", 2));
                break;
        }
    }
}
