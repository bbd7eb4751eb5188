package com.solvivo.chaoshihotel.http;

/**
 * A failed request: the server's failure message, or one for a local network or parse error.
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
