// Stand-in for the Alibaba Baichuan trade and sign-in SDK (not served): the answer of the sign-in page.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int resultCode, String userId, String userNick);

    void onFailure(int code, String msg);
}
