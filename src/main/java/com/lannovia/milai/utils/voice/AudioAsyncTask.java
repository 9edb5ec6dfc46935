/*
 * Downloads one audio URL on a background thread into the file that VoiceFileUtils maps it to. It
 * returns that path, or null on a non-200 response, a network or write error, or a failed rename.
 */
package com.lannovia.milai.utils.voice;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台把音频下载进 VoiceFileUtils 的缓存；先写临时文件，下完再改名，缓存里不会有半个文件
 */
public class AudioAsyncTask extends AsyncTask<String, Void, String> {

    private VoiceFileUtils voiceFileUtils;

    public AudioAsyncTask(VoiceFileUtils voiceFileUtils) {
        this.voiceFileUtils = voiceFileUtils;
    }

    @Override
    protected String doInBackground(String... urls) {
        // Only the first URL is used, so execute must be given at least one.
        String url = urls[0];
        File target = voiceFileUtils.getFile(url);
        File temp = new File(target.getPath() + ".tmp");
        target.getParentFile().mkdirs();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read timeouts of 15 seconds keep a stalled server from holding the
            // background thread indefinitely.
            connection.setConnectTimeout(15 * 1000);
            connection.setReadTimeout(15 * 1000);
            // A non-200 status returns null before any temp file is opened.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            // The rename is the step that moves the finished download into the cached name; if it
            // fails, null is returned.
            return temp.renameTo(target) ? target.getPath() : null;
        } catch (Exception e) {
            Log.i("===", "===audioDownloadException===" + e.toString());
            // Deleting the partial temp file lets a later attempt start clean.
            temp.delete();
            return null;
        } finally {
            if (connection != null) {
                // disconnect in finally releases the connection on every path, including the early
                // null return.
                connection.disconnect();
            }
        }
    }
}
