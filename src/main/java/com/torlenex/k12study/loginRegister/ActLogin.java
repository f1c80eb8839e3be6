/*
 * Runs the login screen as one activity that swaps three fragment pages: password login,
 * verification-code login and password reset. The pages call back into its public methods, which
 * validate input, post to the study service and on success save the user in KApp and SPHelper
 * before opening the main screen after a short delay. The wxLogin and qqLogin methods use
 * OkHttpUtils directly instead of the inherited Post helper. The shared state is currentPage, the
 * fragments map and a static instance that is set in initMain and cleared in onDestroy.
 */
package com.torlenex.k12study.loginRegister;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.acts.ActMain;
import com.torlenex.k12study.beans.SMSVerifyCode;
import com.torlenex.k12study.beans.UserInfo;
import com.torlenex.k12study.beans.WxLoginBean;
import com.torlenex.k12study.interfaces.CommonEmptyCallBack;
import com.torlenex.k12study.pack2.BindPhoneActivity;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.torlenex.k12study.widget.RegisterDialog;
import com.google.gson.Gson;
import com.mob.MobSDK;
import com.dordafen.lib.SLib;
import com.dordafen.lib.base.ActBaseEd;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.utils.SHttpUtil;
import com.dordafen.lib.utils.SPHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ActLogin extends ActBaseEd {

    /**
     * Page ids act as keys into the fragments map, and both changePage and onBackPressed switch on
     * them.
     */
    public static final int PAGE_LOGIN_VCODE = 0;
    public static final int PAGE_LOGIN_PWD = 1;
    public static final int PAGE_RESET_PWD = 2;
    /**
     * Holds the live activity for getInstance; it is null before initMain runs and after
     * onDestroy.
     */
    private static ActLogin instance;
    @BindView(R.id.v_statusBar)
    View vStatusBar;
    private FragLoginPwd mFragLoginPwd;
    private FragLoginVCode mFragLoginVCode;
    private FragResetPwd mFragResetPwd;
    /**
     * Maps each page id to its fragment; it is filled once in initPages and read by changePage.
     */
    private ArrayMap<Integer, Fragment> fragments = new ArrayMap<>();
    private int fragmentContentId = R.id.page_container;

    /**
     * Starts at the password page because initPages adds only that fragment, so the first
     * changePage hides the right fragment.
     */
    private int currentPage = PAGE_LOGIN_PWD;

    @Override
    public void initMain() {
        // Sends the policy grant result to MobSDK before any other setup runs.
        MobSDK.submitPolicyGrantResult(true, null);
        // Binding has to happen before vStatusBar is used two lines below, or that field would
        // still be null.
        ButterKnife.bind(this);
        MTool.setStatusBarFullTransparent(getWindow());
        MTool.setStatusBarTextColor(getWindow(), true);
        KApp.setStatusBarHeightConstraint(vStatusBar);
        instance = this;

        initPages();
    }

    /**
     * Creates all three fragments but adds only the password page to the container; changePage
     * adds the others the first time they are shown.
     */
    private void initPages() {
        mFragLoginPwd = new FragLoginPwd();
        mFragLoginVCode = new FragLoginVCode();
        mFragResetPwd = new FragResetPwd();
        fragments.put(PAGE_LOGIN_PWD, mFragLoginPwd);
        fragments.put(PAGE_LOGIN_VCODE, mFragLoginVCode);
        fragments.put(PAGE_RESET_PWD, mFragResetPwd);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(fragmentContentId, fragments.get(PAGE_LOGIN_PWD));
        ft.commit();
    }

    /**
     * For example, going from the password page to the code page the first time adds the code
     * fragment, hides the password fragment and shows the code fragment in a single transaction.
     */
    public void changePage(int page) {
        if (page == currentPage)
            return;

        Fragment frag = fragments.get(page);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The isAdded check stops a fragment from being added to the container a second time on
        // later visits.
        if (!frag.isAdded())
            ft.add(fragmentContentId, frag);

        ft.hide(fragments.get(currentPage));
        ft.show(fragments.get(page));
        // Commits with state loss allowed so that a page change after the activity state is saved
        // does not throw; the commit is skipped while finishing.
        if (!isFinishing()) {
            ft.commitAllowingStateLoss();
        }

        // Updated even when the commit was skipped, so it tracks the requested page rather than
        // the one shown.
        currentPage = page;
    }

    /**
     * 密码登录/注册
     */
    public void loginWithPwd(String phone, String pwd) {
        // Returns with no request when a check fails; any message to the user comes from the
        // checker.
        if (!MTool.checkPhone(phone))
            return;
        if (!checkPwd(pwd))
            return;

        showDialog();
        // The phone goes in the query string and the password goes in the body params that start
        // from the library defaults.
        String path = MTool.formatStr("/app/login.json?name=%s", phone);
        Map<String, Object> params = SHttpUtil.defaultParam();
        params.put("password", pwd);

        Post(path, params, UserInfo.class, new SHttpUtil.IHttpCallBack<UserInfo>() {
            @Override
            public void OnSuccess(String msg, ODataPage page, UserInfo data) {
                Log.e("hm----\u5bc6\u7801\u767b\u5f55", new Gson().toJson(data));
                // Type 0 makes loginSuccess go straight to the main screen.
                loginSuccess(data, 0);
            }

            @Override
            public void OnFailure(String msg) {
                loginFailure(msg);
                Log.e("hm----msg", msg);
                // loginFailure has already shown the toast and hidden the dialog; on this one
                // server message a RegisterDialog also appears, and its confirm switches to the
                // code-login page.
                if(msg.equals("\u7528\u6237\u4e0d\u5b58\u5728")){
                    RegisterDialog registerDialog = new RegisterDialog(ActLogin.this);
                    registerDialog.setOnClickCallBack(new RegisterDialog.OnClickCallBack() {
                        @Override
                        public void confirm() {
                            changePage(PAGE_LOGIN_VCODE);
                        }
                    });
                    registerDialog.show();

                }
            }
        });
    }


    /**
     * Rejects only null or empty input, with a toast; no length or format rule is applied.
     */
    private boolean checkPwd(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            MTool.Toast(SLib.getContext(), "\u8bf7\u8f93\u5165\u5bc6\u7801");
            return false;
        }
        return true;
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode(String phone, CommonEmptyCallBack callBack) {
        if (!MTool.checkPhone(phone))
            return;

        // The callback runs once before the request and again when the request succeeds.
        if (callBack != null)
            callBack.call();

        String path = "/app/rechangeShortCode.json?phone=" + phone;
        // Passes the activity's dialog to Post, unlike loginWithPwd, which only calls showDialog
        // first.
        Post(getDialog(), path, SMSVerifyCode.class,
                new SHttpUtil.IHttpCallBack<SMSVerifyCode>() {
                    @Override
                    public void OnSuccess(String suc, ODataPage page, SMSVerifyCode modelList) {
                        showToast("\u53d1\u9001\u6210\u529f");
                        if (callBack != null)
                            callBack.call();
                    }

                    @Override
                    public void OnFailure(String error) {
                        loginFailure(error);
                    }
                });
    }


    /**
     * 验证码登录
     */
    public void loginWithVCode(String phone, String vCode) {
        if (!MTool.checkPhone(phone))
            return;
        if (!checkVCode(vCode))
            return;

        showDialog();
        // type is always 1 here; it is sent with the phone and code in the query string.
        String path = MTool.formatStr("/app/phoneLogin.json?phone=%s&code=%s&type=%s",
                phone, vCode, 1);
        Post(getDialog(), path, SHttpUtil.defaultParam(), UserInfo.class, new SHttpUtil.IHttpCallBack<UserInfo>() {

            @Override
            public void OnSuccess(String suc, ODataPage page, UserInfo data) {
                Log.e("hm---data", new Gson().toJson(data));
                // Type 1 lets loginSuccess send accounts without the "user" userType to password
                // setup.
                loginSuccess(data, 1);
            }

            @Override
            public void OnFailure(String error) {
                loginFailure(error);
            }
        });
    }

    /**
     * 登录成功
     */
    private void loginSuccess(UserInfo info, int type) {
        // Stores the user first, then refreshes the cache and the request identity params, before
        // anything else reads the login state.
        KApp.setUserInfo(info);
        KApp.updateUserInfoCache();
        K12HttpUtil.initIdentifyParam();

        // is_teacher is true only when type equals "teach"; putting the constant first means a
        // null type stores false.
        SPHelper.putString("lastLogin", info.getPhone());
        SPHelper.putBoolean("is_teacher", "teach".equals(info.getType()));

        // Waits 500 ms on the main thread before hiding the dialog and leaving the screen.
        new Handler().postDelayed(() -> {
            hideDialog();

            // Only code login (type 1) can end in SettingPwdActivity, when userType is empty or
            // not "user"; type 0 from password, wxLogin or qqLogin always goes to
            // handleOnLoginSuccess.
            if (type == 1) {
                if (!TextUtils.isEmpty(info.getUserType()) && info.getUserType().equals("user")) {
                    handleOnLoginSuccess();
                } else {
                    // 设置密码
                    startActivity(new Intent(ActLogin.this, SettingPwdActivity.class));
                    finish();
                }
            } else {
                handleOnLoginSuccess();
            }
        }, 500);
    }

    /**
     * Shared error path: shows the server message, then hides the progress dialog.
     */
    private void loginFailure(String msg) {
        showToast(msg);
        hideDialog();
    }

    /**
     * 登录成功,处理跳转
     */
    private void handleOnLoginSuccess() {
        // Finishes after NEXT so the login screen is not left on the back stack behind the main
        // screen.
        NEXT(new Intent(_this, ActMain.class));
        finish();
    }


    /**
     * 重置密码
     */
    public void resetPwd(String phone, String vCode, String pwd) {
        // Checks run in order (phone, then code, then password), and the first one that fails
        // stops the reset with no request.
        if (!MTool.checkPhone(phone))
            return;
        if (!checkVCode(vCode))
            return;
        if (!checkPwd(pwd))
            return;

        showDialog();
        String path = MTool.formatStr("/app/resetPwd.json?phone=%s&code=%s", phone, vCode);
        Map<String, Object> params = SHttpUtil.defaultParam();
        params.put("password", pwd);
        Post(getDialog(), path, params, UserInfo.class, new SHttpUtil.IHttpCallBack<UserInfo>() {

            @Override
            public void OnSuccess(String suc, ODataPage page, UserInfo model) {
                hideDialog();
                //清空数据
                mFragResetPwd.clear();

                showToast("\u91cd\u7f6e\u6210\u529f");
                // currentPage is still the reset page, so onBackPressed returns to the password
                // login page.
                onBackPressed();
            }

            @Override
            public void OnFailure(String suc) {
                hideDialog();
                showToast(suc);
            }
        });
    }


    /**
     * Does not call showDialog itself; whichever outcome arrives, both callbacks hide any dialog
     * that is already showing.
     */
    public void wxLogin(String id,String name,String sex,String img) {
        OkHttpUtils
                .post()
                .url("http://study-service.example/app/wxLogin.json")
                .addParams("unionid", id)
                .addParams("nickname", name)
                .addParams("sex", sex)
                .addParams("headimgurl", img)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("hm---data", String.valueOf(e.getMessage()));
                        hideDialog();
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        Log.e("hm---data", response);
                        hideDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.optInt("code");
                            // A code of 0 means success; the account record is read from the data
                            // object.
                            if (code == 0) {
                                Gson gson = new Gson();
                                WxLoginBean bean = gson.fromJson(jsonObject.getJSONObject("data").toString(), WxLoginBean.class);
                                String phone = bean.getPhone();

                                // An empty phone opens BindPhoneActivity with the account id and
                                // leaves this activity open.
                                if(phone.equals("")){
                                    Intent intent = new Intent(getApplicationContext(), BindPhoneActivity.class);
                                    intent.putExtra("userId", bean.getId());
                                    startActivity(intent);
                                }else{
                                    // Copies the account fields into a UserInfo so it can reuse
                                    // the same loginSuccess path as password login.
                                    UserInfo userInfo = new UserInfo();
                                    userInfo.setCreateTime(bean.getCreateTime());
                                    userInfo.setEmail(bean.getEmail());
                                    userInfo.setId(bean.getId());
                                    userInfo.setName(bean.getName());
                                    userInfo.setParentName(bean.getParentName());
                                    userInfo.setParentPhone(bean.getParentPhone());
                                    userInfo.setPhone(bean.getPhone());
                                    userInfo.setStatus(bean.getStatus());
                                    userInfo.setUserLevel(bean.getUserLevel());
                                    loginSuccess(userInfo, 0);
                                }

                            } else {
                                // On any other code the server's message field is shown as a
                                // toast.
                                showToast(jsonObject.optString("message"));
                            }

                        } catch (JSONException e) {
                        }

                    }
                });

    }

    /**
     * Same flow as wxLogin, against a different endpoint with the fields openId, gender and
     * avatar; the reply is parsed into WxLoginBean as well.
     */
    public void qqLogin(String id,String name,String sex,String img) {
        OkHttpUtils
                .post()
                .url("http://study-service.example/app/qqLogin.json")
                .addParams("openId", id)
                .addParams("nickname", name)
                .addParams("gender", sex)
                .addParams("avatar", img)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("hm---data", String.valueOf(e.getMessage()));
                        hideDialog();
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        Log.e("hm---data", response);
                        hideDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                WxLoginBean bean = gson.fromJson(jsonObject.getJSONObject("data").toString(), WxLoginBean.class);
                                String phone = bean.getPhone();

                                // Same branch as wxLogin: an empty phone goes to binding, anything
                                // else logs in with type 0.
                                if(phone.equals("")){
                                    Intent intent = new Intent(getApplicationContext(), BindPhoneActivity.class);
                                    intent.putExtra("userId", bean.getId());
                                    startActivity(intent);
                                }else{
                                    UserInfo userInfo = new UserInfo();
                                    userInfo.setCreateTime(bean.getCreateTime());
                                    userInfo.setEmail(bean.getEmail());
                                    userInfo.setId(bean.getId());
                                    userInfo.setName(bean.getName());
                                    userInfo.setParentName(bean.getParentName());
                                    userInfo.setParentPhone(bean.getParentPhone());
                                    userInfo.setPhone(bean.getPhone());
                                    userInfo.setStatus(bean.getStatus());
                                    userInfo.setUserLevel(bean.getUserLevel());
                                    loginSuccess(userInfo, 0);
                                }

                            } else {
                                showToast(jsonObject.optString("message"));
                            }

                        } catch (JSONException e) {
                        }

                    }
                });

    }


    /**
     * Rejects only an empty code, with a toast.
     */
    private boolean checkVCode(String vCode) {
        if (vCode.isEmpty()) {
            showToast("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
            return false;
        }
        return true;
    }


    @Override
    public void onBackPressed() {
        // An open verify-code dialog uses up the back press, and the page stays as it is.
        if (mDialogVerifyCode != null && mDialogVerifyCode.isShowing()) {
            mDialogVerifyCode.closeDialog();
            return;
        }
        // From the password page Back goes to code login, from reset it goes to password login,
        // and from code login it falls through to the default handling.
        switch (currentPage) {
            case PAGE_LOGIN_PWD:
                changePage(PAGE_LOGIN_VCODE);
                break;
            case PAGE_RESET_PWD:
                changePage(PAGE_LOGIN_PWD);
                break;
            default:
                super.onBackPressed();
                break;
        }
    }


    @Override
    public int setViewRes() {
        return R.layout.act_login;
    }


    /**
     * May return null when the activity is not yet initialised or has been destroyed.
     */
    public static ActLogin getInstance() {
        return instance;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the code fragment's timer; the fragment was created in initPages, so it is never
        // null here.
        mFragLoginVCode.removeTimer();
        instance = null;
    }


    /**
     * Set anew on each showVCode call and read by onBackPressed to close an open dialog.
     */
    private VCodeMgr mDialogVerifyCode;

    /**
     * 弹出验证码
     */
    public void showVCode(String phone, CommonEmptyCallBack callback) {
        // Builds a fresh manager each time, attached to the container view, with the caller's
        // callback.
        mDialogVerifyCode = new VCodeMgr(this, callback, findViewById(R.id.container));
        // If the image code already passed for this phone, the SMS code is sent right away;
        // otherwise the dialog is shown for that phone.
        boolean bPass = mDialogVerifyCode.isVerifiedImgCode(phone);
        if (bPass) {
            sendVerifyCode(phone, callback);
        } else {
            mDialogVerifyCode.setPhone(phone);
            mDialogVerifyCode.show();
        }
    }
}
