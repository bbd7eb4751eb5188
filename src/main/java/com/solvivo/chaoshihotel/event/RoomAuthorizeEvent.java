/*
 * Bundles a position number, a room entry from a SmartOrderBean and a position name. The entry is
 * kept by reference, so changes made to that DataListBean after construction show through
 * getDataListBean. All three values can also be replaced through setters.
 */
package com.solvivo.chaoshihotel.event;

import com.solvivo.chaoshihotel.bean.SmartOrderBean;

/**
 * 客房授权
 */
public class RoomAuthorizeEvent {
    private int position ;
    private SmartOrderBean.DataListBean dataListBean;

    private String  postionName;

    public RoomAuthorizeEvent(int position, SmartOrderBean.DataListBean dataListBean, String postionName) {
        this.position = position;
        this.dataListBean = dataListBean;
        this.postionName = postionName;
    }

    public String getPostionName() {
        return postionName;
    }

    public void setPostionName(String postionName) {
        this.postionName = postionName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public SmartOrderBean.DataListBean getDataListBean() {
        return dataListBean;
    }

    public void setDataListBean(SmartOrderBean.DataListBean dataListBean) {
        this.dataListBean = dataListBean;
    }
}
