package app.open.event;

/**
 * Parameters of a Douyin SDK timeline event (MobEvent), kept as JSON.
 */
public final class EventParams extends event.EventParams {
}
