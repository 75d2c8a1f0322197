/*
 * Short-lived activity opened when a push notification is tapped. It reads the payload from the
 * intent's data URI or its "JMessageExtra" extra, parses it as JSON, passes title, content and
 * extras to JPushService, and reports the open. When JPushService has no web view yet, it also
 * launches PandoraEntry and keeps the raw payload in CommonUtils.firstNotify. It always finishes
 * at the end of onCreate.
 */
package com.velteza.catshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.velteza.catshop.utils.CommonUtils;

import io.dcloud.PandoraEntry;
import io.dcloud.feature.jpush.JPushService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点击响应的类,极光推送自定义，
 *
 */
public class OpenClickActivity extends Activity{
	private static final String TAG = "OpenClickActivity";
	private static final String KEY_TITLE = "n_title";
	private static final String KEY_CONTENT = "n_content";
	private static final String KEY_EXTRAS = "n_extras";
	
	private static final String KEY_WHICH_PUSH_SDK = "rom_type";
	private static final String KEY_MSGID = "msg_id";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleOpenClick();

		// With no web view, the app UI is started; SINGLE_TOP reuses PandoraEntry if it is already
		// on top of the stack.
		if(null==JPushService.mIWebView){
			Intent intent = new Intent(this, PandoraEntry.class);
	        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	        startActivity(intent);
		}
		
		finish();	
	}

	/**
	 * 处理点击事件
	 */
	private void handleOpenClick() {
		Log.d(TAG, "用户点击打开了通知");

		//获取用户点击 "通知" 的内容
		String extras = null;
		if (getIntent().getData() != null) {
			extras = getIntent().getData().toString();
		}
		// The extra is read only when the data URI was absent or gave an empty string.
		if (TextUtils.isEmpty(extras) && getIntent().getExtras() != null) {
			extras = getIntent().getExtras().getString("JMessageExtra");
		}
		Log.w(TAG, "msg content is " + extras);
		// Empty payload: nothing is forwarded, stored or reported.
		if (TextUtils.isEmpty(extras)) {
			return;
		}

		//保存服务器端下发的 Extra 信息
		//for thirdParty push
		try{
			JSONObject extraJson = new JSONObject(extras);
			String msgID = extraJson.optString(KEY_MSGID);
			// optInt yields 0 when the key is missing, and the byte cast keeps only the low 8
			// bits.
			byte sdkType = (byte) extraJson.optInt(KEY_WHICH_PUSH_SDK);
			String title  = extraJson.optString(KEY_TITLE);
			String content = extraJson.optString(KEY_CONTENT);
			String extrasJson = extraJson.optString(KEY_EXTRAS);

			Map<String, Object> map = new HashMap<String, Object>();
			map.put(JPushInterface.EXTRA_ALERT, content);
			//统计、区分来源
			map.put(JPushInterface.EXTRA_MSG_ID, msgID);
			map.put(JPushInterface.EXTRA_EXTRA, extrasJson);

			JPushService.OpenClick(title ,content , map);
			// No web view yet (cold start): the page reads the click once through CommonUtils.getFirstNotify().
			if(null==JPushService.mIWebView) CommonUtils.firstNotify = extras;

			//上报点击，统计到服务器
			JPushInterface.reportNotificationOpened(getApplicationContext(),msgID , sdkType);
		}catch (JSONException e){
			// Malformed JSON skips forwarding, storage and the click report.
			Log.w(TAG, "parse notification error");
		}
	}


	/**
	 * Maps a push-channel code to a name; any code not listed falls back to "jpush".
	 */
	private String getPushSDKName(byte whichSdk) {
		String name = "jpush";
		switch (whichSdk) {
			case 0:
				name = "jpush";
				break;
			case 8:
				name = "fcm";
				break;
			case 2:
				name = "huawei";
				break;
			case 1:
				name = "xiaomi";
				break;
			case 4:
				name = "oppo";
				break;
			case 5:
				name = "vivo";
				break;
			case 3:
				name = "meizu";
				break;
		}
		return name;
	}

}
