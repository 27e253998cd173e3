/*
 * Stand-in for the lstutil utility library (not served): shows a phone number with its middle four
 * digits hidden, 138****5678. Numbers shorter than 11 characters (or null) come back unchanged.
 */
package com.songtao.lstutil.utils;

public class MobileUtils {
    public static String settingphone(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        int start = mobile.length() - 8;
        return mobile.substring(0, start) + "****" + mobile.substring(start + 4);
    }
}
