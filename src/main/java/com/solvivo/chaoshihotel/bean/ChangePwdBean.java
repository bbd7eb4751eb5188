package com.solvivo.chaoshihotel.bean;

/**
 * Reply of the account check and password-reset calls; only the bound phone is read.
 */
public class ChangePwdBean extends BaseBean {

    private String phone;

    public String getPhone() {
        return returnInfo(phone);
    }
}
