/*
 * Static holder of the backend address; null until something assigns it, such as
 * ServerSetup.configure.
 */
package app.server;

/**
 * Address of the app's backend, set at start-up by ServerSetup.configure.
 */
public final class ServerConfig {
    public static String baseUrl;
}
