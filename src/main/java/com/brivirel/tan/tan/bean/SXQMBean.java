package com.brivirel.tan.tan.bean;

import java.util.List;

/**
 * Zodiac naming topics from the GetZodiacTopics service, shown by SXQMActivity.
 */
public class SXQMBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String body;

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
