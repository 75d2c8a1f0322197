/*
 * Provides static helpers that read app identity values: the channel from manifest meta-data or
 * from BuildConfig, the package name, and the push registration id held by JPushService. The
 * public static firstNotify field is shared state that getFirstNotify hands out once.
 */
package com.velteza.catshop.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.velteza.catshop.BuildConfig;

import io.dcloud.feature.jpush.JPushService;

public class CommonUtils {
    public static String firstNotify="";

    /**
     * 获取App渠道名
     */
    public static String getChannelName(Context context) {
        String channelName  = "";
        try {
            PackageManager packageManager  = context.getPackageManager();
            ApplicationInfo appInfo  = packageManager.getApplicationInfo(context.getPackageName()
                    , PackageManager.GET_META_DATA);
            // Reads the CHANNEL meta-data entry, and a missing key gives null rather than "". An
            // empty string is returned only when looking up this app's own package fails.
            channelName  = appInfo.metaData.getString("CHANNEL");
        }
        catch  (PackageManager.NameNotFoundException  e) {
            channelName  = "";
        }
        return  channelName;
    }

    public static String getChannel() {
        // Returns the channel fixed at build time in BuildConfig, not the manifest meta-data read
        // by getChannelName.
        return  BuildConfig.AppChannel;
    }

    public static String getFirstNotify()
    {
        // Each stored value can be read only once. The first call returns it and resets the field
        // to "", so an immediate second call returns "" until firstNotify is set again.
        String temp = firstNotify;
        firstNotify = "";
        return temp;
    }

    /**
     * 获取极光推送CID
     */
    public static String uniGetRegistrationID(){
        // Reads the static field directly, so the result is whatever JPushService holds at the
        // time of the call.
        return JPushService.registrationId;
    }

    /**
     * 获取App应用包名
     */
    public static String uniGetApplicationId(Context context) {
        String uniAppPackageName  = "";
        try  {
            PackageManager  packageManager  = context.getPackageManager();
            ApplicationInfo appInfo  = packageManager.getApplicationInfo(context.getPackageName()
                    , PackageManager.GET_META_DATA);
            // When the lookup succeeds, this equals context.getPackageName(), because it looks up
            // that same package.
            uniAppPackageName  = appInfo.packageName;
        }
        catch  (PackageManager.NameNotFoundException  e) {
            uniAppPackageName  = "";
        }
        return  uniAppPackageName;
    }
}
