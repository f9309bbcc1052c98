/*
 * Base for scheduled jobs: subclasses supply the intervals, the name and the run step.
 * computeDelay picks the next delay from these using baseOffset, cycleIndex and resetPending.
 */
package app.eventstore;

public abstract class Worker {
    public long baseOffset;
    public int cycleIndex;
    public boolean resetPending;

    public final long computeDelay() {
        long interval = getBaseInterval();

        if (resetPending) {
            interval = 0L;
            baseOffset = 0L;
            resetPending = false;
        } else if (cycleIndex > 0) {
            long[] intervalArray = getIntervals();
            int i = intervalArray.length;
            // With intervals {5000, 10000} and a cycleIndex of 3, this picks 10000; an empty array
            // throws ArithmeticException here.
            interval = intervalArray[cycleIndex % i];
        }
        return baseOffset + interval;
    }

    public boolean isBlocked() {
        return false;
    }

    public abstract long getBaseInterval();

    public abstract long[] getIntervals();

    public abstract String getName();

    public abstract boolean run(String trigger);
}
