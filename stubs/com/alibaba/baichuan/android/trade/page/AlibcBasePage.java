// Stand-in for the Alibaba Baichuan trade and sign-in SDK (not served): a page to open.
package com.alibaba.baichuan.android.trade.page;

public class AlibcBasePage {
}
