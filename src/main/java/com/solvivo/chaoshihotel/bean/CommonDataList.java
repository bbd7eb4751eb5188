/*
 * Generic paged holder whose items may arrive in any of three lists, typed by T. It has only
 * getters, so its fields are filled outside this class, and it does not extend BaseBean.
 */
package com.solvivo.chaoshihotel.bean;

import java.util.List;

public class CommonDataList<T> {
    private int pages;
    private List<T> dataList;
    private List<T> roomStatusList;
    private List<T> parkList;

    private int totalRecordNum;
    private int pageNo;

    public List<T> getDataList() {
        // Returns the field as stored, so the result can be null, unlike the beans that substitute
        // an empty list.
        return dataList;
    }

    public List<T> getParkList() {
        return parkList;
    }

    public List<T> getRoomStatusList() {
        return roomStatusList;
    }

    public int getTotalRecordNum() {
        return totalRecordNum;
    }

    public int getPages() {
        return pages;
    }

    public int getPageNo() {
        return pageNo;
    }
}
