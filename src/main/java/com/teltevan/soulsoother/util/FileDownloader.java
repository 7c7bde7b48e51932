/*
 * Downloads a URL over HTTP into a local path and reports the outcome as an int. downloadFile
 * deletes any file already at the path, then hands the stream from openStream to
 * FileUtil.saveStream. It closes that stream itself in finally. openStream also stores the parsed
 * URL in the url field, so the field holds the address of the latest call.
 */
package com.teltevan.soulsoother.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {

    private URL url = null;

    /**
     * 根据URL和文件路径下载文件
     *
     * @return -1:文件下载出错   0:文件下载成功
     */
    public int downloadFile(String urlStr, String path) {
        // Starts at -1 and becomes 0 only if the try block reaches its end with no IOException and
        // no null file from saveStream.
        int result = -1;
        InputStream inputStream = null;
        try {
            File file = new File(path);
            //判断文件是否已存在本地
            if (file.exists()) {
                //如果文件存在,则删除重新下载
                if (FileUtil.deleteFile(file)) {
                    //此时文件不存在，重新下载
                    inputStream = openStream(urlStr);
                    file = FileUtil.saveStream(path, inputStream);
                    if (file == null) {
                        return result;
                    }
                }
            } else {
                //此时文件不存在，重新下载
                inputStream = openStream(urlStr);
                file = FileUtil.saveStream(path, inputStream);
                if (file == null)
                    return result;
            }
            result = 0;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs after the early returns too, so the stream is closed whether saving succeeded,
            // returned null or threw.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 根据URL获得输入流
     *
     * @return InputStream
     * @throws IOException
     */
    public InputStream openStream(String urlStr) throws IOException {
        url = new URL(urlStr);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        return conn.getInputStream();
    }
}
