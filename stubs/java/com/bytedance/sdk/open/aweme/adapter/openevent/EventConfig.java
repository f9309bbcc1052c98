// Stand-in for the Douyin open SDK's event-upload settings (what its engine's a() returns): the delays
// of the send cycle and the batch sizes.
package com.bytedance.sdk.open.aweme.adapter.openevent;

public final class EventConfig {
    /** Delay of the first send after start, in ms. */
    public long e = 5_000L;
    /** Largest first delay that is kept, in ms. */
    public long f = 60_000L;
    /** Smallest first delay that is kept, in ms. */
    public long g = 1_000L;
    /** Delay between later sends, in ms. */
    public long h = 30_000L;
    /** Packs sent per run at most. */
    public int i = 10;
    /** Events per pack at most. */
    public int j = 100;
    /** Where packs are posted. */
    public String uploadUrl = "https://open-event.douyin.example/sdk/event/pack";
}
