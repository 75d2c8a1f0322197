/*
 * Mutable holder of app and request context values, filled through setters. Step, Type, Content
 * and UserLoginId start as empty strings and have only setters; the other seven fields start as
 * null and also have getters.
 */
package com.velteza.catshop.entity;

public class APPInfo {
    private String ShopMemberId;
    private String Version;
    private String PostKey;
    private String Secretkey;
    /**
     * Initialised to "" so an unset value is an empty string rather than null.
     */
    private String Step = "";
    private String Type = "";
    private String Content = "";
    private String UIDevice;
    private String SceneId;
    private String UserLoginId = "";
    private String Page;

    /**
     * Capitalised fields differ from the lowercase parameters, so plain assignment reaches the
     * field; setUIDevice needs "this." because its parameter has the same name as the field.
     */
    public void setShopMemberId(String shopMemberId) {
        ShopMemberId = shopMemberId;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public void setPage(String page) {
        Page = page;
    }

    public void setPostKey(String postKey) {
        PostKey = postKey;
    }

    public void setSecretkey(String secretkey) {
        Secretkey = secretkey;
    }

    public void setUIDevice(String UIDevice) {
        this.UIDevice = UIDevice;
    }

    public void setSceneId(String sceneId) {
        SceneId = sceneId;
    }

    public void setStep(String step) {
        Step = step;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setUserLoginId(String userLoginId) {
        UserLoginId = userLoginId;
    }

    public String getShopMemberId() {
        return ShopMemberId;
    }

    public String getVersion() {
        return Version;
    }

    public String getPostKey() {
        return PostKey;
    }

    public String getSecretkey() {
        return Secretkey;
    }

    public String getUIDevice() {
        return UIDevice;
    }

    public String getSceneId() {
        return SceneId;
    }


    public String getPage() {
        return Page;
    }
}
