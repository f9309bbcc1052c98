package stubserver;

/** The server stand-in's answers for the component engine: pages and the components' own APIs. */
final class ComponentRoutes {
    static void register(StubServer server) {
    }
}
