package app.random;

import androidx.annotation.NonNull;

import kotlin.random.Random;

import ia.SdkInfo;

import ma.LegacyRandomSource;

/**
 * 随机源持有器
 * <p>
 * 该类统一管理默认的随机数生成器实例，
 * 并根据系统版本选择：
 * <ul>
 *     <li>版本未知或 Android 14 及以上使用 {@link LegacyRandomSource}</li>
 *     <li>Android 14 以下使用 {@link JavaRandomSource}</li>
 * </ul>
 * </p>
 */
public abstract class RandomSourceHolder {

    /**
     * 默认的标准 Random 伴生对象
     */
    public static final Random.Default DEFAULT = Random.Default;

    /**
     * 当前实际使用的随机源实现
     * <p>
     * 根据系统版本自动选择合适实现。
     * </p>
     */
    @NonNull
    public static final RandomSource implementation;

    static {

        // 获取 Android 系统版本
        Integer version = SdkInfo.sdkVersion;

        // 版本未知或不低于 34 时使用 LegacyRandomSource
        boolean isLegacyRandom =
                !(version != null && version < 34);

        // 根据条件选择实现类
        implementation =
                isLegacyRandom
                        ? new LegacyRandomSource()
                        : new JavaRandomSource();
    }
}
