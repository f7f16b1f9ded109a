/*
 * Models tests parsed from JSON: the root's data list holds DataBean tests, each with a title, a
 * question and a detail list of DetailBean options carrying gid, gval and content strings.
 */
package com.brivirel.tan.tan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Psychological tests of one tab of XlcsActivity, from the asset named after the tab; a test is
 * passed on to XlcsDesActivity.
 */
public class XlcsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable together with its nested DetailBean, so one test and its option list can be
     * written out whole with Java serialization; any field added here must be serializable too, or
     * that write fails at runtime.
     */
    public static class DataBean implements Serializable {

        private String title;
        private String question;
        private List<DetailBean> detail;

        public String getTitle() {
            return title;
        }

        public String getQuestion() {
            return question;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public static class DetailBean implements Serializable {

            private String gid;
            private String gval;
            private String content;

            public String getGid() {
                return gid;
            }

            public String getGval() {
                return gval;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
