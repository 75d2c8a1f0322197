// Stand-in for the DCloud uni-app runtime (host program, not served): the launcher that opens the pages.
package io.dcloud;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class PandoraEntry extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("PandoraEntry", "uni-app launcher opened");
    }
}
