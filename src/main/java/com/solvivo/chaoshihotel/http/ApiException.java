package com.solvivo.chaoshihotel.http;

/**
 * A failed request: the server's failure code and message, or a local network or parse error.
 */
public class ApiException extends Exception {

    private final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
