// Stand-in for AppUpdate's OnDownloadListener (com.azhon.appupdate.listener), which no registry here
// serves. Written from this project's callers. DownloadManager calls these on the main thread:
// start(), downloading(totalBytes, bytesSoFar) as data arrives (total is -1 when the server sends no
// length), done(apkFile) or error(e); cancel() when a download is cancelled.
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {
    void start();

    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
