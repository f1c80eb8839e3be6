package com.dordafen.lib.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dordafen.lib.SLib;
import com.dordafen.lib.utils.MGlobal;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.utils.SHttpUtil;

import org.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * The app's activity base: onCreate sets the layout of setViewRes() and then calls initMain(). It holds the
 * loading dialog, toasts, navigation, the HTTP calls (through SHttpUtil) and the event bus (MGlobal): the
 * actions it adds are dropped when it is destroyed.
 */
public abstract class ActBase extends AppCompatActivity {

    public ActBase _this;
    public AlertDialog _dialog;

    private final List<Object[]> mActions = new ArrayList<>();

    public abstract int setViewRes();

    public abstract void initMain();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _this = this;
        SLib.init(this);
        setContentView(setViewRes());
        initMain();
    }

    @Override
    protected void onDestroy() {
        for (Object[] a : mActions) {
            MGlobal.get().delAction((Integer) a[0], (Consumer) a[1]);
        }
        mActions.clear();
        if (_dialog != null && _dialog.isShowing()) {
            _dialog.dismiss();
        }
        super.onDestroy();
    }

    /** The loading dialog (shown by the HTTP calls it is passed to). */
    public AlertDialog getDialog() {
        return getDialog("加载中...");
    }

    public AlertDialog getDialog(String msg) {
        if (_dialog == null) {
            _dialog = MTool.createDialog(this, msg);
        } else {
            _dialog.setMessage(msg);
        }
        return _dialog;
    }

    public void hideDialog() {
        if (_dialog != null && _dialog.isShowing()) {
            _dialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showCenterToast(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void GO(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void NEXT(Intent intent) {
        startActivity(intent);
    }

    /** Finishes once the work already queued on the main thread has run. */
    public void postFinish() {
        getWindow().getDecorView().post(this::finish);
    }

    /** Registers an action under the code on the event bus for as long as this activity lives. */
    public <T> void addAction(int code, Consumer<T> action) {
        mActions.add(new Object[]{code, action});
        MGlobal.get().addAction(code, action);
    }

    /** Posts the data to every live action registered under the code. */
    public void addSubscription(int code, Object data) {
        MGlobal.get().post(code, data);
    }

    public <T> void Post(Dialog dialog, String url, Map<String, Object> params, Class<T> cls,
                         SHttpUtil.IHttpCallBack<T> callBack) {
        SHttpUtil.Post(dialog, url, params, cls, callBack);
    }

    public <T> void Post(Dialog dialog, String url, RequestParams params, Class<T> cls,
                         SHttpUtil.IHttpCallBack<T> callBack) {
        SHttpUtil.Post(dialog, url, params, cls, callBack);
    }

    /** With no result class the callback gets the reply's data as text. */
    @SuppressWarnings("unchecked")
    public void Post(Dialog dialog, String url, Map<String, Object> params, SHttpUtil.IHttpCallBack callBack) {
        SHttpUtil.Post(dialog, url, params, null, callBack);
    }

    @SuppressWarnings("unchecked")
    public void Post(Dialog dialog, String url, RequestParams params, SHttpUtil.IHttpCallBack callBack) {
        SHttpUtil.Post(dialog, url, params, null, callBack);
    }

    public <T> void Post(Dialog dialog, String url, Class<T> cls, SHttpUtil.IHttpCallBack<T> callBack) {
        SHttpUtil.Post(dialog, url, SHttpUtil.defaultParam(), cls, callBack);
    }

    public <T> void Post(String url, Map<String, Object> params, Class<T> cls, SHttpUtil.IHttpCallBack<T> callBack) {
        SHttpUtil.Post(null, url, params, cls, callBack);
    }

    public <T> void Post(String url, RequestParams params, Class<T> cls, SHttpUtil.IHttpCallBack<T> callBack) {
        SHttpUtil.Post(null, url, params, cls, callBack);
    }

    public <T> void Post(String url, Class<T> cls, SHttpUtil.IHttpCallBack<T> callBack) {
        SHttpUtil.Post(null, url, SHttpUtil.defaultParam(), cls, callBack);
    }

    public <T> void Get(String url, Map<String, Object> params, Class<T> cls, SHttpUtil.IHttpCallBack<T> callBack) {
        SHttpUtil.Get(null, url, params, cls, callBack);
    }

    public <T> void Get(Dialog dialog, String url, Map<String, Object> params, Class<T> cls,
                        SHttpUtil.IHttpCallBack<T> callBack) {
        SHttpUtil.Get(dialog, url, params, cls, callBack);
    }
}
