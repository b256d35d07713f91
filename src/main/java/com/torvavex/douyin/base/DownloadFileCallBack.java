package com.torvavex.douyin.base;

import com.lzy.okgo.model.Progress;

/**
 * Progress and result of a file download (api.CuckooApiUtils.downloadVideoFile).
 */
public interface DownloadFileCallBack {

    void onSuccess(String path);

    void onError(String msg);

    void downloadProgress(Progress progress);
}
