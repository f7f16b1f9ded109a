/*
 * Parses a JSON object's content array into ContentBean records, one per array entry, each with
 * eight private string fields read through getters only; fields whose keys are missing stay null.
 */
package com.brivirel.tan.tan.bean;

import java.util.List;

/**
 * Names of QM2Activity, from the asset named after the title.
 */
public class YWQMBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String name;
        private String wuXing;
        private String pinYin;
        private String meaning;
        private String fate;
        private String fiveElement;
        private String stanza;
        /**
         * Kept as text, so the score is not parsed or range-checked here; any caller that compares
         * or sorts by it has to convert it first.
         */
        private String baZiScore;

        public String getName() {
            return name;
        }

        public String getWuXing() {
            return wuXing;
        }

        public String getPinYin() {
            return pinYin;
        }

        public String getMeaning() {
            return meaning;
        }

        public String getFate() {
            return fate;
        }

        public String getFiveElement() {
            return fiveElement;
        }

        public String getStanza() {
            return stanza;
        }

        public String getBaZiScore() {
            return baZiScore;
        }
    }
}
