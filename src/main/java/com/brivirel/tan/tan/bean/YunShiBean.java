/*
 * Models JSON whose data object holds two arrays, ul and cont, each a list of label/value string
 * pairs. UlBean and ContBean have the same two fields but are distinct classes, so an element of
 * one list cannot be used where the other type is expected.
 */
package com.brivirel.tan.tan.bean;

import java.util.List;

/**
 * One star sign's fortune of YunShiActivity, from the assets *1.json.
 */
public class YunShiBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<UlBean> ul;
        private List<ContBean> cont;

        public List<UlBean> getUl() {
            return ul;
        }

        public List<ContBean> getCont() {
            return cont;
        }

        public static class UlBean {

            private String label;
            private String value;

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }
        }

        public static class ContBean {

            private String label;
            private String value;

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
