/*
 * Gson target whose nesting follows the JSON: the d object holds a listBase array, each entry
 * holds a content array, and each content entry holds one detail string.
 */
package com.brivirel.tan.tan.bean;

import java.util.List;

/**
 * One fortune article's parts, read by SMDesActivity from the asset 详情N.json.
 */
public class SMDesBean {

    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {

        private List<ListBaseBean> listBase;

        public List<ListBaseBean> getListBase() {
            return listBase;
        }

        public static class ListBaseBean {

            private List<ContentBean> content;

            public List<ContentBean> getContent() {
                return content;
            }

            public static class ContentBean {

                /**
                 * Reaching a detail goes
                 * getD().getListBase().get(i).getContent().get(j).getDetail(); any level can be
                 * null if its key is missing.
                 */
                private String detail;

                public String getDetail() {
                    return detail;
                }
            }
        }
    }
}
