/*
 * Drains an input stream into memory in 4 KB reads and decodes the collected bytes as UTF-8 text.
 */
package com.brivirel.tan.tan.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helpers.
 */
public class ConvertUtils {

    /** Reads the whole stream as UTF-8 and closes it. */
    public static String toString(InputStream is) throws IOException {
        // The finally block closes the stream even when a read throws; the IOException still
        // reaches the caller.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // Decoding once at the end, not per chunk, keeps a multi-byte character split across
            // two reads intact.
            return out.toString("UTF-8");
        } finally {
            is.close();
        }
    }
}
