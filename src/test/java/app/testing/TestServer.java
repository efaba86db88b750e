/*
 * An in-process HTTP server for tests on a free loopback port. It serves files under stubs/server,
 * relative to the working directory, or per-path overrides from answers. The constructor starts it
 * and points the app at it through ServerConfig.baseUrl and a system property. close stops it and
 * clears only the property.
 */
package app.testing;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.server.ServerConfig;

/**
 * The backend stand-in (stubs/server) on a free port of this machine, for tests. A path put in
 * answers answers that text instead of the file; a missing file answers 404.
 */
public final class TestServer implements AutoCloseable {
    public final HttpServer server;
    /**
     * A concurrent map, because the handler reads it on the server's thread while tests write it.
     */
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    public final String url;

    public TestServer() throws IOException {
        // Port 0 asks the system for a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String answer = answers.get(path);
            Path file = Paths.get("stubs/server", path);
            // An override wins over a file. Even an empty string answers 200 with an empty body.
            byte[] body = answer != null ? answer.getBytes(StandardCharsets.UTF_8)
                    : Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            // A length of -1 tells HttpServer that no body follows, which is how the 404 is sent.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        // The bound port is read back because it is only chosen at bind time.
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("cantossabias.server", url);
        ServerConfig.baseUrl = url;
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty("cantossabias.server");
    }
}
