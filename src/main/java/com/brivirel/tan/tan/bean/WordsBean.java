package com.brivirel.tan.tan.bean;

/**
 * A character's dictionary entry from the mob.com dictionary service (Fragment3, TwoFragment).
 */
public class WordsBean {

    public String msg;
    public ResultBean result;

    public static class ResultBean {

        public String name;
        public String wubi;
        public String bushou;
        public int bihua;
        public String pinyin;
        public String brief;
        public String detail;
    }
}
