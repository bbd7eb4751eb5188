/*
 * Base for beans: two helpers replace any string that StringUtils.isEmptyOrNull flags, one with ""
 * and the other with "/".
 */
package com.solvivo.chaoshihotel.bean;

import com.solvivo.chaoshihotel.utils.StringUtils;

public class BaseBean {

    public String returnInfo(String info) {
        return StringUtils.isEmptyOrNull(info) ? "" : info;
    }

    public String returnXieInfo(String info) {
        return StringUtils.isEmptyOrNull(info) ? "/" : info;
    }

}
