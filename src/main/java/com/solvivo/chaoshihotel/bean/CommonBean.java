/*
 * Wraps a single content String that is read through BaseBean's returnXieInfo.
 */
package com.solvivo.chaoshihotel.bean;

public class CommonBean extends BaseBean {

    private String content;

    public String getContent() {
        return returnXieInfo(content);
    }

    public void setContent(String content) {
        this.content = content;
    }
}
