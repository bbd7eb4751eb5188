package com.solvivo.chaoshihotel.http;

/**
 * The envelope of every backend reply: code "200" is success and detail carries the payload;
 * any other code is a failure whose message the app shows.
 */
public class HttpResult<T> {

    public static final String SUCCESS = "200";

    private String code;
    private String message;
    private T detail;

    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }

    public String getMessage() {
        return message;
    }

    public T getDetail() {
        return detail;
    }
}
