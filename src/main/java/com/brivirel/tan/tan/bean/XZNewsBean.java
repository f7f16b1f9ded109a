/*
 * Mirrors JSON in which a result object wraps a list array of ListBean entries, each holding four
 * strings exposed only through getters. A caller walks getResult().getList(); both levels hand
 * back the objects the parser filled, with no copies, and each is null when its key is absent.
 */
package com.brivirel.tan.tan.bean;

import java.util.List;

/**
 * Star sign news of XZNewsFragment, from the asset 星座.json.
 */
public class XZNewsBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String title;
            private String subTitle;
            private String thumbnails;
            private String sourceUrl;

            public String getTitle() {
                return title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getThumbnails() {
                return thumbnails;
            }

            public String getSourceUrl() {
                return sourceUrl;
            }
        }
    }
}
