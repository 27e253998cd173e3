/*
 * Drops the last character from the county name when it contains "县", otherwise from the city
 * name.
 */
package com.example.citypicker.utils;

public class StringUtils {

    /**
     * 获取可用位置
     *
     * @param city   定位到的城市
     * @param county 定位到的县/区
     */
    public static String extractLocation(String city, String county) {

        String contains = "县";
        // Both arguments must be non-null, and the string chosen must be non-empty, since
        // substring(0, -1) throws. For example, county "AB县" gives "AB".
        if (county.contains(contains)) {

            return county.substring(0, county.length() - 1);

        } else {

            return city.substring(0, city.length() - 1);
        }
    }
}
