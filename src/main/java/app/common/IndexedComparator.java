/*
 * Timeline points are compared by time with Long.compare, which gives the sign without the
 * overflow a subtraction of two longs could cause. Any other kind throws IllegalStateException on
 * its first comparison.
 */
package app.common;

import app.open.timeline.TimePoint;

import java.util.Comparator;

/**
 * Comparators chosen by kind: 3 orders timeline points by time, earliest first.
 */
public final class IndexedComparator implements Comparator<Object> {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 3:
                return Long.compare(((TimePoint) first).getTime(), ((TimePoint) second).getTime());
            default:
                throw new IllegalStateException("no comparator of kind " + kind);
        }
    }
}
