/*
 * Reads the device UTDID through the UTDevice library and logs it before returning it. Any
 * exception makes getUTDID return an empty string.
 */
package com.velteza.catshop.utils;

import android.content.Context;
import android.util.Log;

import com.ut.device.UTDevice;

/**
 * @description: APP通用信息获取工具类
 */
public class AppInfo {
    public static String getUTDID(Context context) {
        String utdid = "";
        try {
            Log.i("getUTDID",UTDevice.getUtdid(context));
            return UTDevice.getUtdid(context);
        } catch (Exception e) {
            // 获取失败时返回空串
        }
        return utdid;

    }
}
