// Stand-in for the Alibaba Baichuan trade and sign-in SDK (not served): how and in which client a page is shown.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    private OpenType openType;
    private String clientType;
    private String backUrl;

    public AlibcShowParams() {
        this(OpenType.Auto);
    }

    public AlibcShowParams(OpenType openType) {
        this.openType = openType;
    }

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    @Override
    public String toString() {
        return "openType=" + openType + ", clientType=" + clientType + ", backUrl=" + backUrl;
    }
}
