package com.solvivo.chaoshihotel.bean;

/**
 * One reason from jkf/cancelReasonList. select is a client-side flag for the picker.
 */
public class CancelReasonBean extends BaseBean {

    private String id;
    private String name;
    private boolean select;

    public String getId() {
        return returnInfo(id);
    }

    public String getName() {
        return returnInfo(name);
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
