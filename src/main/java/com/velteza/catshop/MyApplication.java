/*
 * Starts three third-party SDKs when the process starts, each through its own helper, after the
 * base platform setup.
 */
package com.velteza.catshop;

import com.velteza.catshop.utils.ALiBaiChuanUtils;
import com.velteza.catshop.utils.JDUtils;
import com.velteza.catshop.utils.JPushLogin;

import io.dcloud.application.DCloudApplication;

public class MyApplication extends DCloudApplication {


    @Override
    public void onCreate() {
        // Base setup runs before any SDK helper receives this context.
        super.onCreate();

        //京东SDK初始化
        new JDUtils().InitJD(this);

        //阿里百川SDK初始化
        new ALiBaiChuanUtils().InitBaiChuan(this);

        //极光推送初始化 授权等
        JPushLogin.init(this);

    }
}
