/*
 * A second script bridge with a single entry point, postMessage, which reads an action name from
 * JSON. Only closeWebView has an effect: it finishes the host Activity. Every other action, and
 * malformed JSON, ends without any visible result.
 */
package com.smart.nearby.widget;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import app.text.StringUtils;

import org.json.JSONObject;

public final class WebMessageBridge {

	public final WebLayout layout;

	public WebMessageBridge(WebLayout layout) {
		this.layout = layout;
	}

	/** 部分原生的功能的实现 */
	@JavascriptInterface
	public void postMessage(final String data) {
		try {
			JSONObject jsonObject = new JSONObject(data);
			// A missing action gives null and falls through the checks. A non-string action throws
			// inside the try and is swallowed.
			String str = (String) jsonObject.opt("action");
			if (!StringUtils.isEqual(str, "closeWebView")) {
				if (!StringUtils.isEqual(str, "refreshToken")) {
					if (!StringUtils.isEqual(str, "updateTitle")) {
						return;
					} else if (layout.titleBar == null) {
						return;
					} else {
						return;
					}
				} else if (layout.webView == null) {
					return;
				} else {
					return;
				}
			}
			// For closeWebView, a null or non-Activity context leaves the page open.
			if (layout.context == null) {
				return;
			} else if (layout.context instanceof Activity) {
				((Activity) layout.context).finish();
			}
		} catch (Exception e) {
		}
	}
}
