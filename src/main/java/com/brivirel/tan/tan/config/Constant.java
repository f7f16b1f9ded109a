package com.brivirel.tan.tan.config;

/**
 * Addresses of the outside services and of the bundled lot pages.
 */
public class Constant {

    /** News list; the caller adds the subcat and page parameters. */
    public static final String HOME_NEWS = "http://news-api.example/api/news/list";
    /** News detail; the item's api value is appended. */
    public static final String HOME_DES = "http://news-api.example/api/news/detail?api=";
    /** Hot news list. */
    public static final String HOT_LIST = "http://news-api.example/api/news/hot";
    /** Finance news list. */
    public static final String JR_NEWS = "http://finance-api.example/api/news/list";
    /** Finance news page; the item's link is appended. */
    public static final String JR_DES = "http://finance-api.example/news/";
    /** Phone owner lookup; the phone number is appended. */
    public static final String SJGSD = "http://mobile-api.example/api/mobile/query?phone=";
    /** Folder of the 100 bundled lots, 1.txt to 100.txt. */
    public static final String GYLQ = "file:///android_asset/gylq/";
}
