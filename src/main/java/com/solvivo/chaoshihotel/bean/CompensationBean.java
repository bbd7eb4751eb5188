/*
 * Holds one page of compensation records: totals for the query, paging counters and a list of
 * CompensationChildBean rows. The String totals pass through BaseBean's returnInfo. pageNo and
 * pages are ints returned as stored, reading 0 when unset.
 */
package com.solvivo.chaoshihotel.bean;

import java.util.ArrayList;
import java.util.List;

public class CompensationBean extends BaseBean {

    private String compensateTotalCorp;
    private int pageNo;
    /**
     * The record count is kept as a String, while pages and pageNo are ints.
     */
    private String totalRecordNum;
    private int pages;
    /**
     * The money total is held as a String; this class does no numeric conversion.
     */
    private String compensateTotalMoney;
    private String compensateTotalOrder;
    /**
     * May be null; getDataList hides that from callers.
     */
    private List<CompensationChildBean> dataList;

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

    public String getCompensateTotalCorp() {
        return returnInfo(compensateTotalCorp);
    }

    public void setCompensateTotalCorp(String compensateTotalCorp) {
        this.compensateTotalCorp = compensateTotalCorp;
    }

    public String getTotalRecordNum() {
        return returnInfo(totalRecordNum);
    }

    public void setTotalRecordNum(String totalRecordNum) {
        this.totalRecordNum = totalRecordNum;
    }

    public String getCompensateTotalOrder() {
        return returnInfo(compensateTotalOrder);
    }

    public void setCompensateTotalOrder(String compensateTotalOrder) {
        this.compensateTotalOrder = compensateTotalOrder;
    }

    public String getCompensateTotalMoney() {
        return returnInfo(compensateTotalMoney);
    }

    public void setCompensateTotalMoney(String compensateTotalMoney) {
        this.compensateTotalMoney = compensateTotalMoney;
    }

    public List<CompensationChildBean> getDataList() {
        // When dataList is null, a new empty ArrayList is returned and not stored, so anything
        // added to it is lost; use setDataList to keep rows.
        return dataList == null ? new ArrayList<>() : dataList;
    }

    public void setDataList(List<CompensationChildBean> dataList) {
        this.dataList = dataList;
    }
}
