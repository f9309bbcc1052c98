package config;

/**
 * Switches of the Douyin SDK's open-app service: openAppMode 1 launches the host app from a
 * retained fragment, fragmentCleanupMode 1 removes that fragment once no request is pending.
 */
public final class RefreshListener {
    private static volatile RefreshListener instance;

    public int openAppMode = 1;
    public int fragmentCleanupMode = 1;

    public static RefreshListener getInstance() {
        if (instance == null) {
            synchronized (RefreshListener.class) {
                if (instance == null) {
                    instance = new RefreshListener();
                }
            }
        }
        return instance;
    }
}
