// Stand-in for the Alibaba Baichuan trade and sign-in SDK (not served): Taobao sign-in. Signed in only once a session has been set (by a
// test's own call); showLogin keeps the callback as an open sign-in page would, for whoever answers it.
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private Session session;
    private AlibcLoginCallback pendingLogin;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return session != null;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public void showLogin(AlibcLoginCallback callback) {
        pendingLogin = callback;
    }

    public AlibcLoginCallback getPendingLogin() {
        return pendingLogin;
    }
}
