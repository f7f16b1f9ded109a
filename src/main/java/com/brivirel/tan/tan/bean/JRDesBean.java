package com.brivirel.tan.tan.bean;

/**
 * One titled picture with text: a festival's detail asset (JRDQDesActivity), or an entry of
 * JieQiActivity's arrays.
 */
public class JRDesBean {

    private String title;
    private String url;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
