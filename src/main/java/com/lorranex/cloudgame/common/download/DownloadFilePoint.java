/*
 * Holds one download target: its URL, directory and file name, where a missing name is taken from
 * the URL's last path segment on first read and then kept.
 */
package com.lorranex.cloudgame.common.download;

import android.text.TextUtils;

public class DownloadFilePoint {

    private String url;

    private String filePathDir;

    private String fileName;

    public String getFileName() {
        // Example: ".../a/game.apk" gives "game.apk"; with no "/" lastIndexOf returns -1, so the
        // whole URL is used, and a null url throws. The name is cached in the field, so a later
        // setUrl does not change it.
        if(TextUtils.isEmpty(fileName)) {
            fileName = getFileName(url);
        }
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public DownloadFilePoint(String url) {
        this.url = url;
    }

    public DownloadFilePoint(String filePathDir, String url) {
        this.filePathDir = filePathDir;
        this.url = url;
    }

    public DownloadFilePoint(String url, String filePathDir, String fileName) {
        this.url = url;
        this.filePathDir = filePathDir;
        this.fileName = fileName;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePathDir() {
        return this.filePathDir;
    }

    public void setFilePathDir(String filePathDir) {
        this.filePathDir = filePathDir;
    }

    private String getFileName(String url){
        String fileName = url.substring(url.lastIndexOf("/") + 1);

        return fileName;
    }
}
