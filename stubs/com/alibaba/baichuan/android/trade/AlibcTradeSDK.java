// Stand-in for the Alibaba Baichuan trade and sign-in SDK (not served): set-up and tear-down.
package com.alibaba.baichuan.android.trade;

import android.app.Application;
import android.util.Log;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {

    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        callback.onSuccess();
    }

    public static void destory() {
        Log.i("AlibcTradeSDK", "destroyed");
    }
}
