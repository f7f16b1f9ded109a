/*
 * Gson target for a content array of articles.
 */
package com.brivirel.tan.tan.bean;

import java.util.List;

/**
 * Fortune articles of SMNewsFragment, from the asset 命理.json.
 */
public class MLBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * Each field mirrors a JSON key of the same name, including its casing, which Gson matches
         * exactly.
         */
        private String askTitle;
        private String week;
        private String photoUrl;
        private String shareurl;

        public String getAskTitle() {
            return askTitle;
        }

        public String getWeek() {
            return week;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getShareurl() {
            return shareurl;
        }
    }
}
