// Stand-in for the app's server (not available here): it keeps the install reports it is sent
// and answers screen_7/<code> with the app list that it holds for that code. Lists are loaded
// from a JSON file ({"<code>": {...list...}}) or POSTed to screen_7/<code>.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppServer {
    /** The bodies of the install reports received, oldest first. */
    public final List<String> installs = Collections.synchronizedList(new ArrayList<String>());
    /** How many times an app list was asked for (GET screen_7/<code>). */
    public final AtomicInteger listRequests = new AtomicInteger();
    private final Map<String, String> lists = new ConcurrentHashMap<>();
    private final HttpServer server;

    private AppServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/install", exchange -> {
            installs.add(body(exchange));
            answer(exchange, 200, "{\"status\":\"ok\"}");
        });
        server.createContext("/screen_7/", exchange -> {
            String code = exchange.getRequestURI().getPath().substring("/screen_7/".length());
            if ("POST".equals(exchange.getRequestMethod())) {
                lists.put(code, body(exchange));
                answer(exchange, 200, "{\"status\":\"ok\"}");
            } else {
                listRequests.incrementAndGet();
                String list = lists.get(code);
                answer(exchange, list == null ? 404 : 200, list == null ? "{\"error\":\"unknown code\"}" : list);
            }
        });
        server.start();
    }

    /** Starts serving on 127.0.0.1; port 0 takes a free one. */
    public static AppServer start(int port) throws IOException {
        return new AppServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address to give ApiClient.baseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void putList(String code, String json) {
        lists.put(code, json);
    }

    /** Loads every code's list from a JSON file of the form {"code": {...}}. */
    public void loadLists(String file) throws Exception {
        JSONObject all = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        for (Iterator<String> codes = all.keys(); codes.hasNext(); ) {
            String code = codes.next();
            lists.put(code, all.getJSONObject(code).toString());
        }
    }

    public void stop() {
        server.stop(0);
    }

    private static String body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
        }
        return bytes.toString("UTF-8");
    }

    private static void answer(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Arguments: port (default 8642) and the lists file (default stubs/appserver/lists.json). */
    public static void main(String[] args) throws Exception {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8642);
        server.loadLists(args.length > 1 ? args[1] : "stubs/appserver/lists.json");
        System.out.println("App server stand-in on " + server.baseUrl());
    }
}
