/*
 * Sets ServerConfig.baseUrl from a system property, with a built-in fallback.
 */
package app.server;

/**
 * Points the app at its backend. The address comes from the system property
 * "cantossabias.server", by default the static-file server on this machine.
 */
public final class ServerSetup {
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8642";

    public static void configure(String packageName) {
        // Only the system property decides the address; without it, baseUrl becomes
        // DEFAULT_SERVER.
        ServerConfig.baseUrl = System.getProperty("cantossabias.server", DEFAULT_SERVER);
    }
}
