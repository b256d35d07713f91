package com.torvavex.douyin.base;

/**
 * Result of utils.OkGoUtils requests: the bean parsed from data, or the failure message.
 */
public interface ReqCallBack<T> {

    void onReqSuccess(T result);

    void onReqFailed(String errorMsg);
}
