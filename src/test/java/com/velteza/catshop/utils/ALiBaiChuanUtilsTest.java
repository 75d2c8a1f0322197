/*
 * Tests ALiBaiChuanUtils against a MockWebServer that the JVM proxy settings make every plain-HTTP
 * request pass through, whatever host the code names. The dispatcher answers each request with the
 * static answer field. setUp resets it to a successful TbkUrl reply, and tests change it for
 * failure cases. Requests are taken in arrival order with a timeout, and the queue is shared by
 * all tests because the server is static. Sign-in and Taobao installation are simulated through
 * the AlibcLogin singleton and the shadow package manager. What got opened is read from the
 * activity's started intents or from the "AlibcTrade" log.
 */
package com.velteza.catshop.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.mockwebserver.Dispatcher;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;
import com.velteza.catshop.MainActivity;

import io.dcloud.PandoraEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The page's calls; the union service is reached through the proxy setting, at a MockWebServer. */
@RunWith(RobolectricTestRunner.class)
public class ALiBaiChuanUtilsTest {
    /**
     * The link the service answers and that must finally be loaded in MainActivity.
     */
    private static final String LINK = "https://oauth.taobao.example/authorize?id=9";
    private static final String APP_INFO = "{\"ShopMemberId\":\"321\",\"Version\":\"1.0.0\",\"PostKey\":\"pk\","
            + "\"Secretkey\":\"sk\",\"UIDevice\":\"dev-1\",\"SceneId\":\"\"}";

    // Never shut down: OkHttp 2 falls back to a direct connection when the proxy drops a request.
    private static MockWebServer server;
    /**
     * Volatile because the dispatcher reads it on the server's thread while tests write it on
     * theirs.
     */
    private static volatile String answer;
    private Activity activity;

