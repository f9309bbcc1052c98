package stubserver;

/** The server stand-in's answers for the me and house tabs: honors, VIP badges, houses, contacts, banners, notices. */
final class MeHouseRoutes {
    static void register(StubServer server) {
    }
}
