// Stand-in for the Alibaba Baichuan trade and sign-in SDK (not served): the answer to its set-up.
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
