/*
 * Gson target whose result object carries the lookup's location and operator strings; result is
 * null when the response lacks it.
 */
package com.brivirel.tan.tan.bean;

/**
 * Phone number location from the SJGSD service, shown by MobileFragment.
 */
public class MobileBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String city;
        private String province;
        private String operator;

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public String getOperator() {
            return operator;
        }
    }
}
