package stubserver;

/** The server stand-in's answers for posts, topics, follows, likes and the content lists. */
final class ContentRoutes {
    static void register(StubServer server) {
    }
}
