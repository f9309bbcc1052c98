// Stand-in for the Douyin open SDK's authorisation model (com.bytedance.sdk.open.aweme.authorize.model.
// Authorization; no registry serves the SDK): the request read from the caller's intent and the
// response sent back to it.
package com.bytedance.sdk.open.aweme.authorize.model;

import android.os.Bundle;

import app.open.timeline.OpenExtraData;

import model.ActionListener;

/**
 * Two Bundle mappings built on the shared key constants. Request.fromBundle leaves every field
 * unchanged when the bundle is null, keeps its empty callbackExtras when that key is absent, and
 * creates verifyObject only when the verify-scope key exists. Response.toBundle writes the base
 * class's fields first, then state, callbackExtras and extras.
 */
public final class Authorization {
    public static final String KEY_CLIENT_KEY = "_bytedance_params_client_key";
    public static final String KEY_SCOPE = "_bytedance_params_scope";
    public static final String KEY_OPTIONAL_SCOPE0 = "_bytedance_params_optional_scope0";
    public static final String KEY_OPTIONAL_SCOPE1 = "_bytedance_params_optional_scope1";
    public static final String KEY_STATE = "_bytedance_params_state";
    public static final String KEY_FROM_ENTRY = "_bytedance_params_from_entry";
    public static final String KEY_CALLBACK_EXTRA = "__aweme_open_sdk_params_callback_extra";
    public static final String KEY_EXTRAS = "_bytedance_params_extras";
    public static final String KEY_VERIFY_SCOPE = "_bytedance_params_verify_scope";
    public static final String KEY_VERIFY_OPENID = "_bytedance_params_verify_openid";
    public static final String KEY_VERIFY_TIC = "_bytedance_params_verify_tic";

    private Authorization() {
    }

    /** Scope check against an already known user. */
    public static final class VerifyObject {
        public String verifyScope;
        public String verifyOpenId;
        public String verifyTic;
    }

    public static final class Request {
        public String clientKey;
        public String scope;
        public String optionalScope0;
        public String optionalScope1;
        public VerifyObject verifyObject;
        public String state;
        public String callerLocalEntry;
        public Bundle callbackExtras = new Bundle();
        public OpenExtraData openExtraData;

        public void fromBundle(Bundle bundle) {
            if (bundle == null) {
                return;
            }
            clientKey = bundle.getString(KEY_CLIENT_KEY);
            scope = bundle.getString(KEY_SCOPE);
            optionalScope0 = bundle.getString(KEY_OPTIONAL_SCOPE0);
            optionalScope1 = bundle.getString(KEY_OPTIONAL_SCOPE1);
            state = bundle.getString(KEY_STATE);
            callerLocalEntry = bundle.getString(KEY_FROM_ENTRY);
            Bundle extra = bundle.getBundle(KEY_CALLBACK_EXTRA);
            if (extra != null) {
                callbackExtras = extra;
            }
            if (bundle.containsKey(KEY_VERIFY_SCOPE)) {
                verifyObject = new VerifyObject();
                verifyObject.verifyScope = bundle.getString(KEY_VERIFY_SCOPE);
                verifyObject.verifyOpenId = bundle.getString(KEY_VERIFY_OPENID);
                verifyObject.verifyTic = bundle.getString(KEY_VERIFY_TIC);
            }
        }
    }

    public static final class Response extends ActionListener {
        public String state;
        public Bundle callbackExtras = new Bundle();
        public OpenExtraData openExtraData;
        public Bundle extras;

        @Override
        public int getType() {
            return 2;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString(KEY_STATE, state);
            bundle.putBundle(KEY_CALLBACK_EXTRA, callbackExtras);
            bundle.putBundle(KEY_EXTRAS, extras);
        }
    }
}
