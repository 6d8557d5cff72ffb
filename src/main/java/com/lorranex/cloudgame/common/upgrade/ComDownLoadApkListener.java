package com.lorranex.cloudgame.common.upgrade;

/**
 * Progress of a ComDownLoadApkLoader download.
 */
public interface ComDownLoadApkListener {
    /** Bytes done so far and the percentage they make. */
    void onDownLoadApkSize(int totalSize, int percent);

    void onDownloadStatus(String status);
}
