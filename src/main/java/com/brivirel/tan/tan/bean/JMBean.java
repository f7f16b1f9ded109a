package com.brivirel.tan.tan.bean;

import java.util.List;

/**
 * Dream entries of one category, read by JMActivity from the asset named after the category.
 */
public class JMBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
