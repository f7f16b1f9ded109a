/*
 * Gson target for a result array of title-and-text entries.
 */
package com.brivirel.tan.tan.bean;

import java.util.List;

/**
 * Title-and-text entries: 解梦.json (JMDesActivity), 董公择日.json (DGZRActivity), 风水知识.json and
 * 易经六十四卦.json.
 */
public class JieMengBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * ID stays 0 when the key is missing.
         */
        private int ID;
        private String title;
        /**
         * The text key is "context", not "content"; FszsActivity shows it through getContext.
         */
        private String context;

        public int getID() {
            return ID;
        }

        public String getTitle() {
            return title;
        }

        public String getContext() {
            return context;
        }
    }
}
