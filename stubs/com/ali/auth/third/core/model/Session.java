// Stand-in for the Alibaba Baichuan trade and sign-in SDK (not served): the signed-in Taobao user.
package com.ali.auth.third.core.model;

public class Session {
    public String nick;
    public String userid;
    public String topAccessToken;
    public String topAuthCode;
    public String topExpireTime;
}
