package com.dordafen.lib.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dordafen.lib.utils.MGlobal;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.utils.SHttpUtil;

import org.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * The app's fragment base: onCreateView inflates setupLayoutRes() into _rootView and calls initMain().
 * It has the same helpers as ActBase; the actions it adds to the event bus are dropped with its view.
 */
public abstract class BaseFragment extends Fragment {

    public View _rootView;
    public Activity _baseActivity;
    private AlertDialog mDialog;

    private final List<Object[]> mActions = new ArrayList<>();

    protected abstract int setupLayoutRes();

    protected abstract void initMain();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _baseActivity = getActivity();
        _rootView = inflater.inflate(setupLayoutRes(), container, false);
        initMain();
        return _rootView;
    }

    @Override
    public void onDestroyView() {
        for (Object[] a : mActions) {
            MGlobal.get().delAction((Integer) a[0], (Consumer) a[1]);
        }
        mActions.clear();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroyView();
    }

    public AlertDialog getDialog() {
        if (mDialog == null) {
            mDialog = MTool.createDialog(_baseActivity);
        }
        return mDialog;
    }

    public void showToast(String msg) {
        Toast.makeText(_baseActivity, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        Toast.makeText(_baseActivity, resId, Toast.LENGTH_SHORT).show();
    }

    public void GO(Class<?> cls) {
        startActivity(new Intent(_baseActivity, cls));
    }

    public void NEXT(Intent intent) {
        startActivity(intent);
    }

    /** Registers an action under the code on the event bus for as long as this fragment's view lives. */
    public <T> void addAction(int code, Consumer<T> action) {
        mActions.add(new Object[]{code, action});
        MGlobal.get().addAction(code, action);
    }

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
