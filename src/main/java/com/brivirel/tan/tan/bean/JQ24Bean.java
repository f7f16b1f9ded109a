/*
 * Gson target for a content array of solar terms, each holding its fields as strings.
 */
package com.brivirel.tan.tan.bean;

import java.util.List;

/**
 * Solar term dates of JQ24Activity, from the asset 节气时间表.json.
 */
public class JQ24Bean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String name;
        private String content;
        /**
         * time stays the string the JSON gives; nothing here parses it.
         */
        private String time;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
