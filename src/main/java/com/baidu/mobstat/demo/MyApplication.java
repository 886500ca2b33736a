/*
 * Application subclass that adds no startup work of its own and holds a constant
 * exception-shielding flag.
 */
package com.baidu.mobstat.demo;

import android.app.Application;

/**
 * 自定义Application
 *
 */
public class MyApplication extends Application {
	/**
	 * 是否屏蔽自定义尝试捕获异常
	 */
	public final static boolean SHIELD_EXCEPTION = false;

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
