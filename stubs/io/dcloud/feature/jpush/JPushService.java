// Stand-in for the DCloud uni-app runtime (host program, not served): its JPush feature, which hands
// notification clicks to the page.
package io.dcloud.feature.jpush;

import android.util.Log;

import java.util.Map;

public class JPushService {
    /** The page's web view; null while no page runs. */
    public static Object mIWebView;
    public static String registrationId;

    public static void OpenClick(String title, String content, Map<String, Object> map) {
        Log.i("JPushService", "OpenClick title=" + title + ", content=" + content + ", map=" + map);
    }
}
