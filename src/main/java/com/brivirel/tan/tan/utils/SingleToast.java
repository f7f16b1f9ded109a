package com.brivirel.tan.tan.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Keeps one toast on screen: a new text replaces the old one.
 */
public class SingleToast {

    private static Toast toast;

    public static void toast(Context context, String text) {
        if (context == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
