/*
 * Fetches or copies one image to a target path and reports 0 or -1. Addresses starting with
 * http(s) go to FileDownloader. Anything else is read as a local file and written through
 * FileUtil.saveStream.
 */
package com.teltevan.soulsoother.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Copies an image to a local path: from the network when the source is an http(s) address,
 * otherwise from a local file. Returns 0 on success and -1 on failure, as FileDownloader does.
 */
public class FileCopier {

    public int copy(String source, String path) {
        if (source == null || source.isEmpty()) {
            return -1;
        }
        if (source.startsWith("http://") || source.startsWith("https://")) {
            return new FileDownloader().downloadFile(source, path);
        }
        InputStream inputStream = null;
        try {
            File parent = new File(path).getParentFile();
            // Parent folders are made before the source is opened. If mkdirs fails, that shows up
            // only later, as a write failure.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            inputStream = new FileInputStream(source);
            // saveStream leaves the input stream open, so this method closes it in finally.
            return FileUtil.saveStream(path, inputStream) != null ? 0 : -1;
        } catch (IOException e) {
            return -1;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public int download(String url, String path) {
        // Same as copy, so local paths work here too.
        return copy(url, path);
    }
}
