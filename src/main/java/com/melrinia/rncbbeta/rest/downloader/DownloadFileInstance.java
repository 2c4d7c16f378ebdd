/*
 * Runs one OkHttp download at a time through a lazily made shared instance: downloadFile cancels
 * any call still running, picks the target file, posts the start message and enqueues the request.
 * The OkHttp callback, on a background thread, copies the body to disk while posting progress,
 * then posts the file path or an error text, and the Handler delivers these on its own thread. A
 * cancelled call posts no error, and a failed write deletes the partial file.
 */
package com.melrinia.rncbbeta.rest.downloader;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.dataclasses.auth.AccessToken;
import com.melrinia.rncbbeta.rest.RequestField;
import com.melrinia.rncbbeta.rest.downloader.data.DownloadProgress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file at a time (the update package, a letter's attachment) and reports to the
 * given handler: what 0 start, 1 progress (obj DownloadProgress), 2 complete (obj the file path),
 * 3 error (obj the message).
 */
public class DownloadFileInstance {

    private static final int MSG_START = 0;
    private static final int MSG_PROGRESS = 1;
    private static final int MSG_COMPLETE = 2;
    private static final int MSG_ERROR = 3;

    /**
     * Holds the shared instance and, through it, mCall, so a new download started from anywhere
     * cancels the one before.
     */
    private static DownloadFileInstance mInstance;

    /**
     * Shared by every download; the 60-second read timeout bounds each wait for more bytes, not
     * the length of the whole download.
     */
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    /**
     * The call last started, or null; only cancelCall clears it, so it stays set after a download
     * ends.
     */
    private Call mCall;

    public static DownloadFileInstance getInstance() {
        if (mInstance == null) mInstance = new DownloadFileInstance();
        return mInstance;
    }

    private DownloadFileInstance() {
    }

    /**
     * The file in the app's own download folder, where a file not meant for the Downloads folder
     * is saved.
     */
    public File getOutFile(String name, String extension) {
        // getExternalFilesDir returns null when external storage is unavailable, so the file then
        // goes to internal files instead.
        File dir = App.mInstance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = App.mInstance.getFilesDir();
        return new File(dir, name + extension);
    }

    public void deleteOutFile(File file) {
        // A null or missing file does nothing, and the result of delete is ignored.
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();
            mCall = null;
        }
    }

    /**
     * @param accessToken sent as the Authorization header when not null
     * @param isPublic    true saves into the public Downloads folder, false into getOutFile
     */
    public void downloadFile(String url, String name, String extension, Handler handler,
                             AccessToken accessToken, boolean isPublic) {
        // Cancelling first keeps one download at a time; the old call's onFailure then sees
        // isCanceled and posts nothing.
        cancelCall();
        Request.Builder builder = new Request.Builder().url(url);
        if (accessToken != null) {
            builder.addHeader(RequestField.AUTHORIZATION, RequestField.getHeader(accessToken));
        }
        // The extension is appended as given, so it must carry its dot: "letter" and ".pdf" give
        // letter.pdf in either folder.
        final File outFile = isPublic
                ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name + extension)
                : getOutFile(name, extension);
        // Posted before enqueue, so the handler sees the start before any progress or result.
        handler.sendEmptyMessage(MSG_START);
        mCall = mClient.newCall(builder.build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A call cancelled through cancelCall fails here with an IOException; skipping it
                // keeps a replaced download from reporting an error.
                if (!call.isCanceled()) {
                    Message.obtain(handler, MSG_ERROR, e.getMessage()).sendToTarget();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the early error
                // return.
                try (ResponseBody body = response.body()) {
                    // An error status such as 404 is reported as "404 Not Found", and no file is
                    // created.
                    if (!response.isSuccessful() || body == null) {
                        Message.obtain(handler, MSG_ERROR, response.code() + " " + response.message()).sendToTarget();
                        return;
                    }
                    writeFile(body, outFile, handler);
                    Message.obtain(handler, MSG_COMPLETE, outFile.getAbsolutePath()).sendToTarget();
                } catch (IOException e) {
                    // Also reached when the call is cancelled mid-write: the partial file is
                    // deleted, but no error is posted.
                    deleteOutFile(outFile);
                    if (!call.isCanceled()) {
                        Message.obtain(handler, MSG_ERROR, e.getMessage()).sendToTarget();
                    }
                }
            }
        });
    }

    /**
     * Creates missing parent folders, then copies the body in 8 KB chunks. Progress is posted only
     * when the whole percent changes: for a 1,000,000-byte file the first chunk posts 0, and the
     * first read that brings the total to 10,000 bytes posts 1, so at most 101 messages go out.
     * With an unknown size contentLength is -1, the percent stays 0, and only the first chunk
     * posts progress.
     */
    private void writeFile(ResponseBody body, File outFile, Handler handler) throws IOException {
        File dir = outFile.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        long contentSize = body.contentLength();
        long totalByteRead = 0;
        int lastProgress = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(outFile)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                totalByteRead += read;
                DownloadProgress progress = new DownloadProgress(totalByteRead, contentSize);
                if (progress.getProgress() != lastProgress) {
                    lastProgress = progress.getProgress();
                    Message.obtain(handler, MSG_PROGRESS, progress).sendToTarget();
                }
            }
        }
    }
}
