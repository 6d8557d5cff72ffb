package com.lorranex.cloudgame.common.upgrade;

/**
 * The download of one file: the thread, the byte range, what is done, the size and the address.
 */
public class ComDownLoadApkInfo {
    private final int threadId;
    private final int startPos;
    private final int endPos;
    private final int compeleteSize;
    private final int fileSize;
    private final String url;

    public ComDownLoadApkInfo(int threadId, int startPos, int endPos, int compeleteSize, int fileSize, String url) {
        this.threadId = threadId;
        this.startPos = startPos;
        this.endPos = endPos;
        this.compeleteSize = compeleteSize;
        this.fileSize = fileSize;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
