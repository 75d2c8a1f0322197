/*
 * Common envelope of a server response: a result code and message plus an AuthorUrlResponse body,
 * with plain getters and setters.
 */
package com.velteza.catshop.entity;

/**
 * Describe:服务端响应数据的通用数据类
 *
 */

public class BaseResponse {

    private int ResultCode;
    private String ResultMsg;
    /**
     * Body is null until set; ResultCode defaults to 0.
     */
    private AuthorUrlResponse Body;

    public String getResultMsg() {
        return ResultMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public AuthorUrlResponse getBody() {
        return Body;
    }

    public void setResultMsg(String resultMsg) {
        ResultMsg = resultMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setBody(AuthorUrlResponse body) {
        Body = body;
    }

}
