package com.brivirel.tan.tan.activity;

/**
 * Same web screen as WebActivity.
 */
public class Web3Activity extends WebActivity {
}
