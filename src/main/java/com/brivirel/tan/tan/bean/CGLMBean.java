/*
 * Gson target for entries held in a content array; fields are filled by name from matching JSON
 * keys and only getters are exposed.
 */
package com.brivirel.tan.tan.bean;

import java.util.List;

/**
 * 称骨论命 entries, read by CGLMActivity from the asset 称骨论命.json.
 */
public class CGLMBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * A key missing from an entry leaves its field null.
     */
    public static class ContentBean {

        private String val;
        private String ming;
        private String pizhu;
        private String zhujie;

        public String getVal() {
            return val;
        }

        public String getMing() {
            return ming;
        }

        public String getPizhu() {
            return pizhu;
        }

        public String getZhujie() {
            return zhujie;
        }
    }
}
