package com.velteza.catshop;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does: Robolectric boots MyApplication from the manifest, then the
 * package's launch intent opens its activity. android.util.Log goes to stdout.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Set before any test runs so that the app's start-up logs are printed as well.
     */
    @BeforeClass
    public static void logToStdout() {
        System.setProperty("robolectric.logging", "stdout");
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher comes from the manifest, not from a fixed class, so this follows whichever
        // activity the manifest marks.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume; there is no assertion, because the run itself is
        // the check.
        Robolectric.buildActivity(launcher, launch).setup();
    }
}
