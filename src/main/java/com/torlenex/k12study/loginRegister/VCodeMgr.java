/*
 * Runs an image-captcha overlay: it inflates a dialog layout into a given parent, loads a captcha
 * image for the current phone, collects a five-character answer typed into five single-character
 * boxes, and sends it for checking. On success it records the phone as verified, closes, and runs
 * the callback. setPhone must come before show, since both the image request and the check read
 * the phone at call time. Text watchers and key listeners move focus between boxes. The five done
 * flags and bGetImgCodeSuccess together decide when the joined code is submitted.
 */
package com.torlenex.k12study.loginRegister;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.SMSVerifyCode;
import com.torlenex.k12study.interfaces.CommonEmptyCallBack;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.torlenex.k12study.widget.MEditText;
import com.dordafen.lib.base.ActBaseEd;
import com.dordafen.lib.inter.CommonItemClickListenerStr;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.utils.SHttpUtil;

import org.xutils.common.util.LogUtil;

public class VCodeMgr {

    private ActBaseEd mContext;
    private CommonEmptyCallBack mVerifyCallBack;//验证成功后回调
    private View rootView;
    /**
     * Holds only phones whose check succeeded, with the value always true; it stays null until the
     * first success and lasts as long as this instance.
     */
    private ArrayMap<String, Boolean> mapPhoneVerified;

    private MEditText ed1, ed2, ed3, ed4, ed5;
    /**
     * Each flag records whether its box is non-empty and is recomputed by that box's watcher on
     * every change.
     */
    private boolean done1, done2, done3, done4, done5;

    private Animation fadeIn, fadeOut;
    private ProgressBar progressBarVerify;
    private ProgressBar progressBarGet;
    private View preventClickView;
    private TextView tvErrorGet;//获取验证码 失败 提示
    private ImageView mIvImgCode;//验证码图片
    private String phone;
    private boolean bGetImgCodeSuccess;//显示图片验证码是否成功

