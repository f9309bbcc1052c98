package app.eventstore;

/**
 * Hook of the Douyin SDK's event store for watching packs being saved; the store only touches it.
 */
public final class EventMonitor {
    public static final EventMonitor INSTANCE = new EventMonitor();

    private EventMonitor() {
    }
}
