/*
 * Wraps one status string, which is read and written through getToken and setToken.
 */
package com.solvivo.chaoshihotel.bean;

public class QueryTokenValidBean {

    private String status;

    public String getToken() {
        return status;
    }

    public void setToken(String token) {
        this.status = token;
    }
}
