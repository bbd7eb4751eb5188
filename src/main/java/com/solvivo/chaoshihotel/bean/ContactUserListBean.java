/*
 * Holds one occupant's name and ID number as Strings, both read through BaseBean's returnInfo,
 * with no checking done here.
 */
package com.solvivo.chaoshihotel.bean;

public class ContactUserListBean extends BaseBean {

    private String occupantName;
    private String idNumber;

    public String getOccupantName() {
        return returnInfo(occupantName);
    }

    public void setOccupantName(String occupantName) {
        this.occupantName = occupantName;
    }

    public String getIdNumber() {
        return returnInfo(idNumber);
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }
}
