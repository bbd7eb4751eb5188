package com.solvivo.chaoshihotel.event;

/**
 * Asks BillAct to confirm a bill: the bill id and its row (-1: mark that bill 待审核 locally).
 */
public class BillEvent {
    private String billId;
    private int position;

    public BillEvent(String billId, int position) {
        this.billId = billId;
        this.position = position;
    }

    public String getBillId() {
        return billId;
    }

    public int getPosition() {
        return position;
    }
}
