/*
 * Process-wide registry for launches made through OpenAppResultFragment, and helper for returning
 * responses to the calling app. The lazily created singleton holds the request-code counter and
 * the pending records keyed by request id. sendResponse starts the caller's own entry activity
 * with the response bundle, and reportResponseError logs a failed response by API type.
 */
package app.openapp;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.utils.c_2;
import com.bytedance.sdk.open.douyin.model.OpenRecord;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import common.CommonResponse;
import event.EventBuilder;
import event.EventParams;
import im.ImResponse;
import model.ActionListener;
import share.ShareResponse;

public final class OpenAppManager {
	public static OpenAppManager instance = null;
	// Ids of requests whose record was taken out of pendingRecords.
	public final HashSet activeKeys = new HashSet();
	/**
	 * Maps request id to OpenAppRecord; AuthAppService adds entries, and OpenAppResultFragment
	 * removes them on cancel.
	 */
	public final ConcurrentHashMap pendingRecords = new ConcurrentHashMap();
	public final AtomicInteger requestCodeCounter = new AtomicInteger(200);

	public static OpenAppManager getInstance() {
		if(instance == null) {
			synchronized(OpenAppManager.class) {
				if(instance == null) {
					instance = new OpenAppManager();
				}
			}
		}

		return instance;
	}

	/**
	 * The API name comes from the response's runtime type, checked in order; a type matching none
	 * of them is reported with an empty name.
	 */
	public static void reportResponseError(String type, ActionListener response) {
		String apiName = "";
		if(response instanceof Authorization.Response) {
			apiName = "auth";
		} else if(response instanceof ShareResponse) {
			apiName = "share";
		} else if(response instanceof ImResponse) {
			apiName = "im";
		} else if(response instanceof OpenRecord.Response) {
			apiName = "open_record";
		} else if(response instanceof CommonResponse) {
			apiName = "common";
		}

		EventBuilder event = new EventBuilder("dysdk_call_host_resp_error");
		EventParams params = event.params;
		params.put(type, "type");
		params.put(apiName, "api_name");
		int errorCode = response.errorCode;
		params.put(errorCode, "error_code");
		String errorMsg = response.errorMsg;
		params.put(errorMsg, "error_msg");
		event.build().send();
	}

	public static void sendResponse(Context context, ActionListener response, String entryClassName) {
		// Nothing is sent when context is null or checkArgs rejects the response.
		if(context != null && response.checkArgs()) {
			Bundle bundle = new Bundle();
			response.toBundle(bundle);
			String packageName = context.getPackageName();
			Intent intent = new Intent();
			ComponentName component = new ComponentName(packageName, entryClassName);
			intent.setComponent(component);
			intent.putExtras(bundle);
			// These are FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP, so an existing entry
			// activity instance is reused rather than stacked.
			intent.addFlags(67108864);
			intent.addFlags(536870912);

			try {
				context.startActivity(intent);
				StringBuilder message = new StringBuilder();
				message.append("sendResponse, type=");
				message.append(response.getType());
				message.append(" errorCode=");
				message.append(response.errorCode);
				message.append(" errorMsg=");
				message.append(response.errorMsg);
				c_2.e("OpenAppManager", message.toString());
			} catch (Exception e) {
				;
			}

		}
	}
}
