// Stand-in for the DCloud uni-app runtime (host program, not served): the application base class.
package io.dcloud.application;

import android.app.Application;
import android.util.Log;

public class DCloudApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("DCloudApplication", "DCloud base setup done");
    }
}
