/*
 * Gson target for a news list: the top-level list array holds one ListBean per article, each
 * filled from JSON keys that match its field names.
 */
package com.brivirel.tan.tan.bean;

import java.util.List;

/**
 * News list of one category from the HOME_NEWS service, shown by HomeFragment.
 */
public class HomeNewsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        /**
         * Kept as the text the JSON gives; nothing here parses it as a time.
         */
        private String updatetime;
        /**
         * The underscore name must stay, since it is the JSON key Gson matches.
         */
        private String list_thumb;
        private String description;
        private String api;

        public String getTitle() {
            return title;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getList_thumb() {
            return list_thumb;
        }

        public String getDescription() {
            return description;
        }

        public String getApi() {
            return api;
        }
    }
}
