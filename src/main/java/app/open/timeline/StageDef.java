package app.open.timeline;

/**
 * A built-in timeline stage: the event key of its duration and the points it runs between.
 */
public final class StageDef {
    public final String name;
    public final String startPoint;
    public final String endPoint;

    public StageDef(String name, String startPoint, String endPoint) {
        this.name = name;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }
}
