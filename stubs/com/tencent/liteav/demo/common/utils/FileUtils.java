/*
 * Stand-in for the file helper of Tencent's UGC demo module (com.tencent.liteav.demo, not served
 * by Maven): deletes a recorded file.
 */
package com.tencent.liteav.demo.common.utils;

import java.io.File;

public class FileUtils {

    /** Deletes the file at path; false for no path or a file that could not be deleted. */
    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
