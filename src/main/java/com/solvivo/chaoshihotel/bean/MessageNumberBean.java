/*
 * Holds one total message count as a string, read through the inherited returnInfo helper.
 */
package com.solvivo.chaoshihotel.bean;

public class MessageNumberBean extends BaseBean {

    private String totalCount;

    public String getTotalCount ( ) {
        return returnInfo ( totalCount );
    }

    public void setTotalCount ( String totalCount ) {
        this.totalCount = totalCount;
    }
}
