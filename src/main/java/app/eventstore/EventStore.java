package app.eventstore;

import com.bytedance.sdk.open.aweme.adapter.openevent.b_2;
import com.bytedance.sdk.open.aweme.adapter.openevent.j_2;
import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig;
import com.bytedance.sdk.open.aweme.utils.c_2;
import com.bytedance.sdk.open.aweme.utils.h_2;

import l4.d_2;

/**
 * Entry of the Douyin SDK's event store. Events are written to its database as they are recorded;
 * initialize() starts the send cycle, which on the SDK's worker thread packs stored events into
 * open_pack_event rows and hands each pack to the SDK's network side. Needs the SDK initialised
 * (DouYinOpenApiFactory, l4.d_2.b) for its context and client key.
 */
public final class EventStore {
    private static b_2 engine;
    /** The SDK config engine was made from. */
    private static DouYinOpenSDKConfig engineConfig;
    private static EventSendWorker worker;

    private EventStore() {
    }

    /** Opens the store and starts the send cycle, once per SDK config. */
    public static synchronized void initialize() {
        b_2 current = engine();
        if (current == null) {
            throw new IllegalStateException("Douyin open SDK is not initialised");
        }
        if (worker != null && worker.engine == current) {
            return;
        }
        worker = new EventSendWorker(current, "open_event_sender");
        schedule(worker, "init");
    }

    /** Stores one event; false when the SDK is not initialised or the row could not be written. */
    public static boolean record(String eventName, String params) {
        b_2 current = engine();
        if (current == null || eventName == null) {
            return false;
        }
        CommonEvent event = new CommonEvent(eventName, params);
        return ((j_2) current.f.getValue()).insertEvent(event) >= 0L;
    }

    /** The engine of the SDK's current config, made anew when the SDK was initialised again. */
    private static synchronized b_2 engine() {
        DouYinOpenSDKConfig config = d_2.getConfig();
        if (config == null || config.context == null) {
            return null;
        }
        if (engine == null || engineConfig != config) {
            engine = new b_2(config.context, config.clientKey, config.autoStartTracker);
            engineConfig = config;
        }
        return engine;
    }

    /** Runs the worker after its next delay, then schedules the run after that; a replaced worker stops. */
    private static void schedule(final EventSendWorker sendWorker, final String trigger) {
        h_2.b(new Runnable() {
            @Override
            public void run() {
                synchronized (EventStore.class) {
                    if (sendWorker != worker) {
                        return;
                    }
                }
                try {
                    if (!sendWorker.isBlocked()) {
                        sendWorker.run(trigger);
                    }
                } catch (Throwable t) {
                    c_2.b("EventStore", "send cycle failed", t);
                }
                sendWorker.cycleIndex++;
                schedule(sendWorker, "timer");
            }
        }, sendWorker.computeDelay());
    }
}
