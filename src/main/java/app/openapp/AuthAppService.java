/*
 * Starts the authorization request carried by an intent and reports analytics events about it.
 * authWithStartApp reads the request from the intent extras. It then launches the target in one of
 * two ways. It launches directly with request code 100, or, when RefreshListener's openAppMode is
 * 1 and a_2.b returns true, it registers an OpenAppRecord with OpenAppManager and launches through
 * a retained OpenAppResultFragment so a cancel can be matched back to it. AuthorizationCallback
 * later calls reportAuthResult with the request and caller package captured here.
 */
package app.openapp;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.core.service.OpenDouYinAppService;
import com.bytedance.sdk.open.aweme.utils.a_2;
import com.bytedance.sdk.open.douyin.impl.openapp.startapp.DouYinSDKEntryActivity;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import config.RefreshListener;
import event.EventBuilder;
import event.EventParams;
import host.HostAppUtils;

public final class AuthAppService implements OpenDouYinAppService {
	/**
	 * Sends a dysdk_auth_sdk_result event with the request's client key, the response's error code
	 * and message, and the host type derived from packageName; EventParams.put takes the value
	 * first and the key second.
	 */
	public static void reportAuthResult(AuthAppService service, Authorization.Request request, Authorization.Response response, String packageName) {
		EventBuilder event = new EventBuilder("dysdk_auth_sdk_result");
		String clientKey = request.clientKey;
		EventParams params = event.params;
		params.put(clientKey, "client_key");
		int errorCode = response.errorCode;
		params.put(errorCode, "error_code");
		String errorMsg = response.errorMsg;
		params.put(errorMsg, "error_msg");
		String host = HostAppUtils.getHostType(packageName);
		params.put(host, "host");
		event.build().send();
	}

	/**
	 * The intent must carry a component, since its package is read on both paths; the
	 * dysdk_api_auth event is sent after either launch.
	 */
	public final void authWithStartApp(Activity activity, Intent intent) {
		RefreshListener listener = RefreshListener.getInstance();
		boolean supportsFragment;
		if(listener.openAppMode != 1) {
			supportsFragment = false;
		} else {
			String targetPackage = intent.getComponent().getPackageName();
			String targetClass = intent.getComponent().getClassName();
			supportsFragment = a_2.b(activity, 11, targetPackage, targetClass);
		}

		Authorization.Request request = new Authorization.Request();
		Bundle extras = intent.getExtras();
		request.fromBundle(extras);
		// Target package, used for the callback, the fragment's failure event and the host type in
		// the event below.
		String packageName = intent.getComponent().getPackageName();
		if(supportsFragment) {
			// Start the host app from a retained fragment so its result can be tracked per request code.
			OpenAppManager manager = OpenAppManager.getInstance();
			AuthorizationCallback callback = new AuthorizationCallback(this, request, packageName);
			OpenAppCancel resultCallback = new OpenAppCancel(manager, callback);
			OpenAppRecord record = new OpenAppRecord();
			// A random UUID keys the record in pendingRecords and reaches the host app as
			// dysdk_open_app_id.
			record.requestId = UUID.randomUUID().toString();
			record.fromEntry = intent.getStringExtra("_bytedance_params_from_entry");
			String entryClassName = DouYinSDKEntryActivity.class.getCanonicalName();
			record.entryClassName = entryClassName;
			// The counter starts at 200, so the first record gets 201 and the next 202, apart from
			// the fixed 100 of the direct path.
			record.requestCode = manager.requestCodeCounter.incrementAndGet();
			record.callback = resultCallback;
			ConcurrentHashMap records = manager.pendingRecords;
			String requestId = record.requestId;
			records.put(requestId, record);
			String targetPackage = intent.getComponent().getPackageName();
			String recordEntry = record.entryClassName;
			// The caller's original entry was saved in record.fromEntry before this overwrite, so
			// the response goes to DouYinSDKEntryActivity while the origin still travels in the
			// callback extra bundle.
			intent.putExtra("_bytedance_params_from_entry", recordEntry);
			Bundle callbackExtra = intent.getBundleExtra("__aweme_open_sdk_params_callback_extra");
			if(callbackExtra == null) {
				callbackExtra = new Bundle();
			}

			String fromEntry = record.fromEntry;
			callbackExtra.putString("dysdk_open_app_origin_entry", fromEntry);
			String openAppId = record.requestId;
			callbackExtra.putString("dysdk_open_app_id", openAppId);
			intent.putExtra("__aweme_open_sdk_params_callback_extra", callbackExtra);
			int requestCode = record.requestCode;
			PendingRequest pending = new PendingRequest(manager, record, targetPackage);
			FragmentManager fragmentManager = activity.getFragmentManager();
			OpenAppResultFragment fragment = (OpenAppResultFragment)fragmentManager.findFragmentByTag("OpenAppResultFragment");
			if(fragment == null) {
				fragment = new OpenAppResultFragment();
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				transaction.add(fragment, "OpenAppResultFragment");
				transaction.commitAllowingStateLoss();
				// Runs the add at once so the fragment is attached before startActivityForResult
				// is called on it.
				fragmentManager.executePendingTransactions();
			}

			// Stored under the same request code the launch uses, which is how onActivityResult
			// finds it.
			fragment.pendingRequests.put(requestCode, pending);
			fragment.startActivityForResult(intent, requestCode);
		} else {
			activity.startActivityForResult(intent, 100);
		}

		String hostType = HostAppUtils.getHostType(packageName);
		EventBuilder event = new EventBuilder("dysdk_api_auth");
		EventParams params = event.params;
		params.put(hostType, "auth_host_type");
		params.put(supportsFragment ? 1 : 0, "support_open_fragment");
		String scope = request.scope;
		params.put(scope, "scope");
		String optionalScope = request.optionalScope0;
		params.put(optionalScope, "scope_option");
		String checkedOptionalScope = request.optionalScope1;
		params.put(checkedOptionalScope, "scope_option_checked");
		if(request.verifyObject != null) {
			String verifyScope = request.verifyObject.verifyScope;
			// Verify fields go through event.put rather than params.put and are added only when
			// the request has a verify object.
			event.put(verifyScope, "verify_scope");
			String verifyOpenId = request.verifyObject.verifyOpenId;
			event.put(verifyOpenId, "verify_openid");
			String verifyTic = request.verifyObject.verifyTic;
			event.put(verifyTic, "verify_tic");
		}

		event.build().send();
	}
}
