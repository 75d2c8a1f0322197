/*
 * Starts the JD Kepler SDK with this class's key pair and only logs the outcome; the caller gets
 * nothing back, so success or failure shows only in the "InitJD" log.
 */
package com.velteza.catshop.utils;

import android.app.Application;
import android.util.Log;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;

/**
 * @description: 京东联盟SDK工具类
 */
public class JDUtils {
    //京东联盟应用的AppKey和AppSecret
    private static final String APP_KEY = "";
    private static final String KEY_SECRET = "";

    /**
     * @param application 主工程的Application
     */
    public void InitJD(Application application) {
        KeplerApiManager.asyncInitSdk(application, APP_KEY, KEY_SECRET, new AsyncInitListener() {
            @Override
            public void onSuccess() {
                // AppStartTest expects exactly this text as the first "InitJD" log after startup.
                Log.d("InitJD", "Kepler SDK init successed");
            }

            @Override
            public void onFailure() {
                Log.e("InitJD", "Kepler SDK init failed");
            }
        });
    }
}
