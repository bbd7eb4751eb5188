/*
 * Holds one status record for a guest room as five strings: room and status ids, creation and real
 * times, and a status. Every getter passes its field through the inherited returnXieInfo helper,
 * and setters store input unchanged.
 */
package com.solvivo.chaoshihotel.bean;

public class GuestRoomStatusBean extends BaseBean {

    private String guestRoomId;
    private String createTime;
    private String roomStatusId;
    /**
     * realTime and createTime are separate strings; the bean neither compares them nor derives one
     * from the other.
     */
    private String realTime;
    private String status;

    public String getGuestRoomId ( ) {
        return returnXieInfo ( guestRoomId );
    }

    public void setGuestRoomId ( String guestRoomId ) {
        this.guestRoomId = guestRoomId;
    }

    public String getCreateTime ( ) {
        return returnXieInfo ( createTime );
    }

    public void setCreateTime ( String createTime ) {
        this.createTime = createTime;
    }

    public String getRoomStatusId ( ) {
        return returnXieInfo ( roomStatusId );
    }

    public void setRoomStatusId ( String roomStatusId ) {
        this.roomStatusId = roomStatusId;
    }

    public String getRealTime ( ) {
        return returnXieInfo ( realTime );
    }

    public void setRealTime ( String realTime ) {
        this.realTime = realTime;
    }

    public String getStatus ( ) {
        return returnXieInfo ( status );
    }

    public void setStatus ( String status ) {
        this.status = status;
    }
}
