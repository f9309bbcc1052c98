package stubserver;

/** The server stand-in's answers for login and account: codes, tokens, WeChat and phone binding. */
final class AuthRoutes {
    static void register(StubServer server) {
    }
}
