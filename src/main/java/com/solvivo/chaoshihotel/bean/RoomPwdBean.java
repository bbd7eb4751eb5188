/*
 * Carries one room password record: the phone, validity, relation id, password type code and order
 * period. Each getter except getIsTempString passes its field through returnXieInfo from BaseBean.
 * getIsTempString instead derives a display label from the isTemp code.
 */
package com.solvivo.chaoshihotel.bean;

public class RoomPwdBean extends BaseBean {
    private String phone;
    private String indate;
    private String relationId;
    private String  password;
    private String  isTemp;       //0为永久密码，1为临时密码，2为有效期密码
    private String  orderTimeStart;       //入住时间
    private String  orderTimeEnd;       //离店时间
    private String  isTempString;


    /**
     * Compares the returnXieInfo result for isTemp against the three codes in order. For example,
     * "2" fails the first two tests and returns the third label, while any other value, such as
     * "5", yields "/".
     */
    public String getIsTempString() {
        return getIsTemp().equals("0")?"永久密码":getIsTemp().equals("1")?"临时密码":getIsTemp().equals("2")?"有效期密码":"/";
    }

    public void setIsTempString(String isTempString) {
        this.isTempString = isTempString;
    }

    public String getPhone() {
        return returnXieInfo(phone);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIndate() {
        return returnXieInfo(indate);
    }

    public void setIndate(String indate) {
        this.indate = indate;
    }

    public String getRelationId() {
        return returnXieInfo(relationId);
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getPassword() {
        return returnXieInfo(password);
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIsTemp() {
        return returnXieInfo(isTemp);
    }

    public void setIsTemp(String isTemp) {
        this.isTemp = isTemp;
    }

    public String getOrderTimeStart() {
        return returnXieInfo(orderTimeStart);
    }

    public void setOrderTimeStart(String orderTimeStart) {
        this.orderTimeStart = orderTimeStart;
    }

    public String getOrderTimeEnd() {
        return returnXieInfo(orderTimeEnd);
    }

    public void setOrderTimeEnd(String orderTimeEnd) {
        this.orderTimeEnd = orderTimeEnd;
    }
}
