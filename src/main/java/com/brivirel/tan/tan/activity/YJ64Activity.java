package com.brivirel.tan.tan.activity;

/**
 * The 64 hexagrams read from the bundled 易经六十四卦.json asset as title and text rows.
 */
public class YJ64Activity extends FszsActivity {

    {
        title = "易经六十四卦";
        asset = "易经六十四卦.json";
    }
}
