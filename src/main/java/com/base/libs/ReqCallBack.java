/*
 * Reports a request's outcome: typed data on success, a message on failure.
 */
package com.base.libs;

/**
 * Description 请求结果回调接口
 */

public interface ReqCallBack<T> {
    void onReqSuccess(T data);

    void onReqFailed(String msg);
}
