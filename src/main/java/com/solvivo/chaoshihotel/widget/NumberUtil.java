/*
 * Formats a BigDecimal's plain string with thousands separators.
 */
package com.solvivo.chaoshihotel.widget;

import java.math.BigDecimal;

public class NumberUtil {
    /**
     * 在整数部分每三位数字前插入逗号，符号和小数部分不动
     */
    public static String addDouHao(BigDecimal number){
        String number_str = number.toPlainString();
        int end = number_str.contains(".") ? number_str.indexOf(".") : number_str.length();
        int start = number_str.startsWith("-") ? 1 : 0;

        // Walks left from the decimal point in steps of three, stopping before the sign:
        // -1234567.5 becomes -1234,567.5, then -1,234,567.5; i > start prevents a leading comma.
        for (int i = end - 3; i > start; i -= 3) {
            String tail = number_str.substring(i, number_str.length());
            String head = number_str.substring(0, i);
            number_str = head+","+tail;

        }
        return number_str;
    }
}
