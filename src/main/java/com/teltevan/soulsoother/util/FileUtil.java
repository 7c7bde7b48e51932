/*
 * Three file helpers: a delete that treats a missing file as done, a stream-to-file copy that
 * makes folders first, and an extension lookup that ignores a query string.
 */
package com.teltevan.soulsoother.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Small file helpers.
 */
public class FileUtil {

    /**
     * True when the file is gone afterwards (also when it never existed).
     */
    public static boolean deleteFile(File file) {
        // A null file counts as already gone, so the result is true.
        return file == null || !file.exists() || file.delete();
    }

    /**
     * Writes the stream to path, making missing folders; the written file, or null on failure.
     */
    public static File saveStream(String path, InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream outputStream = null;
        try {
            // An existing file at path is replaced. The input stream is read to its end but never
            // closed here, so the caller owns it.
            outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[8 * 1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            return file;
        } catch (IOException e) {
            // The failure is printed and reported as null, and a partly written file is left on
            // disk.
            e.printStackTrace();
            return null;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * The extension with its dot (".jpg"), or "" when the name has none.
     */
    public static String getFileExtension(String path) {
        if (path == null) {
            return "";
        }
        // Cutting at '?' first keeps a query such as "?v=2" out of the name.
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        // A dot counts only after the last slash: "a/font.ttf" gives ".ttf" and "dir.v2/readme"
        // gives "".
        return dot > slash ? path.substring(dot) : "";
    }
}
