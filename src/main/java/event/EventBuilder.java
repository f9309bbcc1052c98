package event;

import app.eventstore.EventStore;

/**
 * Builds one Douyin SDK analytics event; send() stores it in the SDK's event store, whose send cycle
 * uploads it later.
 */
public final class EventBuilder {
    public final String name;
    public final EventParams params = new EventParams();

    public EventBuilder(String name) {
        this.name = name;
    }

    /** Sets the key; a null value removes it. */
    public EventBuilder put(Object value, String key) {
        params.put(value, key);
        return this;
    }

    public EventBuilder build() {
        return this;
    }

    /** False when the SDK is not initialised or the event could not be stored. */
    public boolean send() {
        return EventStore.record(name, params.json != null ? params.json.toString() : null);
    }
}
