/*
 * Holds one entry of a room's opening history, all as strings. It records room and product names,
 * the record method, the occupant's name, phone and id number, the order start and end times, a
 * remark and a padlock password. The room and product name getters use the inherited returnInfo
 * helper, and every other getter uses returnXieInfo, so a change to either helper affects only its
 * own group.
 */
package com.solvivo.chaoshihotel.bean;

public class OpenHistoryBean extends BaseBean {
    private String guestRoomName;
    private String productName;
    private String recordWay;
    private String occupantName;
    private String occupantPhone;
    /**
     * Start and end are separate strings; the bean does not check that the start comes before the
     * end.
     */
    private String orderTimeStart;
    private String orderTimeEnd;
    private String occupantIdNumber;
    private String remark;
    private String padlockPassword;

    /**
     * Uses returnInfo, as getProductName does; the remaining getters use returnXieInfo.
     */
    public String getGuestRoomName ( ) {
        return returnInfo ( guestRoomName );
    }

    public void setGuestRoomName ( String guestRoomName ) {
        this.guestRoomName = guestRoomName;
    }

    public String getProductName ( ) {
        return returnInfo ( productName );
    }

    public void setProductName ( String productName ) {
        this.productName = productName;
    }

    public String getRecordWay ( ) {
        return returnXieInfo ( recordWay );
    }

    public void setRecordWay ( String recordWay ) {
        this.recordWay = recordWay;
    }

    public String getOccupantName ( ) {
        return returnXieInfo ( occupantName );
    }

    public void setOccupantName ( String occupantName ) {
        this.occupantName = occupantName;
    }

    public String getOccupantPhone ( ) {
        return returnXieInfo ( occupantPhone );
    }

    public void setOccupantPhone ( String occupantPhone ) {
        this.occupantPhone = occupantPhone;
    }

    public String getOrderTimeStart ( ) {
        return returnXieInfo ( orderTimeStart );
    }

    public void setOrderTimeStart ( String orderTimeStart ) {
        this.orderTimeStart = orderTimeStart;
    }

    public String getOrderTimeEnd ( ) {
        return returnXieInfo ( orderTimeEnd );
    }

    public void setOrderTimeEnd ( String orderTimeEnd ) {
        this.orderTimeEnd = orderTimeEnd;
    }

    public String getOccupantIdNumber ( ) {
        return returnXieInfo ( occupantIdNumber );
    }

    public void setOccupantIdNumber ( String occupantIdNumber ) {
        this.occupantIdNumber = occupantIdNumber;
    }

    /**
     * Returned through returnXieInfo like the occupant fields, while the setter stores the value
     * unchanged.
     */
    public String getPadlockPassword ( ) {
        return returnXieInfo ( padlockPassword );
    }

    public void setPadlockPassword ( String padlockPassword ) {
        this.padlockPassword = padlockPassword;
    }

    public String getRemark ( ) {
        return returnXieInfo ( remark );
    }

    public void setRemark ( String remark ) {
        this.remark = remark;
    }
}
