package com.evlalio.vtsp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class BitmapUtil {

    public interface OnBitmapReadyListener {
        void onBitmapReady(Bitmap bitmap);
    }

    private static final int TRIGGER_NULL = 0;
    private static final int TRIGGER_READY = 1;
    private static final int TRIGGER_WORKING = 2;

    private static int pendingTrigger;
    public static List<String> imgs;

    public static Bitmap getLocalBitmap(String local) {
        return BitmapFactory.decodeFile(local);
    }

    public static void downloadImg(String url, String local, OnBitmapReadyListener listener) {
    }

    /**
     * If a load is already pending, this call only returns the state to idle and leaves the list
     * as it is. The next call clears the list.
     */
    public static void initPendingLoad(int num) {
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
     * Records a path only while the state is READY. The first recorded path moves the state to
     * WORKING.
     */
    public static void preparePendingLoad(String local) {
        if (pendingTrigger == TRIGGER_READY) {
            if (pendingTrigger != TRIGGER_WORKING) {
                pendingTrigger = TRIGGER_WORKING;
            }
            imgs.add(local);
        }
    }

    public static void stopPendingLoad() {
        if (pendingTrigger != TRIGGER_NULL) {
            pendingTrigger = TRIGGER_NULL;
        }
    }

    /**
     * Keeps the newest num paths in order, so 5 paths and num 2 keep the last two. The result is a
     * view over the previous list.
     */
    public static void doPendingLoad(final int num) {
        // 只保留最后 num 个待加载图片
        if (num < imgs.size()) {
            imgs = imgs.subList(imgs.size() - num, imgs.size());
        }
    }

    public static void doPendingLoad(final int num,
                                     final int maxWidth, final int maxHeight,
                                     final ImageView.ScaleType scaleType, final Bitmap.Config config) {
        if (num < imgs.size()) {
            imgs = imgs.subList(imgs.size() - num, imgs.size());
        }
    }
}
