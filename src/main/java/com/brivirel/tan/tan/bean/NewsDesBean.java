package com.brivirel.tan.tan.bean;

/**
 * One article's body from the HOME_DES service, shown by NewsDetailActivity.
 */
public class NewsDesBean {

    private String content;

    public String getContent() {
        return content;
    }
}
