// Stand-in for the Douyin open SDK's event tracker switch (its engine's i): the send cycle runs only
// while a is true.
package com.bytedance.sdk.open.aweme.adapter.openevent;

public final class TrackerState {
    public volatile boolean a;

    public TrackerState(boolean started) {
        this.a = started;
    }
}
