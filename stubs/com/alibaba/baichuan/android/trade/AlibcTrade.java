// Stand-in for the Alibaba Baichuan trade and sign-in SDK (not served): opens Taobao pages. It logs what it is asked to open, in place of
// opening it, and answers the callback.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/**
 * This stub opens nothing: it logs the request and at once answers success, or failure when the
 * url or item id is empty, whereas the Baichuan SDK opens the page itself.
 */
public class AlibcTrade {
    private static final String TAG = "AlibcTrade";

    public static void openByUrl(Activity activity, String identity, String url, WebView webView,
                                 WebViewClient webViewClient, WebChromeClient webChromeClient,
                                 AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                 Map<String, String> trackParams, AlibcTradeCallback callback) {
        Log.i(TAG, "open url " + url + " " + showParams);
        answer(url, callback);
    }

    public static void openByBizCode(Activity activity, AlibcBasePage page, WebView webView,
                                     WebViewClient webViewClient, WebChromeClient webChromeClient,
                                     String bizCode, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                     Map<String, String> trackParams, AlibcTradeCallback callback) {
        String itemId = page instanceof AlibcDetailPage ? ((AlibcDetailPage) page).itemId : null;
        Log.i(TAG, "open " + bizCode + " " + itemId + " " + showParams);
        answer(itemId, callback);
    }

    private static void answer(String target, AlibcTradeCallback callback) {
        if (TextUtils.isEmpty(target)) {
            callback.onFailure(-1, "nothing to open");
        } else {
            callback.onTradeSuccess(new AlibcTradeResult());
        }
    }
}
