/*
 * Paged result of balance records: totals as strings, paging counters as ints, and a list of
 * DataListBean rows. The rows normalize some fields through returnInfo and build display strings
 * that show "/" for a missing amount, or the amount prefixed with "¥".
 */
package com.solvivo.chaoshihotel.bean;

import java.util.List;

public class ArrearsBean extends BaseBean {

    private String totalAmount;
    /**
     * The int paging fields default to 0 when never set, so a real 0 cannot be told apart from a
     * value that was never supplied.
     */
    private int pages;
    private int pageNo;
    private String totalSurplusAmount;
    private int totalRecordNum;
    private String totalPayAmount;
    /**
     * The list is stored and returned as the same reference, and it is null until set.
     */
    private List<DataListBean> dataList;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getTotalSurplusAmount() {
        return totalSurplusAmount;
    }

    public void setTotalSurplusAmount(String totalSurplusAmount) {
        this.totalSurplusAmount = totalSurplusAmount;
    }

    public int getTotalRecordNum() {
        return totalRecordNum;
    }

    public void setTotalRecordNum(int totalRecordNum) {
        this.totalRecordNum = totalRecordNum;
    }

    public String getTotalPayAmount() {
        return totalPayAmount;
    }

    public void setTotalPayAmount(String totalPayAmount) {
        this.totalPayAmount = totalPayAmount;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Static, so rows can be created without an ArrearsBean instance. It extends BaseBean to reuse
     * returnInfo.
     */
    public static class DataListBean extends BaseBean {

        private String amount;
        private String balanceSheetId;
        private String balanceType;
        private String corpName;
        private String createTime;
        private String payAmount;
        private String remark;
        private String status;
        private String statusDesc;
        private String surplusAmount;
        private String ticketUrl;

        /**
         * These three display fields are filled only by their setters. The matching getters
         * compute their text from amount, payAmount and surplusAmount on each call instead.
         */
        private String amountString;
        private String payAmountString;
        private String surplusAmountString;

        /**
         * getAmount never returns null, so the equals check is safe. Example: amount "120.00"
         * gives "¥120.00"; amount null becomes "" and gives "/".
         */
        public String getAmountString() {
            return getAmount().equals("") ? "/" : "¥" + getAmount();
        }

        public void setAmountString(String amountString) {
            this.amountString = amountString;
        }

        /**
         * Same rule applied to payAmount: "35" gives "¥35", and an unset value gives "/".
         */
        public String getPayAmountString() {
            return getPayAmount().equals("") ? "/" : "¥" + getPayAmount();
        }

        public void setPayAmountString(String payAmountString) {
            this.payAmountString = payAmountString;
        }

        /**
         * Same rule applied to surplusAmount; for example, "85" gives "¥85".
         */
        public String getSurplusAmountString() {
            return getSurplusAmount().equals("") ? "/" : "¥" + getSurplusAmount();
        }

        public void setSurplusAmountString(String surplusAmountString) {
            this.surplusAmountString = surplusAmountString;
        }

        /**
         * Returned raw, so this id may be null, unlike the amount, remark and ticket URL getters.
         */
        public String getBalanceSheetId() {
            return balanceSheetId;
        }

        public void setBalanceSheetId(String balanceSheetId) {
            this.balanceSheetId = balanceSheetId;
        }

        public String getPayAmount() {
            return returnInfo(payAmount);
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getRemark() {
            return returnInfo(remark);
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * An unset ticket link reads as "", so check for an empty string before using it as a
         * link.
         */
        public String getTicketUrl() {
            return returnInfo(ticketUrl);
        }

        public void setTicketUrl(String ticketUrl) {
            this.ticketUrl = ticketUrl;
        }

        /**
         * statusDesc, createTime, corpName, balanceType and status are all returned raw and may be
         * null.
         */
        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCorpName() {
            return corpName;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        /**
         * Normalized through returnInfo; the three display getters above depend on this never
         * being null.
         */
        public String getAmount() {
            return returnInfo(amount);
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBalanceType() {
            return balanceType;
        }

        public void setBalanceType(String balanceType) {
            this.balanceType = balanceType;
        }

        public String getSurplusAmount() {
            return returnInfo(surplusAmount);
        }

        public void setSurplusAmount(String surplusAmount) {
            this.surplusAmount = surplusAmount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
