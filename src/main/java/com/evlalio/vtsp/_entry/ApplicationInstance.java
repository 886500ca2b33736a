/*
 * Android application entry point that stores the running instance in a static field for
 * getInstance, starts the shared thread pool on creation, and holds two app-wide static values:
 * the no-network hint flag and the selected region.
 */
package com.evlalio.vtsp._entry;

import com.baidu.mobstat.demo.MyApplication;
import com.evlalio.vtsp.bean.basic.Region;
import com.evlalio.vtsp.util.ThreadPool;

/**
 * 应用入口，由AndroidManifest启动
 */
public class ApplicationInstance extends MyApplication {
    private static ApplicationInstance instance;
    /**
     * 无网络提示是否已显示
     */
    public static boolean gNetworkFocus;
    /**
     * 当前选择的地区
     */
    public static Region gRegion;

    public static ApplicationInstance getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any later code can call getInstance, which returns null until onCreate has
        // run.
        instance = this;
        ThreadPool.init(0);
    }
}
