/*
 * Gson target for a content array of pairing entries, one ContentBean each.
 */
package com.brivirel.tan.tan.bean;

import java.util.List;

/**
 * Star sign pairings of PeiDuiActivity, from the assets peidui*.json.
 */
public class PeiDuiBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String title;
        /**
         * point is kept as the string the JSON gives, not a number.
         */
        private String point;
        private String result;
        private String proposal;

        public String getTitle() {
            return title;
        }

        public String getPoint() {
            return point;
        }

        public String getResult() {
            return result;
        }

        public String getProposal() {
            return proposal;
        }
    }
}
