/*
 * Data object for an authorization-link response, carried as the body of BaseResponse; it pairs an
 * integer UrlType with three string fields, all set and read through plain accessors.
 */
package com.velteza.catshop.entity;

/**
 * Describe:授权链接响应数据
 */

public class AuthorUrlResponse {


    /**
     * Defaults to 0 when never set.
     */
    private int UrlType;
    private String TbkPwd;

    private String TbkUrl;

    private String TbkMsg;


    public int getUrlType() {
        return UrlType;
    }

    public String getTbkPwd() {
        return TbkPwd;
    }

    public String getTbkUrl() {
        return TbkUrl;
    }

    public String getTbkMsg() {
        return TbkMsg;
    }

    public void setUrlType(int urlType) {
        UrlType = urlType;
    }

    public void setTbkPwd(String tbkPwd) {
        TbkPwd = tbkPwd;
    }

    public void setTbkUrl(String tbkUrl) {
        TbkUrl = tbkUrl;
    }

    public void setTbkMsg(String tbkMsg) {
        TbkMsg = tbkMsg;
    }
}
