/*
 * Maps any failure from a request to an ApiException with a message for the user, optionally shows
 * that message as a toast, and returns the exception so the caller can act on it further.
 */
package com.solvivo.chaoshihotel.http;

import com.google.gson.JsonParseException;
import com.solvivo.chaoshihotel.utils.ToastUtils;

import org.json.JSONException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Turns any failure of a request into an ApiException with a message for the user, and shows it
 * when asked.
 */
public class ErrorHandler {

    /**
     * The checks run in order and the first match wins. SocketTimeoutException is itself an
     * IOException, so it must be tested before the IOException branch, or a timeout would read as
     * a failed connection.
     */
    public static ApiException handleException(Throwable e, boolean showToast) {
        ApiException ex;
        if (e instanceof ApiException) {
            // Passed through unchanged so the server's own failure message reaches the user.
            ex = (ApiException) e;
        } else if (e instanceof HttpException) {
            ex = new ApiException("服务器异常(" + ((HttpException) e).code() + ")");
        } else if (e instanceof SocketTimeoutException) {
            ex = new ApiException("网络连接超时，请稍后重试");
        } else if (e instanceof IOException || e instanceof NetworkDisconnectException) {
            ex = new ApiException("网络连接失败，请检查网络");
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            ex = new ApiException("数据解析错误");
        } else {
            ex = new ApiException("未知错误");
        }
        if (showToast) {
            ToastUtils.showShort(ex.getMessage());
        }
        return ex;
    }
}
