/*
 * Turns the end of one authorization attempt into a response sent to the caller's entry activity,
 * then logs it through AuthAppService.reportAuthResult. cancel builds a cancel response from the
 * stored request, while onResponse forwards a response it is given.
 */
package app.openapp;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

import host.HostAppUtils;
import model.ActionListener;

public final class AuthorizationCallback implements OpenAppCallback {
	public final AuthAppService service;
	public final Authorization.Request request;
	public final String callerPackage;

	public AuthorizationCallback(AuthAppService service, Authorization.Request request, String callerPackage) {
		this.service = service;
		this.request = request;
		this.callerPackage = callerPackage;
	}

	/**
	 * Builds a response with error code -2 and message cancel. It copies the state and open extra
	 * data, and copies the request's callback extras only when the response's own are empty. The
	 * host type of callerPackage goes into extras under aweme_auth_host_app.
	 */
	public final void cancel(Context context) {
		Authorization.Response response = new Authorization.Response();
		response.errorCode = -2;
		response.errorMsg = "cancel";
		Authorization.Request request = this.request;
		response.state = request.state;
		if(response.callbackExtras.isEmpty()) {
			response.callbackExtras = request.callbackExtras;
		}

		response.openExtraData = request.openExtraData;
		response.extras = new Bundle();
		String packageName = this.callerPackage;
		String host = HostAppUtils.getHostType(packageName);
		response.extras.putString("aweme_auth_host_app", host);
		OpenAppManager manager = OpenAppManager.getInstance();
		String callerLocalEntry = request.callerLocalEntry;
		OpenAppManager.sendResponse(context, response, callerLocalEntry);
		AuthAppService service = this.service;
		AuthAppService.reportAuthResult(service, request, response, packageName);
	}

	public final void onResponse(Context context, ActionListener actionListener) {
		OpenAppManager manager = OpenAppManager.getInstance();
		Authorization.Request request = this.request;
		String callerLocalEntry = request.callerLocalEntry;
		OpenAppManager.sendResponse(context, actionListener, callerLocalEntry);
		// Every response is forwarded, but only authorization responses are reported, since
		// reportAuthResult needs that type.
		if(actionListener instanceof Authorization.Response) {
			Authorization.Response response = (Authorization.Response)actionListener;
			String packageName = this.callerPackage;
			AuthAppService service = this.service;
			AuthAppService.reportAuthResult(service, request, response, packageName);
		}

	}
}
