/*
 * WeChat sends payment results to wxapi.WXPayEntryActivity, and this empty subclass provides that
 * entry point.
 */
package com.velteza.catshop.sccard.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity{}
