package com.solvivo.chaoshihotel.bean;

import java.util.List;

/**
 * Filter options read from the asset JSON files (SearchJson.json, BillJson.json, …):
 * {"topList":[{"children":[{"name":…,"status":…,"is_select":0}]}]}. Each topList entry is one
 * option group; name is the label shown, status the code sent, is_select 1 when picked.
 */
public class SearchBean {

    private List<TopListBean> topList;

    public List<TopListBean> getTopList() {
        return topList;
    }

    public static class TopListBean {

        private List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {

            private String name;
            private String status;
            private int is_select;

            public String getName() {
                return name;
            }

            public String getStatus() {
                return status;
            }

            public int getIs_select() {
                return is_select;
            }

            public void setIs_select(int is_select) {
                this.is_select = is_select;
            }
        }
    }
}
