package com.torvavex.douyin.utils;

/**
 * String helpers.
 */
public class CuckooStringUtils {

    /**
     * The value as an int (0 when it is no number).
     */
    public static int toInt(Object value) {
        if (value == null) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
