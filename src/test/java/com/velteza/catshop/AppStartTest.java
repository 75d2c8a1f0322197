/*
 * Tests app startup as Robolectric boots it from the manifest. The first test checks, through
 * captured logs, that the DCloud base setup ran once, that the JD and Baichuan initialisations
 * succeeded, that a JPush registration id exists, and that the launch intent resolves to and opens
 * PandoraEntry. The second test checks the values the page reads from CommonUtils and AppInfo.
 */
package com.velteza.catshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.velteza.catshop.utils.AppInfo;
import com.velteza.catshop.utils.CommonUtils;

import cn.jpush.android.api.JPushInterface;
import io.dcloud.PandoraEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The app as Robolectric boots it from the manifest: MyApplication.onCreate has run. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startRunsDCloudSetupThenJDBaichuanAndJPushAndOpensLauncher() {
        // Exactly one "DCloudApplication" log shows the base onCreate ran once during startup.
        assertEquals(1, ShadowLog.getLogsForTag("DCloudApplication").size());
        assertEquals("Kepler SDK init successed", ShadowLog.getLogsForTag("InitJD").get(0).msg);
        assertEquals("BaseAlibabaSDK init successed", ShadowLog.getLogsForTag("InitBaiChuan").get(0).msg);
        assertFalse(CommonUtils.uniGetRegistrationID().isEmpty());

        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so this checks which activity is declared as
        // launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(PandoraEntry.class.getName(), launch.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(PandoraEntry.class, launch).setup().get().getWindow() != null);
    }

    @Test
    public void pageFacts() {
        Application app = RuntimeEnvironment.getApplication();
        String utdid = AppInfo.getUTDID(app);
        assertFalse(utdid.isEmpty());
        // A second call must give the same id, so the UTDID is stable within an install.
        assertEquals(utdid, AppInfo.getUTDID(app));
        assertEquals("huawei", CommonUtils.getChannelName(app));
        assertEquals("10001", CommonUtils.getChannel());
        assertEquals(BuildConfig.APPLICATION_ID, CommonUtils.uniGetApplicationId(app));
        // The value the page reads must match what JPush itself reports, not a separate copy.
        assertEquals(JPushInterface.getRegistrationID(app), CommonUtils.uniGetRegistrationID());
    }
}
