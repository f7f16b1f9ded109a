/*
 * Gson target for a result array of dream matches.
 */
package com.brivirel.tan.tan.bean;

import java.util.List;

/**
 * Dream search results of the juhe dream query service (Fragment2, ThreeFragment).
 */
public class MengBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * id is a string here, unlike the int ID of JMListBean.
         */
        private String id;
        private String title;
        private String des;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDes() {
            return des;
        }
    }
}
