package app.server;

/**
 * Address of the app's backend, set at start-up by c2_2.h.
 */
public final class ServerConfig {
    public static String baseUrl;
}
