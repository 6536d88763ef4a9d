/*
 * Stand-in for the activation portal, for runs and tries on this machine only. The real portal is
 * the maker's device sign-in service and is not rebuilt here. This stand-in refuses every device:
 * whatever is asked, it answers HTTP 403 with {"status":"refused","message":...}, and it lists no
 * playlists. No MAC address, device key, setting or date gets past it; playlists are added by hand.
 * Binds 127.0.0.1 only. Start: java stubs/portal/PortalServer.java [port, default 8090], then set
 * the app's portal address (portal_url, "Change portal" on the activation screen) to
 * http://127.0.0.1:8090. Logs each request.
 */

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class PortalServer {
    static final String REFUSAL = "{\"status\":\"refused\",\"message\":\"This portal does not activate devices. Add a playlist by hand with Manual.\"}";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> 403 refused");
            byte[] body = REFUSAL.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(403, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Portal stand-in (refuses every device) on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
