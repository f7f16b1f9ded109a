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

    /** An article of the expert, with the fields of a news list row. */
    public static class ListBean extends HomeNewsBean.ListBean {
    }
}