    public VCodeMgr(ActBaseEd context, CommonEmptyCallBack verifyCallBack, ViewGroup root) {
        this.mContext = context;
        this.mVerifyCallBack = verifyCallBack;
        // Inflated with no parent, so the layout params are supplied on addView; -1 for both sides
        // is MATCH_PARENT, making the overlay fill the parent.
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_verify_code, null);
        root.addView(rootView, new ViewGroup.LayoutParams(-1, -1));
        // initViews must run first, because initOther attaches listeners to the fields it fills.
        initViews();
        initOther();
    }

    private void initOther() {
        fadeIn = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
        // The overlay is hidden only when the fade-out ends, so isShowing still returns true while
        // it fades.
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rootView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rootView.findViewById(R.id.ib_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("hm----close", "close");
                closeDialog();
            }
        });
        //刷新
        rootView.findViewById(R.id.refreshCode).setOnClickListener(v -> getImgCode());
        //刷新
        rootView.findViewById(R.id.iv_code).setOnClickListener(v -> getImgCode());

        // Pasted text is split into single characters, which are written into ed1 to ed5; any beyond
        // 5 are dropped. Each setText fires that box's watcher, which moves focus on.
        CommonItemClickListenerStr itemClickListenerStr = text -> {
            LogUtil.e("获得粘贴到数据:" + text);
            if (!text.isEmpty()) {
                String[] ts = text.split("");
                // The counter starts at 1 so the first piece lands in ed1, and pieces after the
                // fifth match no case. Filling ed5 this way reaches mNext(5) and so may submit at
                // once.
                int i = 1;
                for (String t : ts) {
                    switch (i) {
                        case 0:
                            break;
                        case 1:
                            ed1.setText(t);
                            break;
                        case 2:
                            ed2.setText(t);
                            break;
                        case 3:
                            ed3.setText(t);
                            break;
                        case 4:
                            ed4.setText(t);
                            break;
                        case 5:
                            ed5.setText(t);
                            break;
                    }
                    i++;
                }
            }
        };
        ed1.setItemClickListenerStr(itemClickListenerStr);
        ed2.setItemClickListenerStr(itemClickListenerStr);
        ed3.setItemClickListenerStr(itemClickListenerStr);
        ed4.setItemClickListenerStr(itemClickListenerStr);
        ed5.setItemClickListenerStr(itemClickListenerStr);

        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box makes the flag false without moving focus; any non-empty text
                // moves focus to the next box.
                done1 = s.length() > 0;
                if (done1)
                    mNext(1);
            }
        });
        ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                done2 = s.length() > 0;
                if (done2)
                    mNext(2);
            }
        });
        ed3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                done3 = s.length() > 0;
                if (done3)
                    mNext(3);
            }
        });
        ed4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                done4 = s.length() > 0;
                if (done4)
                    mNext(4);
            }
        });
        ed5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                done5 = s.length() > 0;
                if (done5)
                    mNext(5);
            }
        });
        // On backspace in an already empty ed2, focus goes back to ed1 and ed1 is cleared. The
        // flag is read before the key is handled, so deleting ed2's last character leaves focus
        // there, and the next press moves back. Returning false lets the box still process the
        // key.
        ed2.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (!done2) {
                    ed2.clearFocus();
                    ed1.requestFocus();
                    ed1.setText("");
                }
            }
            return false;
        });
        ed3.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (!done3) {
                    ed3.clearFocus();
                    ed2.requestFocus();
                    ed2.setText("");
                }
            }
            return false;
        });
        ed4.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (!done4) {
                    ed4.clearFocus();
                    ed3.requestFocus();
                    ed3.setText("");
                }
            }
            return false;
        });
        ed5.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (!done5) {
                    ed5.clearFocus();
                    ed4.requestFocus();
                    ed4.setText("");
                }
            }
            return false;
        });
    }

    /**
     * Boxes 1 to 4 pass focus forward; box 5 keeps focus and tries to submit. Only a change in ed5
     * can therefore start a submission.
     */
    private void mNext(int at) {
        switch (at) {
            case 1:
                ed1.clearFocus();
                ed2.requestFocus();
                break;
            case 2:
                ed2.clearFocus();
                ed3.requestFocus();
                break;
            case 3:
                ed3.clearFocus();
                ed4.requestFocus();
                break;
            case 4:
                ed4.clearFocus();
                ed5.requestFocus();
                break;
            case 5:
                ed5.requestFocus();
                isDone();
                break;
        }
    }

    private void isDone() {
        // Submits only when all five boxes are filled and the current image has loaded; for
        // example, after a failed image load the flag is false and nothing is sent.
        if (done1 && done2 && done3 && done4 && done5 && bGetImgCodeSuccess) {
            ed5.clearFocus();
            mContext.hideSoftKeyboard();
            // The code is joined in box order, so boxes holding a, b, c, d and e give "abcde".
            String code = "";
            code += ed1.getText().toString();
            code += ed2.getText().toString();
            code += ed3.getText().toString();
            code += ed4.getText().toString();
            code += ed5.getText().toString();
            // The cover and spinner block input until the check returns: failure hides them
            // through hideVerifyProgress, and success hides them through closeDialog and reset.
            preventClick();
            verifyImgCode(code);
        }
    }

    private void preventClick() {
        if (preventClickView.getVisibility() != View.VISIBLE)
            preventClickView.setVisibility(View.VISIBLE);
        if (progressBarVerify.getVisibility() != View.VISIBLE)
            progressBarVerify.setVisibility(View.VISIBLE);
    }

    private void getImgCode() {
        // Cleared first so an answer typed while a new image is loading is not submitted against
        // the old one.
        bGetImgCodeSuccess = false;
        if (tvErrorGet.getVisibility() != View.GONE)
            tvErrorGet.setVisibility(View.GONE);
        if (mIvImgCode.getVisibility() != View.INVISIBLE)
            mIvImgCode.setVisibility(View.INVISIBLE);
        if (progressBarGet.getVisibility() != View.VISIBLE)
            progressBarGet.setVisibility(View.VISIBLE);
        // The millisecond timestamp makes each URL distinct, so Glide, which caches by URL,
        // fetches a new image on every refresh instead of reusing the last one.
        String url = K12HttpUtil.M_HTTP + "/code/getcode.json?phone=" + phone
                + "&random=" + System.currentTimeMillis();
        LogUtil.e("vcode img url:" + url);
        Glide.with(mContext).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The image stays invisible and the error text is shown; returning false leaves
                // Glide's own failure handling in place.
                progressBarGet.setVisibility(View.GONE);
                tvErrorGet.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide go on to set the drawable into mIvImgCode.
                bGetImgCodeSuccess = true;
                hideGetProgressShowImgCode();
                return false;
            }
        }).into(mIvImgCode);
    }

    private void verifyImgCode(String imgCode) {
        K12HttpUtil.verifyImgCode(phone, imgCode, new SHttpUtil.IHttpCallBack<SMSVerifyCode>() {
            @Override
            public void OnSuccess(String msg, ODataPage rows, SMSVerifyCode res) {
                // The map is created lazily on the first successful check.
                if (mapPhoneVerified == null)
                    mapPhoneVerified = new ArrayMap<>();
                mapPhoneVerified.put(phone, true);
                // The dialog is closed and its boxes cleared before the callback runs.
                closeDialog();
                mVerifyCallBack.call();
            }

            @Override
            public void OnFailure(String msg) {
                LogUtil.e("err msg:" + msg);
                MTool.Toast(mContext, msg);
                hideVerifyProgress();
                // Each setText("") fires that box's watcher, which sets its flag false without
                // calling mNext. Focus is then put back on ed1 for a fresh attempt.
                ed2.setText("");
                ed3.setText("");
                ed4.setText("");
                ed5.setText("");
                ed1.setText("");
                ed1.requestFocus();
                mContext.requestInput();
            }
        });
    }

    private void hideVerifyProgress() {
        if (progressBarVerify.getVisibility() == View.VISIBLE)
            progressBarVerify.setVisibility(View.GONE);
        if (preventClickView.getVisibility() == View.VISIBLE)
            preventClickView.setVisibility(View.GONE);
    }

    private void hideGetProgressShowImgCode() {
        if (mIvImgCode.getVisibility() != View.VISIBLE)
            mIvImgCode.setVisibility(View.VISIBLE);
        if (progressBarGet.getVisibility() != View.GONE)
            progressBarGet.setVisibility(View.GONE);
    }

    /**
     * Clearing all boxes also resets the five done flags through the watchers, so a reopened
     * dialog starts empty.
     */
    private void reset() {
        hideVerifyProgress();
        ed5.setText("");
        ed4.setText("");
        ed3.setText("");
        ed2.setText("");
        ed1.setText("");
    }

    private void initViews() {
        mIvImgCode = rootView.findViewById(R.id.iv_code);
        progressBarVerify = rootView.findViewById(R.id.progressBar);
        progressBarGet = rootView.findViewById(R.id.progressBarGetCode);
        preventClickView = rootView.findViewById(R.id.coverPreventClick);
        tvErrorGet = rootView.findViewById(R.id.tv_getCodeErr);
        ed1 = rootView.findViewById(R.id.ed_code1);
        ed2 = rootView.findViewById(R.id.ed_code2);
        ed3 = rootView.findViewById(R.id.ed_code3);
        ed4 = rootView.findViewById(R.id.ed_code4);
        ed5 = rootView.findViewById(R.id.ed_code5);

    }

    /**
     * getImgCode and verifyImgCode both read this value when they run, so it must be set before
     * show.
     */
    public void setPhone(String phoneNumber) {
        this.phone = phoneNumber;
    }

    /**
     * True only after a successful check for exactly this string within this instance.
     */
    public boolean isVerifiedImgCode(String phoneNumber) {
        if (mapPhoneVerified == null)
            return false;

        return mapPhoneVerified.containsKey(phoneNumber);
    }

    /**
     * The view is made visible before the fade-in starts, and a fresh image is requested each time
     * the dialog opens.
     */
    public void show() {
        rootView.setVisibility(View.VISIBLE);
        rootView.startAnimation(fadeIn);
        getImgCode();
    }

    /**
     * The boxes are cleared at once, but the view stays visible until the fade-out animation ends.
     */
    public void closeDialog() {
        rootView.startAnimation(fadeOut);
        reset();
    }

    /**
     * Reads visibility, so it also returns true during the fade-out.
     */
    public boolean isShowing() {
        return rootView.getVisibility() == View.VISIBLE;
    }
}
