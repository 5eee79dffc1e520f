package replacement;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Replacement for the app's own servers, which cannot be had here: a plain JDK HTTP server on this machine that
 * keeps everything in memory. It serves only the endpoints the app calls: the event reports here, the pay and
 * notice API in {@link PayServer}, the team API in {@link TeamServer}. Start it with {@link #start()}; the app's setting
 * app.config.AppConfig.serverUrl points every host of the app at {@link #url()}.
 */
public final class ReplacementServer {
    private final HttpServer server;
    /** Every JSON body received, by path, in arrival order. */
    public final Map<String, List<JSONObject>> received = new ConcurrentHashMap<>();
    /** How many of the next requests to a path are answered with HTTP 500 (a server outage). */
    public final Map<String, Integer> failures = new ConcurrentHashMap<>();
    /** The team server: WeChat users, teams, members, invite codes, photos. */
    public final TeamServer team = new TeamServer();
    /** The pay and notice server: users, SKUs, orders, subscriptions, notices. */
    public final PayServer pay = new PayServer(team);

    public ReplacementServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
    }

    public static ReplacementServer start() throws IOException {
        ReplacementServer replacement = new ReplacementServer();
        replacement.server.start();
        replacement.team.url = replacement.url();
        return replacement;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public List<JSONObject> received(String path) {
        return received.getOrDefault(path, new ArrayList<>());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JSONObject body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            received.computeIfAbsent(path, p -> java.util.Collections.synchronizedList(new ArrayList<>())).add(body);
            Integer failing = failures.get(path);
            if (failing != null && failing > 0) {
                failures.put(path, failing - 1);
                send(exchange, 500, new JSONObject().put("ret", 500));
                return;
            }
            if (path.startsWith("/api/timecamera/")) {
                JSONObject answer = team.answer(path, exchange.getRequestHeaders().getFirst("api-token"),
                        PayServer.query(exchange.getRequestURI().getRawQuery()), body);
                // a team that can no longer be used is also the HTTP status the app watches for
                send(exchange, answer == null ? 404 : answer.getInt("ret") == TeamServer.NO_TEAM ? 403 : 200,
                        answer == null ? new JSONObject() : answer);
                return;
            }
            JSONObject answer = path.startsWith("/api/") ? pay.answer(exchange, path, body) : answer(path, body);
            // The pay SDK's 401 is also the HTTP status; the phone login reads its errors from the body.
            boolean unauthorized = answer != null && answer.has("message") && answer.getJSONObject("message").getInt("code") == 401;
            int status = answer == null ? 404 : unauthorized && !path.equals("/api/v1/user/login") ? 401 : 200;
            send(exchange, status, answer == null ? new JSONObject() : answer);
        } catch (Exception e) {
            send(exchange, 400, new JSONObject());
        }
    }

    private JSONObject answer(String path, JSONObject body) throws Exception {
        switch (path) {
            case "/event":
            case "/behavior":
                return report(new JSONObject().put("count", body.optJSONArray("events") == null ? 0 : body.getJSONArray("events").length()));
            case "/jevent":
                // an AppLog event is accepted and handed back for relaying
                return report(new JSONObject().put("status", 1).put("data", body));
            case "/ibu":
                return report(new JSONObject().put("result", 1).put("iss", 0));
            default:
                return null;
        }
    }

    private static JSONObject report(JSONObject data) throws Exception {
        return new JSONObject().put("ret", 200).put("data", data);
    }

    private static void send(HttpExchange exchange, int status, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
