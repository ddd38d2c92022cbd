/*
 * Handles JPush broadcasts by their action. For a received notification it reads the title, alert
 * text and extras string from the bundle. For an opened notification it parses the extras string
 * as JSON and reads its "myKey" field. Registration-ID and custom-message broadcasts are matched
 * but take no action.
 */
package com.welrilin.zhenda.util.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "MyReceiver";
	private NotificationManager nm;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Fetched on the first broadcast and kept for later ones handled by the same receiver
		// instance.
		if (nm == null) {
			nm = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		Bundle bundle = intent.getExtras();

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
				.getAction())) {

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
				.getAction())) {
			receivingNotification(context, bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
				.getAction())) {
			openNotification(context, bundle);
		}
	}

	// 定义接收Notification时的广播
	private void receivingNotification(Context context, Bundle bundle) {
		String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
		String message = bundle.getString(JPushInterface.EXTRA_ALERT);
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
	}

	// 打开Notification时的广播
	private void openNotification(Context context, Bundle bundle) {
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

		// 解析附加字段
		try {
			// Malformed extras make the JSONObject constructor throw, and the empty catch swallows
			// it. optString returns "" when "myKey" is absent.
			JSONObject extrasJson = new JSONObject(extras);
			String myKey = extrasJson.optString("myKey");
		} catch (Exception e) {
		}
	}

}
