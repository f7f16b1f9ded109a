package com.brivirel.tan.tan.bean;

import java.util.List;

/**
 * One dream's explanations from the juhe dream queryid service, shown by MengDesActivity.
 */
public class MengDesBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
