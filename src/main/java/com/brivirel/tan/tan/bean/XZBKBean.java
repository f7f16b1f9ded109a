/*
 * Mirrors JSON nested two levels deep: the root holds a data object, which holds a news array of
 * NewsBean entries with four strings each, read only through getters. Reaching an entry takes
 * getData().getNews().get(i), and either of the first two steps returns null if its key was
 * missing.
 */
package com.brivirel.tan.tan.bean;

import java.util.List;

/**
 * Star sign articles of one tab (Fragment1, FourFragment), from the asset named after the tab.
 */
public class XZBKBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<NewsBean> news;

        public List<NewsBean> getNews() {
            return news;
        }

        public static class NewsBean {

            private String tagImgUrl;
            private String newsTitle;
            private String newsShowDetail;
            private String newsUrl;

            public String getTagImgUrl() {
                return tagImgUrl;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public String getNewsShowDetail() {
                return newsShowDetail;
            }

            public String getNewsUrl() {
                return newsUrl;
            }
        }
    }
}
