/*
 * Carries a blank flag and a content string, both stored as Strings and read through BaseBean's
 * returnInfo.
 */
package com.solvivo.chaoshihotel.bean;

public class CheckBalanceSheetBean extends BaseBean{
    /**
     * Held as a String rather than a boolean.
     */
    private String isBlank;
    private String content;

    public String getIsBlank() {
        return returnInfo(isBlank);
    }

    public void setIsBlank(String isBlank) {
        this.isBlank = isBlank;
    }

    public String getContent() {
        return returnInfo(content);
    }

    public void setContent(String content) {
        this.content = content;
    }
}
