/*
 * Maps a string to an index label from its first character: that letter upper-cased if it is A-Z
 * or a-z, "热门" for "1", and "定位" for anything else, including empty input.
 */
package com.example.citypicker.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {

    /**
     * 获得首字母
     */
    public static String getFirstLetter(String str) {
        if (TextUtils.isEmpty(str)) return "定位";

        // 获得第一个字符
        String word = str.substring(0, 1);

        // For example, "beijing" gives "B", "1x" gives "热门", and "0x" or a leading Chinese
        // character gives "定位".
        Pattern p = Pattern.compile("^[A-Za-z]+$");
        if (p.matcher(word).matches()) {//返回第一个字母大写
            return word.toUpperCase();
        }

        if ("0".equals(word)) {//返回  定位
            return "定位";
        }

        if ("1".equals(word)) {//返回  热门
            return "热门";
        }

        return "定位";

    }

}
