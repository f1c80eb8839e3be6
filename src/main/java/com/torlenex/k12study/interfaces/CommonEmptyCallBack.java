/*
 * Callback with no arguments and no result, invoked through call().
 */
package com.torlenex.k12study.interfaces;

/**
 * description： 无参回调
 */
public interface CommonEmptyCallBack {
    void call();
}
