// Stand-in for the DCloud uni-app runtime (host program, not served): receives WeChat's sign-in answer.
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class AbsWXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("AbsWXCallbackActivity", "WeChat sign-in answer: " + getIntent().getExtras());
        finish();
    }
}
