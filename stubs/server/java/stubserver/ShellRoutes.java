package stubserver;

/** The server stand-in's answers for the tab shell and the home tab: config, theme, services, categories, activities. */
final class ShellRoutes {
    static void register(StubServer server) {
    }
}
