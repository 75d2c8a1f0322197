// Stand-in for the Alibaba Baichuan trade and sign-in SDK (not served): how a page is opened.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto, Native
}
