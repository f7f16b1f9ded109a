/*
 * Holds the content list parsed from a JSON document; each ContentBean has three private string
 * fields with getters and no setters, so the fields are filled only by reflective deserialization
 * and any key absent from the JSON leaves its field null.
 */
package com.brivirel.tan.tan.bean;

import java.util.List;

/**
 * 三世财运 entries of SSCYActivity, from the asset 三世财运.json.
 */
public class SSCYBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String val;
        private String caiYun;
        private String jieShi;

        public String getVal() {
            return val;
        }

        public String getCaiYun() {
            return caiYun;
        }

        public String getJieShi() {
            return jieShi;
        }
    }
}
