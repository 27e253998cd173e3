/*
 * Copies an input stream into a file inside a folder, creating the folder when needed.
 */
package com.evrotix.ruex.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes downloaded files.
 */
public class FileUtils {
    private static final FileUtils instance = new FileUtils();

    public static FileUtils get() {
        return instance;
    }

    /** Writes the stream to dir/fileName (replacing it) and closes it; null when writing fails. */
    public File writeFile(InputStream in, String dir, String fileName) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, fileName);
        // Both streams close on every exit, so the caller's stream is consumed and closed even
        // when writing fails. An existing file of the same name is overwritten.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
