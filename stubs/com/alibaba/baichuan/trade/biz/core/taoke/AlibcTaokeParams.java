// Stand-in for the Alibaba Baichuan trade and sign-in SDK (not served): the affiliate parameters of a page.
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {
    public AlibcTaokeParams(String pid, String unionId, String subPid) {
    }
}
