package stubserver;

/** The server stand-in's answers for the life and mall tabs: venues, goods. */
final class LifeMallRoutes {
    static void register(StubServer server) {
    }
}
