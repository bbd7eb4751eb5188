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

    public static final String NETWORK_ERROR = "1001";
    public static final String HTTP_ERROR = "1002";
    public static final String PARSE_ERROR = "1003";
    public static final String UNKNOWN = "1000";

    public static ApiException handleException(Throwable e, boolean showToast) {
        ApiException ex;
        if (e instanceof ApiException) {
            ex = (ApiException) e;
        } else if (e instanceof HttpException) {
            ex = new ApiException(HTTP_ERROR, "服务器异常(" + ((HttpException) e).code() + ")");
        } else if (e instanceof SocketTimeoutException) {
            ex = new ApiException(NETWORK_ERROR, "网络连接超时，请稍后重试");
        } else if (e instanceof IOException || e instanceof NetworkDisconnectException) {
            ex = new ApiException(NETWORK_ERROR, "网络连接失败，请检查网络");
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            ex = new ApiException(PARSE_ERROR, "数据解析错误");
        } else {
            ex = new ApiException(UNKNOWN, "未知错误");
        }
        if (showToast) {
            ToastUtils.showShort(ex.getMessage());
        }
        return ex;
    }
}
