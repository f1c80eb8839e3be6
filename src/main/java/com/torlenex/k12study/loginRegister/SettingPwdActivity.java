/*
 * Screen where a signed-in user enters a new password twice and submits it. On creation it binds
 * the views and posts the current userId to the userIndex endpoint, storing the returned
 * UserInfoBean in KApp.mInfoBean. A single @OnClick handler routes the clicks: back finishes the
 * screen, each eye icon toggles masking for its own field, and submit checks both fields before
 * posting to the setPwd endpoint. A response code of 0 opens ActMain and finishes this screen; any
 * other code shows the server's message as a toast.
 */
package com.torlenex.k12study.loginRegister;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.acts.ActMain;
import com.torlenex.k12study.beans.BaseBean;
import com.torlenex.k12study.beans.UserInfoBean;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.google.gson.Gson;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.xutils.common.util.LogUtil;

public class SettingPwdActivity extends ActBase {
    /**
     * eye1 belongs to edPwd and eye2 to edPwd1; each one is true while its field shows plain text,
     * starts false, and flips only through its own toggle method.
     */
    boolean eye1 = false;
    boolean eye2 = false;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pwd)
    ImageView pwd;
    @BindView(R.id.ed_pwd)
    AppCompatEditText edPwd;
    @BindView(R.id.pwd_eye)
    ImageView pwdEye;
    @BindView(R.id.pwd1)
    ImageView pwd1;
    @BindView(R.id.ed_pwd1)
    AppCompatEditText edPwd1;
    @BindView(R.id.pwd_eye1)
    ImageView pwdEye1;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * 初始化，业务编程入口
     */
    @Override
    public void initMain() {
        ButterKnife.bind(this);

    }

    @OnClick({R.id.back, R.id.pwd_eye, R.id.pwd_eye1, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pwd_eye:
                setPasswordShowType();
                break;
            case R.id.pwd_eye1:
                setConfirmPasswordShowType();
                break;
            case R.id.submit:
                // The values are not trimmed, so spaces count in both the empty checks and the
                // comparison.
                String pwd = edPwd.getText().toString();
                String confirmPwd = edPwd1.getText().toString();
                if (TextUtils.isEmpty(pwd)){
                    showCenterToast("请输入密码");
                    return;
                }
                // Reached only with a non-empty pwd, so an empty confirmation gets the same
                // mismatch toast as a differing one, e.g. pwd "abc" with confirm "" stops here.
                if (TextUtils.isEmpty(confirmPwd)){
                    showCenterToast("两次密码不一致");
                    return;
                }
                // The match must be exact and case-sensitive: "Abc" against "abc" stops here.
                if (!pwd.equals(confirmPwd)){
                    showCenterToast("两次密码不一致");
                    return;
                }
                // Both arguments are equal here, so their order makes no difference to what is
                // sent.
                submit(confirmPwd,pwd);
                break;
        }
    }

    //显示密码
    private void setPasswordShowType() {
        // The icon and the transformation change together so the eye image shows the field's
        // current state; the flag flips only afterwards.
        if (!eye1) {
            pwdEye.setImageResource(R.mipmap.open_eye);
// 显示为普通文本
            edPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            pwdEye.setImageResource(R.mipmap.close_eye);
// 显示为密码
            edPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        eye1 = !eye1;
    }

    private void setConfirmPasswordShowType() {
        if (!eye2) {
            pwdEye1.setImageResource(R.mipmap.open_eye);
// 显示为普通文本
            edPwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            pwdEye1.setImageResource(R.mipmap.close_eye);
// 显示为密码
            edPwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        eye2 = !eye2;
    }

    /**
     * Sends userId from KApp.getUserInfo() plus the two values under the parameter names
     * confimPassword and password, spelled exactly as written.
     */
    private void submit(String confirmPwd,String pwd){
        OkHttpUtils
                .post()
                .url("https://www.study-service.example/app/setPwd.json")
                .addParams("userId", KApp.getUserInfo().getId())
                .addParams("confimPassword", confirmPwd)
                .addParams("password", pwd)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        // Only code 0 counts as success; in every other case the screen stays open
                        // and shows the server's message.
                        if (bean.getCode() == 0){
                            Intent intent = new Intent(_this, ActMain.class);
                            // ActMain receives typeSign = 1 as an int extra; what that value means
                            // is decided in ActMain.
                            intent.putExtra("typeSign",1);
                            startActivity(intent);
                            finish();
                        }else {
                            showToast(bean.getMessage());
                        }
                    }

                    // Network errors show nothing, and the screen stays open with the entered text
                    // unchanged.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // KApp.getUserInfo() must already return a user here, because getData and submit both read
        // its id without checking.
        getData();
    }

    private void getData() {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", KApp.getUserInfo().getId());
        // param holding userId is handed to urlDecorate together with a path that ends in "?", and
        // the resulting URL is posted.
        Post(K12HttpUtil.urlDecorate("/app/userIndex.json?", param), UserInfoBean.class, new SHttpUtil.IHttpCallBack<UserInfoBean>() {

            @Override
            public void OnSuccess(String msg, ODataPage otPage, UserInfoBean mInfoBean) {
                // This replaces the app-wide KApp.mInfoBean, so anything that reads it later sees
                // this response.
                KApp.mInfoBean = mInfoBean;
                Log.e("hm---userIndex", new Gson().toJson(mInfoBean));
                mInfoBean.getUser();
            }

            @Override
            public void OnFailure(String msg) {
                // Failures are only logged; the screen still works, but KApp.mInfoBean keeps its
                // previous value.
                LogUtil.e(msg);
            }
        });
    }

    @Override
    public int setViewRes() {
        // This layout must contain every id bound above and every id listed in @OnClick.
        return R.layout.activity_setting_pwd;
    }
}
