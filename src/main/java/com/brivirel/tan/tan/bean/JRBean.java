package com.brivirel.tan.tan.bean;

import java.util.List;

/**
 * Festivals of one tab of JRDQActivity, from the asset named after the tab.
 */
public class JRBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String name;
        private String date;
        private String file;

        public String getName() {
            return name;
        }

        public String getDate() {
            return date;
        }

        public String getFile() {
            return file;
        }
    }
}
