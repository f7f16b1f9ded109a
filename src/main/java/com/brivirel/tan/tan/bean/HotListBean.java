/*
 * Gson target for a list of hot articles; each ListBean is filled from a JSON object whose keys
 * match its field names, and the getters return them unchanged.
 */
package com.brivirel.tan.tan.bean;

import java.util.List;

/**
 * Hot articles from the HOT_LIST service, shown by HotListFragment.
 */
public class HotListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * Missing keys leave fields null, so one row may have an author but no photo.
         */
        private String author;
        private String title;
        private String position;
        private String updatetime;
        private String photo;
        private String description;
        private String api;

        public String getAuthor() {
            return author;
        }

        public String getTitle() {
            return title;
        }

        public String getPosition() {
            return position;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getPhoto() {
            return photo;
        }

        public String getDescription() {
            return description;
        }

        public String getApi() {
            return api;
        }
    }
}
