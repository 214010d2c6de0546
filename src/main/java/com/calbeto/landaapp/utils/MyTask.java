/*
 * Downloads one URL to a fixed file on external storage in the background. It reports the start,
 * the percentage done and the saved path through CallBack. AsyncTask runs onPreExecute, then
 * doInBackground on a worker thread, relaying progress and finally the result. A null path passed
 * to finish means the download failed.
 */
package com.calbeto.landaapp.utils;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyTask extends AsyncTask<String, Integer, String> {

    CallBack cb;

    /**
     * AsyncTask calls these from its main-thread hooks, so implementations may update views
     * directly.
     */
    public interface CallBack {
        void start();
        void updataProgress(int pro);
        void finish(String path);
    }

    public MyTask(CallBack cb) {
        this.cb = cb;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (cb != null) {
            cb.start();
        }
    }

    @Override
    protected String doInBackground(String... args) {
        HttpURLConnection conn = null;
        String path = null;
        try {
            // Only the first argument is used as the URL; any others are ignored.
            URL url = new URL(args[0]);
            conn = (HttpURLConnection) url.openConnection();
            InputStream is = conn.getInputStream();
            // A length of -1 means the size is unknown, and then no progress is published.
            int fileSize = conn.getContentLength();
            int curLen = 0;
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/abcdefg";
            File dir = new File(filePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The file name is fixed, so each download overwrites the previous one.
            File file = new File(filePath, "tmp.apk");
            path = file.getAbsolutePath();
            OutputStream os = new FileOutputStream(file);
            int len = 0;
            byte[] buf = new byte[4096];
            //下载
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
                curLen += len;
                if (fileSize > 0) {
                    // Float math keeps curLen*100 from overflowing an int on large files; for
                    // example, 1,024,000 of 2,048,000 bytes gives 50.
                    publishProgress((int) (curLen * 100.0F / fileSize));
                }
            }
            os.flush();
            os.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a bad URL or a write error, makes the result null, though a
            // partly written file may remain.
            path = null;
        } finally {
            if (conn != null) {
                // The connection is released whether the download succeeded or failed.
                conn.disconnect();
            }
        }
        return path;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (cb != null) {
            cb.updataProgress(values[0]);
        }
    }

    @Override
    protected void onPostExecute(String path) {
        super.onPostExecute(path);
        if (cb != null) {
            cb.finish(path);
        }
    }

}
