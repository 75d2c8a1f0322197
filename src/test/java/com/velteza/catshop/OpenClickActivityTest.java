/*
 * Tests the activity that a JPush notification click opens, and the WeChat callback activities. A
 * click's JSON payload arrives either as intent data or as the "JMessageExtra" extra. The activity
 * forwards title, content, message id and extras to JPushService.OpenClick and reports the open to
 * JPush. When no page runs (JPushService.mIWebView is null), it also starts PandoraEntry and keeps
 * the raw payload for CommonUtils.getFirstNotify. Both of those static fields are reset before
 * each test.
 */
package com.velteza.catshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.velteza.catshop.sccard.wxapi.WXEntryActivity;
import com.velteza.catshop.sccard.wxapi.WXPayEntryActivity;
import com.velteza.catshop.utils.CommonUtils;

import io.dcloud.PandoraEntry;
import io.dcloud.feature.jpush.JPushService;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OpenClickActivityTest {
    private static final String PAYLOAD =
            "{\"msg_id\":\"77\",\"rom_type\":2,\"n_title\":\"Sale\",\"n_content\":\"50% off\",\"n_extras\":{\"page\":\"home\"}}";

    /**
     * Both fields are static and outlive a test; without this reset, a page or payload left by one
     * test would change the next.
     */
    @Before
    public void noPage() {
        JPushService.mIWebView = null;
        CommonUtils.firstNotify = "";
    }

    /**
     * Only create() is run, so the assertions see exactly what onCreate did.
     */
    private Activity click(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), OpenClickActivity.class);
        return Robolectric.buildActivity(OpenClickActivity.class, intent).create().get();
    }

    @Test
    public void coldStartClickIsForwardedReportedAndKeptForThePage() {
        Activity activity = click(new Intent().setData(Uri.parse(PAYLOAD)));

        String forwarded = ShadowLog.getLogsForTag("JPushService").get(0).msg;
        // n_title and n_content become title and content; msg_id and n_extras go into the map
        // under JPush's MSG_ID and EXTRA keys, with the extras kept as JSON text.
        assertTrue(forwarded, forwarded.contains("title=Sale, content=50% off"));
        assertTrue(forwarded, forwarded.contains("cn.jpush.android.MSG_ID=77"));
        assertTrue(forwarded, forwarded.contains("cn.jpush.android.EXTRA={\"page\":\"home\"}"));
        // Index 1, because the first "JPushInterface" log is the init message written at
        // application start.
        assertEquals("notification opened reported: msg_id=77, rom_type=2",
                ShadowLog.getLogsForTag("JPushInterface").get(1).msg);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PandoraEntry.class.getName(), started.getComponent().getClassName());
        // Only SINGLE_TOP is set, so a launcher already on top is reused rather than stacked.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, started.getFlags());
        assertTrue(activity.isFinishing());
        // The payload is handed out once: the second read gives an empty string.
        assertEquals(PAYLOAD, CommonUtils.getFirstNotify());
        assertEquals("", CommonUtils.getFirstNotify());
    }

    @Test
    public void emptyOrBrokenPayloadOrPageAlreadyThere() {
        // An intent with neither data nor extra forwards nothing but still opens the launcher.
        Activity empty = click(new Intent());
        assertTrue(ShadowLog.getLogsForTag("JPushService").isEmpty());
        assertEquals(PandoraEntry.class.getName(),
                shadowOf(empty).getNextStartedActivity().getComponent().getClassName());

        // A payload that is not JSON is logged as a parse error and forwarded nowhere, yet the
        // launcher still opens.
        assertTrue(shadowOf(click(new Intent().putExtra("JMessageExtra", "not json"))).getNextStartedActivity() != null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OpenClickActivity");
        assertEquals("parse notification error", logs.get(logs.size() - 1).msg);
        assertTrue(ShadowLog.getLogsForTag("JPushService").isEmpty());
        assertEquals("", CommonUtils.getFirstNotify());

        // Any non-null object counts as a running page: the click is forwarded, no launcher starts
        // and no payload is kept.
        JPushService.mIWebView = new Object();
        Activity withPage = click(new Intent().putExtra("JMessageExtra", PAYLOAD));
        // One log in total shows that only this click was forwarded, not the two before it.
        assertEquals(1, ShadowLog.getLogsForTag("JPushService").size());
        assertNull(shadowOf(withPage).getNextStartedActivity());
        assertTrue(withPage.isFinishing());
        assertEquals("", CommonUtils.getFirstNotify());
    }

    @Test
    public void weChatCallbacksResolveByApplicationIdAndFinish() {
        // WeChat answers to applicationId + ".wxapi." + the simple class name, so each callback
        // must resolve under that name even though the classes sit in the sccard package, and must
        // finish on creation.
        for (Class<? extends Activity> callback : new Class[]{WXEntryActivity.class, WXPayEntryActivity.class}) {
            Intent intent = new Intent().setClassName(BuildConfig.APPLICATION_ID,
                    BuildConfig.APPLICATION_ID + ".wxapi." + callback.getSimpleName());
            assertEquals(callback.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).activityInfo.name);
            assertTrue(Robolectric.buildActivity(callback, intent.putExtra("_wxapi_baseresp_errcode", 0))
                    .create().get().isFinishing());
        }
    }
}
