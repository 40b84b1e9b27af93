/*
 * Wraps a reply made of an int status, a message string and a nested SearchResult. SearchResult in
 * turn carries two lists: one of SearchResultCircleBean items and one of SearchResultPost items.
 */
package com.sellerio.lc.maiwang.bean;

import java.util.List;

public class BaseBean {
    private int statu;
    private String msg;
    private SearchResult data;

    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public SearchResult getData() {
        return data;
    }

    public void setData(SearchResult data) {
        this.data = data;
    }

    /**
     * This class is static nested, so it can be built without a BaseBean instance. Both lists stay
     * null until their setters are called, and each getter returns the stored list object itself.
     */
    public static class SearchResult {
        private List<SearchResultCircleBean> QZtypesData;
        private List<SearchResultPost> POSTData;

        public List<SearchResultCircleBean> getQZtypesData() {
            return QZtypesData;
        }

        public void setQZtypesData(List<SearchResultCircleBean> QZtypesData) {
            this.QZtypesData = QZtypesData;
        }

        public List<SearchResultPost> getPOSTData() {
            return POSTData;
        }

        public void setPOSTData(List<SearchResultPost> POSTData) {
            this.POSTData = POSTData;
        }
    }

}
