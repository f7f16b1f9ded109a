/*
 * Gson target for a content array of name pairs.
 */
package com.brivirel.tan.tan.bean;

import java.util.List;

/**
 * Name pairs of QM3Activity, from the asset named after the title.
 */
public class SBTQMBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * Each name has a pinyin field beside it: firstPinYin for firstName, lastPinYin for
         * lastName.
         */
        private String firstName;
        private String lastName;
        private String firstPinYin;
        private String lastPinYin;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getFirstPinYin() {
            return firstPinYin;
        }

        public String getLastPinYin() {
            return lastPinYin;
        }
    }
}
