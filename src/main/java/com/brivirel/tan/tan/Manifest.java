/*
 * Holds the JPUSH_MESSAGE permission name as a single string constant.
 */
package com.brivirel.tan.tan;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.brivirel.tan.tan.permission.JPUSH_MESSAGE";
    }
}
