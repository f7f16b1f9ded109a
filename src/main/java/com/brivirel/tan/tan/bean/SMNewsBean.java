/*
 * Gson target for the d object whose listBase array holds one article per entry. The path starts
 * like SMDesBean's, but here each listBase entry carries its strings directly.
 */
package com.brivirel.tan.tan.bean;

import java.util.List;

/**
 * Fortune news of FirstFragment, from the asset 算命资讯.json.
 */
public class SMNewsBean {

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

            private String title;
            /**
             * created stays the string the JSON gives; nothing here parses it as a date.
             */
            private String created;
            private String thumbImage;

            public String getTitle() {
                return title;
            }

            public String getCreated() {
                return created;
            }

            public String getThumbImage() {
                return thumbImage;
            }
        }
    }
}
