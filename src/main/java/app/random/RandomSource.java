package app.random;

import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

/**
 * A Kotlin Random backed by a java.util.Random that each implementation supplies.
 */
public abstract class RandomSource extends AbstractPlatformRandom {
    public abstract Random getRandom();

    @Override
    public Random getImpl() {
        return getRandom();
    }
}