    @BeforeClass
    public static void startService() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(answer);
            }
        });
        server.start();
        // Through a proxy the request line carries the absolute URL the code used, which is why
        // the assertions compare full URLs.
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @Before
    public void setUp() {
        // Default reply: a success with a TbkUrl, which WebOauth opens.
        answer = "{\"ResultCode\":0,\"Body\":{\"TbkUrl\":\"" + LINK + "\"}}";
        // The singleton keeps its session between tests, so each test starts signed out.
        AlibcLogin.getInstance().setSession(null);
        // PandoraEntry only serves as a host activity whose started intents are inspected.
        activity = Robolectric.buildActivity(PandoraEntry.class).setup().get();
    }

    private RecordedRequest take() throws InterruptedException {
        // Waits up to ten seconds because requests may be sent off the test thread; a null result
        // means nothing arrived in time.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("no request reached the service", request);
        return request;
    }

    /** The steps that the next n requests to SaveTaoBaoAuthorization record, as "Step/Type", sorted. */
    private List<String> steps(int n) throws InterruptedException {
        List<String> steps = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            RecordedRequest request = take();
            // Every step record must be a POST to the same endpoint.
            assertEquals("POST http://service.example/usanapi/api/Until/SaveTaoBaoAuthorization HTTP/1.1",
                    request.getRequestLine());
            JSONObject body = JSON.parseObject(request.getBody().readUtf8());
            steps.add(body.getString("Step") + "/" + body.getString("Type"));
        }
        // Sorting makes the comparison independent of the order in which one call's records
        // arrive.
        Collections.sort(steps);
        return steps;
    }

    private String openedLink() {
        // The next started intent must target MainActivity; its "currentUrl" extra is the link to
        // be loaded.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("currentUrl");
    }

    private void installed(String packageName) {
        // A bare PackageInfo is enough for the package to count as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void webOauthOpensTheLinkTheServiceAnswers() throws Exception {
        ALiBaiChuanUtils.WebOauth(activity, APP_INFO);
        RecordedRequest request = take();
        assertEquals("POST http://10.101.72.28:6303/api/UnionService/CreateLoginAuthorUrl HTTP/1.1",
                request.getRequestLine());
        // WebOauth maps ShopMemberId to UnionCode, sends an empty State and passes the other
        // fields through.
        assertEquals("{\"State\":\"\",\"UnionCode\":\"321\",\"PostKey\":\"pk\",\"Secretkey\":\"sk\","
                + "\"SceneId\":\"\",\"UIDevice\":\"dev-1\",\"Version\":\"1.0.0\"}", request.getBody().readUtf8());

        Intent opened = null;
        // The answer reaches the activity through the main looper, so the test polls: up to 200
        // rounds of 25 ms, about five seconds, idling the looper each round.
        for (int i = 0; i < 200 && opened == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("MainActivity was not opened", opened);
        // Building MainActivity from the opened intent proves the link is actually loaded, not
        // only passed along.
        MainActivity page = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(LINK, shadowOf(webView).getLastLoadedUrl());

        // an answer without a link opens nothing, and is no crash
        answer = "{\"ResultCode\":1,\"ResultMsg\":\"refused\"}";
        ALiBaiChuanUtils.WebOauth(activity, APP_INFO);
        // The request is still sent; about half a second of idling gives a late start the chance
        // to show up before asserting none happened.
        take();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loginBranchesRecordEachStep() throws Exception {
        // an answer that does not parse is no crash
        ALiBaiChuanUtils.login(activity, "");

        // TbkPwd holds the APP_INFO JSON encoded as a string.
        String response = "{\"UrlType\":0,\"TbkUrl\":\"" + LINK + "\",\"TbkPwd\":" + JSON.toJSONString(APP_INFO) + "}";

        // Taobao not installed: the link opens through Baichuan
        ALiBaiChuanUtils.login(activity, response);
        // Without Taobao, steps 2 and 4 are recorded with Type 0, and MainActivity is not started.
        assertEquals(List.of("2/0", "4/0"), steps(2));
        assertNull(shadowOf(activity).getNextStartedActivity());

        installed("com.taobao.taobao");
        // not signed in: the sign-in page opens, and its answer decides
        ALiBaiChuanUtils.login(activity, response);
        // With Taobao but no session, step 3 is recorded and sign-in is shown; nothing more
        // happens until the pending callback answers.
        assertEquals(List.of("2/0", "3/0"), steps(2));
        // A failed sign-in records step 4 with Type 1 and opens nothing.
        AlibcLogin.getInstance().getPendingLogin().onFailure(10004, "cancelled");
        assertEquals(List.of("4/1"), steps(1));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A later success on the same pending callback records 4/0 and opens the link in
        // MainActivity.
        AlibcLogin.getInstance().getPendingLogin().onSuccess(0, "1001", "cat");
        assertEquals(List.of("4/0"), steps(1));
        assertEquals(LINK, openedLink());

        // signed in: straight to the link
        AlibcLogin.getInstance().setSession(new Session());
        ALiBaiChuanUtils.login(activity, response);
        // Signed in, step 3 is recorded and the link opens at once, with no step 4 record.
        assertEquals(List.of("2/0", "3/0"), steps(2));
        assertEquals(LINK, openedLink());

        // openUrl gets no link argument yet opens LINK, relying on what the earlier login calls
        // left behind.
        ALiBaiChuanUtils.openUrl(activity);
        assertEquals(LINK, openedLink());
    }

    @Test
    public void saveTaoBaoAuthorizationAndPublisherInfoBodies() throws Exception {
        // The record body is APP_INFO's fields plus Step, Type and Content, with UIDevice also
        // sent as UserLoginId.
        ALiBaiChuanUtils.SaveTaoBaoAuthorization(APP_INFO, "3", "1", "cancelled");
        assertEquals("{\"ShopMemberId\":\"321\",\"Version\":\"1.0.0\",\"PostKey\":\"pk\",\"Secretkey\":\"sk\","
                + "\"Step\":\"3\",\"Type\":\"1\",\"Content\":\"cancelled\",\"UIDevice\":\"dev-1\",\"SceneId\":\"\","
                + "\"UserLoginId\":\"dev-1\"}", take().getBody().readUtf8());

        Session session = new Session();
        session.nick = "cat";
        session.userid = "1001";
        session.topAccessToken = "token";
        session.topAuthCode = "code";
        session.topExpireTime = "2027-01-01";
        // The expected body has alphabetically ordered keys, numeric unionCode taken from
        // ShopMemberId, userId taken from the session, a fixed projectCode and zero for the other
        // ids.
        ALiBaiChuanUtils.PublisherInfo(session, APP_INFO);
        RecordedRequest request = take();
        assertEquals("POST http://10.101.72.28:6303/api/UnionService/CreatePublisherInfoRelationID HTTP/1.1",
                request.getRequestLine());
        assertEquals("{\"nick\":\"cat\",\"postKey\":\"pk\",\"projectCode\":10116,\"sceneId\":0,\"secretkey\":\"sk\","
                + "\"shareUserID\":0,\"shopId\":0,\"shopMemberId\":0,\"shopkeeperUserID\":0,\"topAccessToken\":\"token\","
                + "\"topAuthCode\":\"code\",\"topExpireTime\":\"2027-01-01\",\"uIDevice\":\"dev-1\",\"unionCode\":321,"
                + "\"userId\":1001,\"version\":\"1.0.0\"}", request.getBody().readUtf8());
    }

    @Test
    public void getAuthRequestsTheUrl() throws Exception {
        // GetAuth sends a plain GET to the URL exactly as given.
        ALiBaiChuanUtils.GetAuth("http://service.example/auth?code=7");
        assertEquals("GET http://service.example/auth?code=7 HTTP/1.1", take().getRequestLine());
    }

    @Test
    public void showTaobaoInUrlRecordsAFailedOpen() throws Exception {
        // An empty URL makes the open fail, and that is recorded as step 4 with Type 1.
        ALiBaiChuanUtils.showTaobaoInUrl(activity, "", OpenType.Native, APP_INFO);
        assertEquals(List.of("4/1"), steps(1));
    }

    @Test
    public void detailPagesOpenInTheInstalledClientElseAuto() {
        ALiBaiChuanUtils.showTaobaoDetail(activity, "601");
        ALiBaiChuanUtils.showTmallDetail(activity, "602");
        installed("com.taobao.taobao");
        installed("com.tmall.wireless");
        ALiBaiChuanUtils.showTaobaoDetail(activity, "603");
        ALiBaiChuanUtils.showTmallDetail(activity, "604");
        List<String> opened = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AlibcTrade")) {
            opened.add(item.msg);
        }
        assertEquals(List.of(
                "open detail 601 openType=Auto, clientType=null, backUrl=catshop://",
                "open detail 602 openType=Auto, clientType=null, backUrl=catshop://",
                "open detail 603 openType=Native, clientType=taobao, backUrl=catshop://",
                "open detail 604 openType=Native, clientType=tmall, backUrl=catshop://"), opened);
        // Four "AlibcTradeSDK" logs are expected, one per detail call above.
        assertEquals(4, ShadowLog.getLogsForTag("AlibcTradeSDK").size());
    }
}
