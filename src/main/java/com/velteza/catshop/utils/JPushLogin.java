/*
 * Initialises JPush for the application, then stores the registration id it reports in
 * JPushService's static field; the id is fetched only after init.
 */
package com.velteza.catshop.utils;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import io.dcloud.feature.jpush.JPushService;

/**
 * @description: 极光推送初始化
 */
public class JPushLogin {

    public static void init(Application application) {
        JPushInterface.init(application);
        //注册ID交给页面,CommonUtils.uniGetRegistrationID读取
        JPushService.registrationId = JPushInterface.getRegistrationID(application);
    }
}
