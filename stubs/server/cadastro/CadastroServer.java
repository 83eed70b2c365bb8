// Stand-in for the newsletter sign-up web server, because the real server can't be reached or
// run here. It answers POST .../cadastro like the app expects, using only the JDK.
package cadastro;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A small sign-up server on 127.0.0.1. It takes the form fields nome and email posted to any
 * path ending in /cadastro and answers 200 with JSON shaped like the app's Errors model:
 * {"hasError":false,"errorList":[]} or {"hasError":true,"errorList":[{"message":"..."}]}.
 * Accepted e-mails are kept in memory, lower-cased, one set per started server.
 *
 * <p>Run with {@code java stubs/server/cadastro/CadastroServer.java [port]} (default 8089).
 */
public final class CadastroServer {

    static final String MSG_DUPLICATE = "E-mail j\u00e1 cadastrado.";
    static final String MSG_MISSING = "Preencha nome e e-mail.";

    private CadastroServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = start(port);
        System.out.println("Cadastro server listening on http://127.0.0.1:"
                + server.getAddress().getPort() + "/ (POST <any path>/cadastro)");
    }

    /**
     * Starts a server on 127.0.0.1 with its own empty subscriber list.
     *
     * @param port the port, or 0 for any free one
     * @return the started server; read getAddress().getPort() for the port, stop(0) to end it
     */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new Handler());
        server.start();
        return server;
    }

    private static final class Handler implements HttpHandler {

        private final Set<String> subscribers = ConcurrentHashMap.newKeySet();

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try (exchange) {
                String path = exchange.getRequestURI().getPath();
                if (path == null || !path.endsWith("/cadastro")) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                    exchange.getResponseHeaders().set("Allow", "POST");
                    exchange.sendResponseHeaders(405, -1);
                    return;
                }
                Map<String, String> form = parseForm(readBody(exchange.getRequestBody()));
                String nome = form.getOrDefault("nome", "").trim();
                String email = form.getOrDefault("email", "").trim().toLowerCase(Locale.ROOT);

                String json;
                if (nome.isEmpty() || email.isEmpty()) {
                    json = errorJson(MSG_MISSING);
                } else if (!subscribers.add(email)) {
                    json = errorJson(MSG_DUPLICATE);
                } else {
                    json = "{\"hasError\":false,\"errorList\":[]}";
                }
                byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        }
    }

    private static String readBody(InputStream in) throws IOException {
        try (in) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Decodes an application/x-www-form-urlencoded body as UTF-8. The first of repeated keys wins. */
    static Map<String, String> parseForm(String body) {
        Map<String, String> fields = new HashMap<>();
        if (body == null || body.isEmpty()) {
            return fields;
        }
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                fields.putIfAbsent(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                // A malformed %-escape leaves the field out, so it counts as missing.
            }
        }
        return fields;
    }

    /** The message is one of the server's own constants above, which need no JSON escaping. */
    static String errorJson(String message) {
        return "{\"hasError\":true,\"errorList\":[{\"message\":\"" + message + "\"}]}";
    }
}
