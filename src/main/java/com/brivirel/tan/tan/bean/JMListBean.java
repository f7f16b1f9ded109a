/*
 * Gson target for a result array of dream categories.
 */
package com.brivirel.tan.tan.bean;

import java.util.List;

/**
 * Dream categories of JieMengFragment, from the asset 解梦列表.json.
 */
public class JMListBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * An int field, so a missing ID reads as 0 rather than null.
         */
        private int ID;
        private String name;
        private String info;

        public int getID() {
            return ID;
        }

        public String getName() {
            return name;
        }

        public String getInfo() {
            return info;
        }
    }
}
