package app.util2;

/**
 * 单例Holder工具类
 */
public final class SingletonHolder {

    /**
     * 单例实例
     */
    public static SingletonHolder instance;
}
