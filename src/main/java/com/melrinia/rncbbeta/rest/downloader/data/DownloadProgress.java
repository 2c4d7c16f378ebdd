package com.melrinia.rncbbeta.rest.downloader.data;

import java.util.Locale;

/**
 * State of a running download: percent done, and the bytes read so far and in all, as text in
 * megabytes.
 */
public class DownloadProgress {

    private final long totalByteRead;
    private final long contentSize;

    public DownloadProgress(long totalByteRead, long contentSize) {
        this.totalByteRead = totalByteRead;
        this.contentSize = contentSize;
    }

    /**
     * 0 to 100; 0 while the size of the file is unknown.
     */
    public int getProgress() {
        return contentSize > 0 ? (int) (totalByteRead * 100 / contentSize) : 0;
    }

    public String getTotalByteRead() {
        return toMegabytes(totalByteRead);
    }

    public String getContentSize() {
        return toMegabytes(contentSize);
    }

    private static String toMegabytes(long bytes) {
        return String.format(Locale.US, "%.2f", bytes / (1024f * 1024f));
    }
}
