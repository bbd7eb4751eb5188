/*
 * Holds one page of bill details: totals for the whole query, paging counters and a list of
 * per-order rows in DataListBean. Each String getter passes its field through BaseBean's
 * returnInfo before returning it. The int paging fields are returned exactly as stored. Callers
 * read paging from pageNo and pages, totals from the sum getters, and rows by iterating
 * getDataList.
 */
package com.solvivo.chaoshihotel.bean;

import java.util.ArrayList;
import java.util.List;

public class BillDetailsBean extends BaseBean {

    /**
     * All totals are kept as Strings, so any arithmetic on them needs parsing by the caller; none
     * happens in this class.
     */
    private String sumBusinessIncome;
    /**
     * pageNo and pages are ints that bypass returnInfo, so an unset value reads as 0.
     */
    private int pageNo;
    private String sumSaleCost;
    private int pages;
    private String sumOrderRefund;
    /**
     * The record count is kept as a String here, unlike the int paging fields beside it.
     */
    private String totalRecordNum;
    private String sumCommodityCost;
    private String sumExtraCost;
    private String sumReceiveCost;
    /**
     * Stays null until setDataList is called; read it through getDataList.
     */
    private List<DataListBean> dataList;

    public String getSumCommodityCost() {
        return returnInfo(sumCommodityCost);
    }

    public void setSumCommodityCost(String sumCommodityCost) {
        this.sumCommodityCost = sumCommodityCost;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public String getSumBusinessIncome() {
        return returnInfo(sumBusinessIncome);
    }

    public void setSumBusinessIncome(String sumBusinessIncome) {
        this.sumBusinessIncome = sumBusinessIncome;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getSumSaleCost() {
        return returnInfo(sumSaleCost);
    }

    public void setSumSaleCost(String sumSaleCost) {
        this.sumSaleCost = sumSaleCost;
    }

    public String getSumOrderRefund() {
        return returnInfo(sumOrderRefund);
    }

    public void setSumOrderRefund(String sumOrderRefund) {
        this.sumOrderRefund = sumOrderRefund;
    }

    public String getTotalRecordNum() {
        return returnInfo(totalRecordNum);
    }

    public void setTotalRecordNum(String totalRecordNum) {
        this.totalRecordNum = totalRecordNum;
    }

    public String getSumExtraCost() {
        return returnInfo(sumExtraCost);
    }

    public void setSumExtraCost(String sumExtraCost) {
        this.sumExtraCost = sumExtraCost;
    }

    public String getSumReceiveCost() {
        return returnInfo(sumReceiveCost);
    }

    public void setSumReceiveCost(String sumReceiveCost) {
        this.sumReceiveCost = sumReceiveCost;
    }

    public List<DataListBean> getDataList() {
        // When dataList is null, a new empty ArrayList is returned on each call and is not stored.
        // Items added to that list are therefore lost, so store rows with setDataList.
        return dataList == null ? new ArrayList<>() : dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One row of the bill list. All eleven fields are Strings, and each getter passes its field
     * through returnInfo, in the same way as the totals in the outer class.
     */
    public static class DataListBean extends BaseBean {

        private String extraCost;
        private String orderNo;
        /**
         * Times stay as the raw Strings that were set; this class does no parsing or formatting.
         */
        private String payTime;
        private String settlementTime;
        private String orderRefund;
        private String depositRefund;
        private String commodityCost;
        private String receiveCost;
        private String deposit;
        private String saleCost;
        private String businessIncome;

        public String getExtraCost() {
            return returnInfo(extraCost);
        }

        public void setExtraCost(String extraCost) {
            this.extraCost = extraCost;
        }

        public String getOrderNo() {
            return returnInfo(orderNo);
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPayTime() {
            return returnInfo(payTime);
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getSettlementTime() {
            return returnInfo(settlementTime);
        }

        public void setSettlementTime(String settlementTime) {
            this.settlementTime = settlementTime;
        }

        public String getOrderRefund() {
            return returnInfo(orderRefund);
        }

        public void setOrderRefund(String orderRefund) {
            this.orderRefund = orderRefund;
        }

        public String getDepositRefund() {
            return returnInfo(depositRefund);
        }

        public void setDepositRefund(String depositRefund) {
            this.depositRefund = depositRefund;
        }

        public String getCommodityCost() {
            return returnInfo(commodityCost);
        }

        public void setCommodityCost(String commodityCost) {
            this.commodityCost = commodityCost;
        }

        public String getReceiveCost() {
            return returnInfo(receiveCost);
        }

        public void setReceiveCost(String receiveCost) {
            this.receiveCost = receiveCost;
        }

        public String getDeposit() {
            return returnInfo(deposit);
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getSaleCost() {
            return returnInfo(saleCost);
        }

        public void setSaleCost(String saleCost) {
            this.saleCost = saleCost;
        }

        public String getBusinessIncome() {
            return returnInfo(businessIncome);
        }

        public void setBusinessIncome(String businessIncome) {
            this.businessIncome = businessIncome;
        }
    }
}
