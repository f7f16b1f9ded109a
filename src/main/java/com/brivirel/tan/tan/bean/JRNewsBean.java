/*
 * Gson target whose nesting follows the JSON: showapi_res_body, then pagebean, then the
 * contentlist array of articles. Reaching an article takes three getters, and each can return null
 * when its key is absent, so callers must check every level.
 */
package com.brivirel.tan.tan.bean;

import java.util.List;

/**
 * Finance news from the JR_NEWS service, shown by JRNewsFragment.
 */
public class JRNewsBean {

    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {

        private PagebeanBean pagebean;

        public PagebeanBean getPagebean() {
            return pagebean;
        }

        public static class PagebeanBean {

            private List<ContentlistBean> contentlist;

            public List<ContentlistBean> getContentlist() {
                return contentlist;
            }

            public static class ContentlistBean {

                /**
                 * Only title and link are mapped; Gson ignores any other keys of an article.
                 */
                private String title;
                private String link;

                public String getTitle() {
                    return title;
                }

                public String getLink() {
                    return link;
                }
            }
        }
    }
}
