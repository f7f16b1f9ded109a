package com.brivirel.tan.tan.bean;

import java.util.List;

/**
 * One expert's profile and articles, read by ExpertDesActivity from the asset named after the
 * expert.
 */
public class ExpertBean {

    private AuthorBean author;
    private List<ListBean> list;

    public AuthorBean getAuthor() {
        return author;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class AuthorBean {

        private String introduce;
        private String photo;

        public String getIntroduce() {
            return introduce;
        }

        public String getPhoto() {
            return photo;
        }
    }

    public static class ListBean {

        private String title;
        private String updatetime;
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
