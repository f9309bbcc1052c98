package stubserver;

/** The server stand-in's answers for messages, settings, profile editing and uploads. */
final class AccountRoutes {
    static void register(StubServer server) {
    }
}
