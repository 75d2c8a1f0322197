/*
 * Wraps the Alibaba Baichuan trade SDK and a few JSON HTTP calls for Taobao authorization and item
 * pages. InitBaiChuan stores the Application in a static field and starts the SDK, and the static
 * helpers depend on that field, for example to check installed packages. login parses the
 * authorization JSON into the shared authorUrlResponse and reports each step through
 * SaveTaoBaoAuthorization. It then either opens the link with the SDK or passes it to MainActivity
 * as the currentUrl extra, showing the SDK login first when needed. Requests are enqueued on
 * OkHttp, so methods return at once and callbacks run on background threads.
 */
package com.velteza.catshop.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.velteza.catshop.MainActivity;
import com.velteza.catshop.entity.APPInfo;
import com.velteza.catshop.entity.AuthorUrlResponse;
import com.velteza.catshop.entity.BaseResponse;
import com.velteza.catshop.entity.CreatePublisherInfoRequest;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ALiBaiChuanUtils {
    /**
     * isAppInstalled uses this field. It starts as a new Application and is replaced only when
     * InitBaiChuan runs, so call InitBaiChuan before any install check.
     */
    private static Application application = new Application();
    private Handler mHandler = new Handler();
    private Runnable runnable;
    /**
     * These are the keys showDetailPage matches on. TAOBAO and TMALL are also passed to the SDK as
     * client types, while AUTO and any unmatched value select OpenType.Auto.
     */
    private static final String TAOBAO = "taobao";
    private static final String TMALL = "tmall";
    private static final String H5 = "H5";
    private static final String AUTO = "auto";

    private void getPolling() {
        runnable = new Runnable() {
            @Override
            public void run() {
                mHandler.postDelayed(this, 2000);
            }
        };
        mHandler.postDelayed(runnable, 2000);
    }

    /**
     * @param application 主工程的Application
     */
    public void InitBaiChuan(Application application) {
        // This is an instance method, but the field is static, so the Application set here is
        // shared by every static helper in the class.
        this.application = application;
        // Initialization is asynchronous. Both outcomes are only logged, and nothing here waits
        // for the result or records it.
        AlibcTradeSDK.asyncInit(this.application, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                Log.d("InitBaiChuan", "BaseAlibabaSDK init successed");
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("InitBaiChuan", "BaseAlibabaSDK init failed");
            }
        });
    }

    /**
     * Opens the item page for item_Id through the SDK's "detail" business code. For clientType,
     * "taobao" and "tmall" force a native open in that client, and "auto" or anything else lets
     * the SDK choose with OpenType.Auto. The outcome is only logged, so callers get no success or
     * failure signal.
     */
    private static void showDetailPage(Activity activity, String item_Id, String clientType) {
        AlibcShowParams showParams;
        switch (clientType) {

            case TAOBAO:
                showParams = new AlibcShowParams(OpenType.Native);
                showParams.setClientType(TAOBAO);
                break;
            case TMALL:
                showParams = new AlibcShowParams(OpenType.Native);
                showParams.setClientType(TMALL);
                break;
            case AUTO:
                showParams = new AlibcShowParams(OpenType.Auto);
                break;
            default:
                showParams = new AlibcShowParams(OpenType.Auto);
                break;
        }

        // This back URL is the same one showTaobaoInUrl sets, so both paths return to the app the
        // same way.
        showParams.setBackUrl("catshop://");

        AlibcBasePage detailPage = new AlibcDetailPage(item_Id);
        Map<String, String> exParams = new HashMap<>();
        exParams.put("isv_code", "appisvcode");
        // The taoke parameters and the track map are both empty, so this open carries no extra
        // taoke or tracking values.
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
        Map<String, String> trackParams = new HashMap<>();

        AlibcTrade.openByBizCode(activity, detailPage, null, new WebViewClient(), new WebChromeClient(), "detail", showParams, taokeParams, trackParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                AlibcLogger.i("ALiBaiChuanUtils", "open detail page success");
            }

            @Override
            public void onFailure(int code, String msg) {
                AlibcLogger.e("ALiBaiChuanUtils", "code=" + code + ", msg=" + msg);
                if (code == -1) {
                    // Code -1 is also written to the Android log, in addition to the SDK logger
                    // line above.
                    Log.d("ALiBaiChuanUtils", "onFailure: " + msg);
                }
            }
        });
    }

    /**
     * Posts the Taobao session and the app info parsed from Params to the publisher-relation
     * endpoint as JSON. The session nick, tokens, auth code and expiry are copied directly, but
     * userid and ShopMemberId must be numeric strings. Any parse or build error is caught below
     * and printed, and no request is sent. The call is asynchronous, and its reply is closed
     * unread.
     */
    public static void PublisherInfo(Session session, String Params) {
        try {
            APPInfo appinfo = JSON.parseObject(Params, APPInfo.class);
            String url = "http://10.101.72.28:6303/api/UnionService/CreatePublisherInfoRelationID";
            CreatePublisherInfoRequest createPublisherInfoRequest = new CreatePublisherInfoRequest();
            createPublisherInfoRequest.setNick(session.nick);
            createPublisherInfoRequest.setProjectCode(10116);
            createPublisherInfoRequest.setTopAccessToken(session.topAccessToken);
            createPublisherInfoRequest.setUserId(Integer.parseInt(session.userid));
            createPublisherInfoRequest.setTopAuthCode(session.topAuthCode);
            createPublisherInfoRequest.setTopExpireTime(session.topExpireTime);
            createPublisherInfoRequest.setPostKey(appinfo.getPostKey());
            // An empty SceneId maps to 0, so "" gives 0 and "7" gives 7. A null SceneId does not
            // equal "", reaches parseInt, throws, and ends in the catch block.
            createPublisherInfoRequest.setSceneId("".equals(appinfo.getSceneId()) ? 0 : Integer.parseInt(appinfo.getSceneId()));
            createPublisherInfoRequest.setSecretkey(appinfo.getSecretkey());
            createPublisherInfoRequest.setUIDevice(appinfo.getUIDevice());
            createPublisherInfoRequest.setUnionCode(Integer.parseInt(appinfo.getShopMemberId()));
            createPublisherInfoRequest.setVersion(appinfo.getVersion());
            OkHttpClient okHttpClient = new OkHttpClient();
            final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
            Request request = new Request.Builder().
                    url(url).
                    post(RequestBody.create(MEDIA_TYPE, JSON.toJSONString(createPublisherInfoRequest)))
                    .build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {

                }

                @Override
                public void onResponse(Response response) throws IOException {
                    // Closing the body releases the connection, and the reply content is ignored.
                    response.body().close();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 网页授权方式
     * @param Params 应用信息JSON
     */
    public static void WebOauth(Activity activity, String Params) {
        try {
            APPInfo appinfo = JSON.parseObject(Params, APPInfo.class);
            String url = "http://10.101.72.28:6303/api/UnionService/CreateLoginAuthorUrl";
            // The body is built by concatenation, so each getter value is written as quoted text
            // and State is always empty. A null value becomes the text null, so a null SceneId
            // gives "SceneId":"null".
            String jsonStr = "{\"State\":\"\"," +
                    "\"UnionCode\":\"" + appinfo.getShopMemberId() + "\"," +
                    "\"PostKey\":\"" + appinfo.getPostKey() + "\"," +
                    "\"Secretkey\":\"" + appinfo.getSecretkey() + "\"," +
                    "\"SceneId\":\"" + appinfo.getSceneId() + "\"," +
                    "\"UIDevice\":\"" + appinfo.getUIDevice() + "\"," +
                    "\"Version\":\"" + appinfo.getVersion() + "\"}";
            OkHttpClient okHttpClient = new OkHttpClient();
            final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
            Request request = new Request.Builder().
                    url(url).
                    post(RequestBody.create(MEDIA_TYPE, jsonStr))
                    .build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {

                }

                @Override
                public void onResponse(Response response) throws IOException {
                    if (response.isSuccessful()) {
                        //得到正常返回内容后做的操作
                        BaseResponse baseResponse = JSON.parseObject(response.body().string(), BaseResponse.class);
                        // A 2xx reply must parse into a BaseResponse with a non-null body,
                        // otherwise the callback ends without opening anything.
                        if (baseResponse == null || baseResponse.getBody() == null) return;
                        // OkHttp runs this callback on a background thread, so starting the
                        // activity is posted to the main looper.
                        new Handler(Looper.getMainLooper()).post(new Runnable(){
                            @Override
                            public void run() {
                                // Passes the returned TbkUrl to MainActivity through the
                                // currentUrl extra, the same hand-off that login and openUrl use.
                                Intent intent = new Intent(activity, MainActivity.class);
                                intent.putExtra("currentUrl", baseResponse.getBody().getTbkUrl());
                                activity.startActivity(intent);
                            }
                        });

                    } else {
                        // A non-2xx reply is only closed, and no error reaches the caller.
                        response.body().close();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //流程公用类
    public static void SaveTaoBaoAuthorization(String Params, String code, String status, String content) {
        // Reports one step of the authorization flow. Params is parsed as APPInfo JSON, then
        // content, status and the step code are stored on it, UserLoginId is copied from UIDevice,
        // and the object is posted as Gson JSON. Callers pass status "0" for success and "1" for
        // failure, with step codes 2 to 5 running from entering the flow to the final result.
        // Exceptions thrown here are caught and printed, so a failed report does not interrupt the
        // caller's flow.
        try {
            APPInfo appinfo = JSON.parseObject(Params, APPInfo.class);
            String url = "http://service.example/usanapi/api/Until/SaveTaoBaoAuthorization";
            appinfo.setContent(content);
            appinfo.setType(status);
            appinfo.setStep(code);
            appinfo.setUserLoginId(appinfo.getUIDevice());

            OkHttpClient okHttpClient = new OkHttpClient();
            final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
            Request request = new Request.Builder().
                    url(url).
                    post(RequestBody.create(MEDIA_TYPE, new Gson().toJson(appinfo)))
                    .build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {

                }

                @Override
                public void onResponse(Response response) throws IOException {
                    if (response.isSuccessful()) {
                        //得到正常返回内容后做的操作
                        BaseResponse baseResponse = JSON.parseObject(response.body().string(), BaseResponse.class);
                    } else {
                        response.body().close();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求指定地址并打印返回内容
     */
    public static void GetAuth(String url) {
        // Like the other requests this is enqueued, so it returns before any reply. A 2xx body is
        // logged, a non-2xx body is closed unread, and network failures are ignored.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request builder = new Request.Builder().url(url).build();
        Call call = okHttpClient.newCall(builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (response.isSuccessful()) {
                    String res = response.body().string();
                    Log.d("-------------", res);
                } else {
                    response.body().close();
                }
            }
        });
    }


    /**
     * Holds the last response parsed by login, and openUrl reads it. Because it is static, a later
     * login call replaces it for every reader, including login callbacks still pending.
     */
    public static AuthorUrlResponse authorUrlResponse = null;

    /**
     * 获取授权链接，淘宝登录授权
     */
    public static void login(Activity activity, String authorUrlJson) {
        final AlibcLogin alibcLogin = AlibcLogin.getInstance();
        try {
            authorUrlResponse = JSON.parseObject(authorUrlJson, AuthorUrlResponse.class);

            // Step 2 is reported with the whole response serialized. TbkPwd is passed as the
            // Params argument, so it must hold APPInfo JSON for the report to be sent.
            SaveTaoBaoAuthorization(authorUrlResponse.getTbkPwd(), "2", "0", "ui转安卓进入授权主流程" + JSON.toJSONString(authorUrlResponse));
            //判断是否安装手机淘宝，如果安装则使用手机淘宝打开，未安装使用百川内部的webview打开
            if (!isAppInstalled("com.taobao.taobao")) {
                // If the com.taobao.taobao package lookup fails, or below when UrlType is 1, the
                // link goes straight to showTaobaoInUrl with OpenType.Native. Otherwise
                // MainActivity opens it.
                showTaobaoInUrl(activity, authorUrlResponse.getTbkUrl(), OpenType.Native, authorUrlResponse.getTbkPwd());
            } else {
                if (authorUrlResponse.getUrlType() == 1) {
                    showTaobaoInUrl(activity, authorUrlResponse.getTbkUrl(), OpenType.Native, authorUrlResponse.getTbkPwd());
                } else {
                    // Any UrlType other than 1, such as 0 or 2, takes this path. An existing SDK
                    // login opens MainActivity at once, otherwise the SDK login is shown first.
                    if (alibcLogin.isLogin()) {
                        SaveTaoBaoAuthorization(authorUrlResponse.getTbkPwd(), "3", "0", "开始授权" + JSON.toJSONString(authorUrlResponse));
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("currentUrl",  authorUrlResponse.getTbkUrl());
                        activity.startActivity(intent);
                    } else {
                        SaveTaoBaoAuthorization(authorUrlResponse.getTbkPwd(), "3", "0", "开始登陆授权" + JSON.toJSONString(authorUrlResponse));
                        // showLogin returns immediately. The activity starts only from onSuccess,
                        // and a failure or cancel just reports step 4 with status 1.
                        alibcLogin.showLogin(new AlibcLoginCallback() {
                            @Override
                            public void onSuccess(int resultCode, String userId, String userNick) {
                                //登录成功
                                SaveTaoBaoAuthorization(authorUrlResponse.getTbkPwd(),
                                        "4",
                                        "0",
                                        "授权登录成功" + "result=" + resultCode + ",userid=" + userId + ",nick=" + userNick);
                                Intent intent = new Intent(activity, MainActivity.class);
                                intent.putExtra("currentUrl",  authorUrlResponse.getTbkUrl());
                                activity.startActivity(intent);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                //登录失败
                                SaveTaoBaoAuthorization(authorUrlResponse.getTbkPwd(),
                                        "4",
                                        "1",
                                        "授权登录失败/取消授权" + "resulti=" + code + ", s=" + msg);
                                AlibcLogger.e("ALiBaiChuanUtils", "i=" + code + ", s=" + msg);
                            }
                        });

                    }
                }
            }
        } catch (Exception e) {
            // The null check covers a parse failure on the first call. After a failed parse the
            // field still holds any earlier response, and that response's TbkPwd is used for this
            // report.
            SaveTaoBaoAuthorization(authorUrlResponse == null ? null : authorUrlResponse.getTbkPwd(), "3", "1", "调用SDK授权异常" + JSON.toJSONString(e));
        }

    }

    /**
     * Reopens MainActivity on the TbkUrl from the last login call, so login must have stored a
     * response first.
     */
    public static void openUrl(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("currentUrl",  authorUrlResponse.getTbkUrl());
        activity.startActivity(intent);
    }

    /**
     * Opens url with the SDK in the Taobao client using the given open type and the same back URL
     * as the detail pages. The outcome is reported under tbkPwd: step 4 with status 0 or 1 from
     * the trade callback, or step 5 with status 1 if opening throws.
     */
    public static void showTaobaoInUrl(Activity activity, String url, OpenType openType, String tbkPwd) {
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(openType);
        showParams.setClientType(TAOBAO);
        showParams.setBackUrl("catshop://");
        try {
            AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
            Map<String, String> trackParams = new HashMap<>();
            // Both overrides only call super, so page loads behave as they would with a plain
            // WebViewClient.
            WebViewClient webViewClient = new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            };
            WebChromeClient webChromeClient = new WebChromeClient();
            AlibcTrade.openByUrl(activity, "", url, null, webViewClient, webChromeClient, showParams, alibcTaokeParams, trackParams, new AlibcTradeCallback() {
                @Override
                public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                    AlibcLogger.i("ALiBaiChuanUtils", "request success");
                    SaveTaoBaoAuthorization(tbkPwd,
                            "4",
                            "0",
                            "通过百川内部的webview打开页面成功" + JSON.toJSONString(alibcTradeResult));
                }

                @Override
                public void onFailure(int code, String msg) {
                    AlibcLogger.e("ALiBaiChuanUtils", "code=" + code + ", msg=" + msg);
                    SaveTaoBaoAuthorization(tbkPwd,
                            "4",
                            "1",
                            "通过百川内部的webview打开页面失败" + "code=" + code + ", msg=" + msg);
                }
            });
        } catch (Exception e) {
            SaveTaoBaoAuthorization(tbkPwd,
                    "5",
                    "1",
                    "通过百川内部的webview打开页面异常" + JSON.toJSONString(e));
            e.printStackTrace();
        }
    }

    /**
     * Uses the native Taobao client when its package is found, otherwise lets the SDK decide with
     * AUTO. The destroy call runs as soon as showDetailPage returns.
     */
    public static void showTaobaoDetail(Activity activity, String itemId) {
        //显示详情页面
        //判断是否安装手机淘宝，如果安装则使用手机淘宝打开，未安装使用百川内部的webview打开
        if (isAppInstalled("com.taobao.taobao")) {
            showDetailPage(activity, itemId, TAOBAO);
        } else {
            showDetailPage(activity, itemId, AUTO);
        }
        //销毁实例及相关缓存
        AlibcTradeSDK.destory();
    }

    /**
     * Works the same as showTaobaoDetail, but checks the Tmall package name and uses the TMALL
     * client type.
     */
    public static void showTmallDetail(Activity activity, String itemId) {
        //显示详情页面
        //判断是否安装手机天猫，如果安装则使用手机天猫打开，未安装使用百川内部的webview打开
        if (isAppInstalled("com.tmall.wireless")) {
            showDetailPage(activity, itemId, TMALL);
        } else {
            showDetailPage(activity, itemId, AUTO);
        }
        //销毁实例及相关缓存
        AlibcTradeSDK.destory();
    }

    /**
     * 判断手机是否安装指定应用
     * @return true or false
     */
    private static boolean isAppInstalled(String uri) {
        // A NameNotFoundException leaves packageInfo null, so a missing package gives false. The
        // lookup goes through the Application stored by InitBaiChuan.
        PackageInfo packageInfo = null;
        try {
            packageInfo = application.getPackageManager().getPackageInfo(uri, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }
}
