/*
 * Holds one message together with the order it refers to. The message side has an id, type, type
 * name, status, time and content; the order side has an order number, contact, room, product, stay
 * times, night count, amounts and refund. Every getter passes its field through the inherited
 * returnXieInfo helper and every setter stores input unchanged, so any processing happens when a
 * value is read. All values, including amounts and counts, are strings.
 */
package com.solvivo.chaoshihotel.bean;

/**
 * No constructor is declared, so each field starts null, and reading an unset field returns
 * whatever returnXieInfo gives for null.
 */
public class MessageBean extends BaseBean {

    private String phone;
    private String deposit;
    private String realCheckInTime;
    /**
     * Message time and order time are separate strings, and neither is derived from the other.
     */
    private String messageTime;
    private String buyRoomProduct;
    private String realCheckOutTime;
    private String contactUserName;
    /**
     * messageType and messageTypeName are set separately; the bean does not map one to the other,
     * so a caller that needs both must set both.
     */
    private String messageType;
    private String breakfast;
    private String messageTypeName;
    private String guestRoomName;
    private String orderTime;
    /**
     * The night count is a string, so parse it before doing any arithmetic.
     */
    private String checkInNightCount;
    private String orderNo;
    private String messId;
    /**
     * status and messageStatus are independent fields with their own setters; setting one leaves
     * the other untouched.
     */
    private String status;
    private String count;
    /**
     * Payment and refund amounts stay strings, and the bean does not compute either one from the
     * other.
     */
    private String payCost;
    private String totalRefund;
    private String messageStatus;
    private String content;



    public String getMessageTypeName ( ) {
        return returnXieInfo ( messageTypeName );
    }

    public void setMessageTypeName ( String messageTypeName ) {
        this.messageTypeName = messageTypeName;
    }

    public String getGuestRoomName( ) {
        return returnXieInfo ( guestRoomName );
    }

    public void setGuestRoomName ( String guestRoomName ) {
        this.guestRoomName = guestRoomName;
    }

    public String getContactUserName ( ) {
        return returnXieInfo ( contactUserName );
    }

    public void setContactUserName ( String contactUserName ) {
        this.contactUserName = contactUserName;
    }

    public String getMessageTime ( ) {
        return returnXieInfo ( messageTime );
    }

    public void setMessageTime ( String messageTime ) {
        this.messageTime = messageTime;
    }

    public String getBuyRoomProduct ( ) {
        return returnXieInfo ( buyRoomProduct );
    }

    public void setBuyRoomProduct ( String buyRoomProduct ) {
        this.buyRoomProduct = buyRoomProduct;
    }

    public String getOrderNo ( ) {
        return returnXieInfo ( orderNo );
    }

    public void setOrderNo ( String orderNo ) {
        this.orderNo = orderNo;
    }

    public String getCheckInNightCount ( ) {
        return returnXieInfo ( checkInNightCount );
    }

    public void setCheckInNightCount ( String checkInNightCount ) {
        this.checkInNightCount = checkInNightCount;
    }

    public String getTotalRefund ( ) {
        return returnXieInfo ( totalRefund );
    }

    public void setTotalRefund ( String totalRefund ) {
        this.totalRefund = totalRefund;
    }

    public String getCount ( ) {
        return returnXieInfo ( count );
    }

    public void setCount ( String count ) {
        this.count = count;
    }

    public String getRealCheckInTime ( ) {
        return returnXieInfo ( realCheckInTime );
    }

    public void setRealCheckInTime ( String realCheckInTime ) {
        this.realCheckInTime = realCheckInTime;
    }

    public String getMessageStatus ( ) {
        return returnXieInfo ( messageStatus );
    }

    public void setMessageStatus ( String messageStatus ) {
        this.messageStatus = messageStatus;
    }

    public String getOrderTime ( ) {
        return returnXieInfo ( orderTime );
    }

    public void setOrderTime ( String orderTime ) {
        this.orderTime = orderTime;
    }

    /**
     * Returns the type text after returnXieInfo, so compare it as a string rather than as a
     * number.
     */
    public String getMessageType ( ) {
        return returnXieInfo ( messageType );
    }

    public void setMessageType ( String messageType ) {
        this.messageType = messageType;
    }

    public String getPhone ( ) {
        return returnXieInfo ( phone );
    }

    public void setPhone ( String phone ) {
        this.phone = phone;
    }

    public String getMessId ( ) {
        return returnXieInfo ( messId );
    }

    public void setMessId ( String messId ) {
        this.messId = messId;
    }

    public String getRealCheckOutTime ( ) {
        return returnXieInfo ( realCheckOutTime );
    }

    public void setRealCheckOutTime ( String realCheckOutTime ) {
        this.realCheckOutTime = realCheckOutTime;
    }

    public String getDeposit ( ) {
        return returnXieInfo ( deposit );
    }

    public void setDeposit ( String deposit ) {
        this.deposit = deposit;
    }

    public String getPayCost ( ) {
        return returnXieInfo ( payCost );
    }

    public void setPayCost ( String payCost ) {
        this.payCost = payCost;
    }

    public String getBreakfast ( ) {
        return returnXieInfo ( breakfast );
    }

    public void setBreakfast ( String breakfast ) {
        this.breakfast = breakfast;
    }

    public String getStatus ( ) {
        return returnXieInfo ( status );
    }

    public void setStatus ( String status ) {
        this.status = status;
    }

    /**
     * Goes through returnXieInfo like every other field, so the text read back reflects that
     * helper and not only what setContent stored.
     */
    public String getContent ( ) {
        return returnXieInfo ( content );
    }

    public void setContent ( String content ) {
        this.content = content;
    }
}
