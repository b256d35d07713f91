// Stand-in for OkGo 3's com.lzy.okgo.callback.FileCallback: saves the body to destFileDir/destFileName,
// reporting downloadProgress on the main thread as it goes.
package com.lzy.okgo.callback;

import android.os.SystemClock;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String fileName = destFileName;
        // Falls back only to the url's last path segment; OkGo first looks for a name in the
        // Content-Disposition header.
        if (TextUtils.isEmpty(fileName)) {
            fileName = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
        }
        // A null destFileDir throws here, while OkGo falls back to a download folder on external
        // storage.
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, fileName);

        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty body");
        long total = body.contentLength();
        long current = 0;
        long lastReport = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                long now = SystemClock.uptimeMillis();
                if (now - lastReport >= 200) {
                    lastReport = now;
                    report(current, total);
                }
            }
            out.flush();
        }
        report(current, total <= 0 ? current : total);
        return file;
    }

    private void report(long current, long total) {
        final Progress progress = new Progress();
        progress.fraction = total > 0 ? (float) current / total : 0f;
        OkGo.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}
