package com.brivirel.tan.tan.bean;

/**
 * One name of QM1Activity's name-list service (a bare JSON array of these).
 */
public class QM1Bean {

    private String userName;

    public String getUserName() {
        return userName;
    }
}
