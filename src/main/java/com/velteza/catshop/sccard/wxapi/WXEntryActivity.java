/*
 * WeChat sends login results to a wxapi.WXEntryActivity under the app package, and this empty
 * subclass provides that entry point.
 */
package com.velteza.catshop.sccard.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity{ }
