// Stand-in for the JD union (Kepler) SDK (not served): its set-up, which answers the listener.
package com.kepler.jd.login;

import android.app.Application;

import com.kepler.jd.Listener.AsyncInitListener;

public class KeplerApiManager {

    public static void asyncInitSdk(Application application, String appKey, String keySecret, AsyncInitListener listener) {
        listener.onSuccess();
    }
}
