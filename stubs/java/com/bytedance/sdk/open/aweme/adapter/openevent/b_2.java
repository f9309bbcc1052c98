// Stand-in for the Douyin open SDK's event engine, under the name the SDK code of this tree uses
// (com.bytedance.sdk.open.aweme.adapter.openevent.b_2): the app context, the send-cycle settings, the
// tracker switch, the event database store (made on first use) and the network side packs go to,
// which answers every call with a failure.
package com.bytedance.sdk.open.aweme.adapter.openevent;

import android.content.Context;

import app.glue.MultiTypeHolder;
import app.net.NetClient;

import com.bytedance.sdk.open.aweme.core.net.IOpenHostNetCall;
import com.bytedance.sdk.open.aweme.core.net.OpenHostRequest;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class b_2 {
    /** The event database store. */
    public final Lazy f;
    public final Context h;
    public final TrackerState i;
    public final String appId;
    private final EventConfig config = new EventConfig();

    public b_2(final Context context, final String appId, boolean startTracker) {
        this.h = context;
        this.appId = appId != null ? appId : "";
        this.i = new TrackerState(startTracker);
        this.f = LazyKt.lazy(new Function0<j_2>() {
            @Override
            public j_2 invoke() {
                return new j_2(context, b_2.this.appId);
            }
        });
    }

    /** The send-cycle settings. */
    public EventConfig a() {
        return config;
    }

    /** A call through the SDK's default network side, which always fails. */
    public IOpenHostNetCall newCall(OpenHostRequest request) {
        return new MultiTypeHolder((NetClient) null, request);
    }
}
