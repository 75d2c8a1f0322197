// Stand-in for the Alibaba Baichuan trade and sign-in SDK (not served): the result of an opened page.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
