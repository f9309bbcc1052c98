package app.random;

import androidx.annotation.NonNull;

import java.util.Random;

import m2.ObjectPool;

/**
 * Java 随机源实现
 * <p>
 * 该类从 {@link ObjectPool} 存储中获取 {@link Random} 实例。
 * </p>
 */
public final class JavaRandomSource extends RandomSource {

    /**
     * Random 实例存储
     */
    public final ObjectPool implStorage = new ObjectPool(4);

    /**
     * 获取随机数生成器
     *
     * @return 从 implStorage 获取的 {@link Random} 实例
     */
    @NonNull
    @Override
    public final Random getRandom() {
        // Each call asks implStorage again; the cast throws ClassCastException if it yields
        // anything other than a Random.
        Object random = implStorage.get();
        return (Random) random;
    }
}
