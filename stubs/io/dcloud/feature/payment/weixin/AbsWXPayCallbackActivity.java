// Stand-in for the DCloud uni-app runtime (host program, not served): receives WeChat's payment answer.
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class AbsWXPayCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("AbsWXPayCallbackActivity", "WeChat payment answer: " + getIntent().getExtras());
        finish();
    }
}
