/*
 * Holds one lock device's id, code, number and QR code string, plus a selection flag. The string
 * getters go through the inherited returnInfo helper rather than returnXieInfo, while the flag is
 * a plain boolean.
 */
package com.solvivo.chaoshihotel.bean;

public class LockBean extends BaseBean {

    /**
     * Defaults to false and is not passed through any helper; setSelect and isSelect read and
     * write it directly.
     */
    private boolean isSelect;
    private String equipmentId;
    private String equipmentCode;
    private String equipmentNo;
    private String QRCode;

    public boolean isSelect ( ) {
        return isSelect;
    }

    public void setSelect ( boolean select ) {
        isSelect = select;
    }

    public String getEquipmentId ( ) {
        return returnInfo ( equipmentId );
    }

    public void setEquipmentId ( String equipmentId ) {
        this.equipmentId = equipmentId;
    }

    public String getEquipmentCode ( ) {
        return returnInfo ( equipmentCode );
    }

    public void setEquipmentCode ( String equipmentCode ) {
        this.equipmentCode = equipmentCode;
    }

    public String getEquipmentNo ( ) {
        return returnInfo ( equipmentNo );
    }

    public void setEquipmentNo ( String equipmentNo ) {
        this.equipmentNo = equipmentNo;
    }

    public String getQRCode ( ) {
        return returnInfo ( QRCode );
    }

    public void setQRCode ( String QRCode ) {
        this.QRCode = QRCode;
    }
}
