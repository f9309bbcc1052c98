package app.open.event;

import app.eventstore.EventStore;

/**
 * One Douyin SDK timeline event; post() stores it in the SDK's event store.
 */
public final class MobEvent {
    public final String name;
    public final EventParams params = new EventParams();

    public MobEvent(String name) {
        this.name = name;
    }

    /** Sets the key; a null value removes it. */
    public MobEvent put(Object value, String key) {
        params.put(value, key);
        return this;
    }

    public MobEvent build() {
        return this;
    }

    /** False when the SDK is not initialised or the event could not be stored. */
    public boolean post() {
        return EventStore.record(name, params.json != null ? params.json.toString() : null);
    }
}
