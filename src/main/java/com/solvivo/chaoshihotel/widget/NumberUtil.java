package com.solvivo.chaoshihotel.widget;

import java.math.BigDecimal;

public class NumberUtil {
    /**
     * 在末尾三个字符前插入逗号
     */
    public static String addDouHao(BigDecimal number){
        String number_str = number.toPlainString();

        if(number_str.length() > 3){
            String a = number_str.substring(number_str.length()-3, number_str.length());
            String b = number_str.substring(0, number_str.length()-3);
            number_str = b+","+a;

        }
        return number_str;
    }
}
