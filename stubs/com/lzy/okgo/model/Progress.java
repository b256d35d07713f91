// Stand-in for OkGo 3's com.lzy.okgo.model.Progress: how far a download has come.
package com.lzy.okgo.model;

public class Progress {

    public String url;
    public String filePath;
    public String fileName;
    /** 0..1 */
    public float fraction;
    public long currentSize;
    /** -1 when the server does not say */
    public long totalSize = -1;

    @Override
    public String toString() {
        return "Progress{fraction=" + fraction + ", currentSize=" + currentSize + ", totalSize=" + totalSize
                + ", filePath=" + filePath + "}";
    }
}
