package com.brivirel.tan.tan.activity;

/**
 * Same web screen as WebActivity.
 */
public class Web2Activity extends WebActivity {
}
