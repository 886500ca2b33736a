/*
 * Downloads an image from a URL into a local file on the shared ThreadPool, decodes that file with
 * BitmapFactory, and posts the resulting Bitmap to a listener on the main thread. A second group
 * of static methods keeps a small state in pendingTrigger (NULL, READY, WORKING) and a shared path
 * list in imgs. initPendingLoad arms the state, preparePendingLoad records paths while it is
 * armed, stopPendingLoad disarms it, and doPendingLoad trims the list to its newest entries.
 */
package com.evlalio.vtsp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.evlalio.vtsp.log.Loggi;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class BitmapUtil {

    public interface OnBitmapReadyListener {
        void onBitmapReady(Bitmap bitmap);
    }

    private static final int TRIGGER_NULL = 0;
    private static final int TRIGGER_READY = 1;
    private static final int TRIGGER_WORKING = 2;

    /**
     * Starts at TRIGGER_NULL (the int default 0), so preparePendingLoad ignores paths until
     * initPendingLoad has run.
     */
    private static int pendingTrigger;
    /**
     * Stays null until the first initPendingLoad call, which doPendingLoad needs because it reads
     * imgs.size() without a null check.
     */
    public static List<String> imgs;

    public static Bitmap getLocalBitmap(String local) {
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, so
        // callers must handle a null Bitmap.
        return BitmapFactory.decodeFile(local);
    }

    /**
     * 在线程池中下载图片到local，解码后在主线程交给listener；失败时交出null
     */
    public static void downloadImg(final String url, final String local, final OnBitmapReadyListener listener) {
        // ThreadPool.run drops the task if ThreadPool.init has not been called, and in that case
        // the listener is not called.
        ThreadPool.run(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // Try-with-resources closes both streams before the finally block disconnects,
                    // so the file is complete when it is decoded below; an existing file at local
                    // is overwritten.
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(local)) {
                        byte[] buffer = new byte[8192];
                        for (int len; (len = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, len);
                        }
                    } finally {
                        conn.disconnect();
                    }
                    bitmap = getLocalBitmap(local);
                } catch (IOException e) {
                    Loggi.print(e);
                }
                final Bitmap result = bitmap;
                // Posting to the main looper lets the listener update views; result is null after
                // an IOException or a failed decode.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onBitmapReady(result);
                    }
                });
            }
        });
    }

    public static void initPendingLoad(int num) {
        // When the state is already armed, this call only disarms it and leaves imgs as it is; a
        // second call then re-arms it with an empty list, so the sequence runs READY, then NULL,
        // then READY.
        if (pendingTrigger != TRIGGER_NULL) {
            stopPendingLoad();
        } else {
            pendingTrigger = TRIGGER_READY;
            if (imgs == null) {
                imgs = new ArrayList<>();
            } else {
                imgs.clear();
            }
        }
    }

    /**
     * Records a path while a load is pending (READY or WORKING). The first recorded path moves the
     * state to WORKING.
     */
    public static void preparePendingLoad(String local) {
        if (pendingTrigger != TRIGGER_NULL) {
            if (pendingTrigger != TRIGGER_WORKING) {
                pendingTrigger = TRIGGER_WORKING;
            }
            // Duplicate paths are appended again, and order of arrival is kept, which is what
            // doPendingLoad relies on to keep the newest entries.
            imgs.add(local);
        }
    }

    public static void stopPendingLoad() {
        if (pendingTrigger != TRIGGER_NULL) {
            pendingTrigger = TRIGGER_NULL;
        }
    }

    public static void doPendingLoad(final int num) {
        // 只保留最后 num 个待加载图片
        if (num < imgs.size()) {
            // Keeps the tail of the list: for 5 paths and num 2, subList(3, 5) keeps the last two;
            // imgs becomes a view backed by the previous list.
            imgs = imgs.subList(imgs.size() - num, imgs.size());
        }
    }

    public static void doPendingLoad(final int num,
                                     final int maxWidth, final int maxHeight,
                                     final ImageView.ScaleType scaleType, final Bitmap.Config config) {
        // Trims imgs in the same way as the one-argument overload.
        if (num < imgs.size()) {
            imgs = imgs.subList(imgs.size() - num, imgs.size());
        }
    }
}
