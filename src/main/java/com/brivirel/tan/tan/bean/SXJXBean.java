/*
 * Maps a JSON object whose data array holds one entry per reading into a list of DataBean records,
 * keeping the array's order. Each DataBean is a flat record of fifteen private string fields,
 * readable only through getters. Nothing here checks the values, so a key missing from the JSON
 * leaves its field null and callers must allow for that.
 */
package com.brivirel.tan.tan.bean;

import java.util.List;

/**
 * The twelve zodiac animals' readings (OneFragment, Fragment5), from the asset 生肖解析.json.
 */
public class SXJXBean {

    /**
     * Null before parsing, and still null afterwards if the data key is absent; getData returns
     * this same list instance, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String luckcolor;
        /**
         * Number-like values such as lucknumber and badnumber are kept as String, so nothing is
         * parsed or range-checked here.
         */
        private String lucknumber;
        private String luckyflower;
        private String wx;
        private String totallifeyunshi;
        private String badcolor;
        private String badnumber;
        private String bmf;
        private String advantage;
        private String jobs;
        private String wealth;
        private String love;
        private String health;
        private String shortcomings;
        private String wordformationcause;

        public String getLuckcolor() {
            return luckcolor;
        }

        public String getLucknumber() {
            return lucknumber;
        }

        public String getLuckyflower() {
            return luckyflower;
        }

        public String getWx() {
            return wx;
        }

        public String getTotallifeyunshi() {
            return totallifeyunshi;
        }

        public String getBadcolor() {
            return badcolor;
        }

        public String getBadnumber() {
            return badnumber;
        }

        public String getBmf() {
            return bmf;
        }

        public String getAdvantage() {
            return advantage;
        }

        public String getJobs() {
            return jobs;
        }

        public String getWealth() {
            return wealth;
        }

        public String getLove() {
            return love;
        }

        public String getHealth() {
            return health;
        }

        public String getShortcomings() {
            return shortcomings;
        }

        public String getWordformationcause() {
            return wordformationcause;
        }
    }
}
