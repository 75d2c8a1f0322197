/*
 * Request object for creating publisher information. It gathers account, token, referral and shop
 * identifiers plus the same client context fields as APPInfo, and renders them in toString.
 * Identifiers are split between int fields, which default to 0, and String fields, which default
 * to null; nothing validates or converts between them.
 */
package com.velteza.catshop.entity;

public class CreatePublisherInfoRequest {
    /**
     * The first four fields use lowercase names while the rest are capitalised, and the toString
     * labels follow each field's own spelling.
     */
    private String nick;
    private String topAccessToken;
    private String topAuthCode;
    private String topExpireTime;
    /**
     * userId is an int, so an unset value is 0 rather than null.
     */
    private int userId;
    private int UnionCode;
    private int ShareUserID;
    private int ShopkeeperUserID;
    /**
     * Kept as a String, unlike the numeric identifiers above.
     */
    private String PId;
    private String Spm;
    private String PostKey;
    private String Secretkey;
    private String TokenKey;
    private int ProjectCode;
    private String Version;
    private String UIDevice;
    /**
     * SceneId and ShopMemberId are int here but String in APPInfo, so copying between the two
     * classes needs an explicit conversion.
     */
    private int SceneId;
    private int ShopMemberId;
    private int ShopId;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getTopAccessToken() {
        return topAccessToken;
    }

    public void setTopAccessToken(String topAccessToken) {
        this.topAccessToken = topAccessToken;
    }

    public String getTopAuthCode() {
        return topAuthCode;
    }

    public void setTopAuthCode(String topAuthCode) {
        this.topAuthCode = topAuthCode;
    }

    public String getTopExpireTime() {
        return topExpireTime;
    }

    public void setTopExpireTime(String topExpireTime) {
        this.topExpireTime = topExpireTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUnionCode() {
        return UnionCode;
    }

    public void setUnionCode(int unionCode) {
        UnionCode = unionCode;
    }

    public int getShareUserID() {
        return ShareUserID;
    }

    public void setShareUserID(int shareUserID) {
        ShareUserID = shareUserID;
    }

    public int getShopkeeperUserID() {
        return ShopkeeperUserID;
    }

    public void setShopkeeperUserID(int shopkeeperUserID) {
        ShopkeeperUserID = shopkeeperUserID;
    }

    public String getPId() {
        return PId;
    }

    /**
     * The parameter shares the field name, hence this.PId; the capitalised fields elsewhere take
     * lowercase parameters and need no qualifier.
     */
    public void setPId(String PId) {
        this.PId = PId;
    }

    public String getSpm() {
        return Spm;
    }

    public void setSpm(String spm) {
        Spm = spm;
    }

    public String getPostKey() {
        return PostKey;
    }

    public void setPostKey(String postKey) {
        PostKey = postKey;
    }

    public String getSecretkey() {
        return Secretkey;
    }

    public void setSecretkey(String secretkey) {
        Secretkey = secretkey;
    }

    public String getTokenKey() {
        return TokenKey;
    }

    public void setTokenKey(String tokenKey) {
        TokenKey = tokenKey;
    }

    public int getProjectCode() {
        return ProjectCode;
    }

    public void setProjectCode(int projectCode) {
        ProjectCode = projectCode;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getUIDevice() {
        return UIDevice;
    }

    public void setUIDevice(String UIDevice) {
        this.UIDevice = UIDevice;
    }

    public int getSceneId() {
        return SceneId;
    }

    public void setSceneId(int sceneId) {
        SceneId = sceneId;
    }

    public int getShopMemberId() {
        return ShopMemberId;
    }

    public void setShopMemberId(int shopMemberId) {
        ShopMemberId = shopMemberId;
    }

    public int getShopId() {
        return ShopId;
    }

    public void setShopId(int shopId) {
        ShopId = shopId;
    }

    /**
     * Lists every field in declaration order, with the String fields and userId wrapped in single
     * quotes and the other ints left bare. Unset strings print as null, so a fresh object with
     * only nick "a" gives "CreatePublisherInfoRequest{nick='a', topAccessToken='null', ...,
     * userId='0', UnionCode=0, ...}". Keys and tokens appear in full.
     */
    @Override
    public String toString() {
        // The quotes around userId come from the literal text, not from its int type.
        return "CreatePublisherInfoRequest{" +
                "nick='" + nick + '\'' +
                ", topAccessToken='" + topAccessToken + '\'' +
                ", topAuthCode='" + topAuthCode + '\'' +
                ", topExpireTime='" + topExpireTime + '\'' +
                ", userId='" + userId + '\'' +
                ", UnionCode=" + UnionCode +
                ", ShareUserID=" + ShareUserID +
                ", ShopkeeperUserID=" + ShopkeeperUserID +
                ", PId='" + PId + '\'' +
                ", Spm='" + Spm + '\'' +
                ", PostKey='" + PostKey + '\'' +
                ", Secretkey='" + Secretkey + '\'' +
                ", TokenKey='" + TokenKey + '\'' +
                ", ProjectCode=" + ProjectCode +
                ", Version='" + Version + '\'' +
                ", UIDevice='" + UIDevice + '\'' +
                ", SceneId=" + SceneId +
                ", ShopMemberId=" + ShopMemberId +
                ", ShopId=" + ShopId +
                '}';
    }
}
