/*
 * Wraps an HTTP callback so that successes pass straight through, errors given as an empty string
 * are dropped, and any other error is forwarded.
 */
package com.torlenex.k12study.utils;

import com.dordafen.lib.models.ODataPage;

import java.util.ArrayList;

public class InterHttpUtil {

    public InterHttpUtil() {
    }

    /**
     * 包装回调,统一异常处理
     */
    public IHttpCallBack interceptHttp(IHttpCallBack callBack) {

        return new IHttpCallBack() {
            @Override
            public void OnSuccess(String s, ODataPage pager, Object o) {
                callBack.OnSuccess(s, pager, o);
            }

            @Override
            public void OnFailure(String error) {
                //不做处理的Error
                if (error.equals("")) {
                    return;
                } else {
                    callBack.OnFailure(error);
                }
            }
        };
    }

    /**
     * Both success hooks do nothing by default, so subclasses override OnSuccess for single
     * results or OnMoreSuccess for lists, and must implement OnFailure.
     */
    public static abstract class IHttpCallBack<T> {
        public void OnSuccess(String s, ODataPage pager, T data) {
        }

        public void OnMoreSuccess(String s, ODataPage pager, ArrayList<T> data) {

        }

        public abstract void OnFailure(String error);
    }
}
