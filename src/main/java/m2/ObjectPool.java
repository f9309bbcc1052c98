package m2;

import java.util.Random;

/**
 * Per-thread values made on first use, by kind: 4 gives each thread its own java.util.Random.
 */
public final class ObjectPool extends ThreadLocal<Object> {
    public final int kind;

    public ObjectPool(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        switch (kind) {
            case 4:
                return new Random();
            default:
                throw new IllegalStateException("no pool of kind " + kind);
        }
    }
}
