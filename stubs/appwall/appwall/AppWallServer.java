package appwall;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app wall server (appwall.example), which can't be had here. It serves the app
 * list from apps.tsv beside it (name, icon URL, page URL per line), the icon files beside it, and
 * counts the clicks posted to it. The hosts file beside it points appwall.example at this machine.
 */
public class AppWallServer {
    static final Path DIR = Paths.get("stubs/appwall");
    static final String PUBLIC = "/adv/NewAppWall/public/";
    static HttpServer server;
    static final Map<String, Integer> clicks = new ConcurrentHashMap<>();

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext(PUBLIC + "StartAppWall.php", e -> send(e, "application/json", list().getBytes(StandardCharsets.UTF_8)));
        server.createContext(PUBLIC + "StartAppWallClicks.php", AppWallServer::click);
        server.createContext(PUBLIC + "icons/", e -> {
            Path icon = DIR.resolve(Paths.get(e.getRequestURI().getPath()).getFileName());
            if (Files.isRegularFile(icon)) {
                send(e, "image/png", Files.readAllBytes(icon));
            } else {
                e.sendResponseHeaders(404, -1);
                e.close();
            }
        });
        server.start();
    }

    /** How many clicks were posted for the app of that name. */
    public static int clicks(String name) {
        return clicks.getOrDefault(name, 0);
    }

    static String list() throws IOException {
        StringJoiner apps = new StringJoiner(",", "{\"apps\":[", "]}");
        for (String line : Files.readAllLines(DIR.resolve("apps.tsv"), StandardCharsets.UTF_8)) {
            String[] app = line.split("\t");
            apps.add("{\"name\":" + quote(app[0]) + ",\"image\":" + quote(app[1]) + ",\"url\":" + quote(app[2]) + "}");
        }
        return apps.toString();
    }

    static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    static void click(HttpExchange e) throws IOException {
        String form = new String(e.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            if (pair.startsWith("name=")) {
                clicks.merge(URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8), 1, Integer::sum);
            }
        }
        send(e, "text/plain", "counted".getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange e, String type, byte[] body) throws IOException {
        e.getResponseHeaders().set("Content-Type", type);
        e.sendResponseHeaders(200, body.length);
        try (OutputStream out = e.getResponseBody()) {
            out.write(body);
        }
    }
}
