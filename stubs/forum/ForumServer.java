/*
 * A stand-in for the forum's API server and its sign-in service, for runs and tests on this machine:
 * a small HTTP server on 127.0.0.1 that serves XDAInterface's calls from in-memory data of its own.
 * It is not the real server.
 */
package forum;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ForumServer {
    private static final int PAGE_SIZE = 10;

    record News(String title, String author, String link) {
    }

    record Node(int nodeId, String title) {
    }

    record ThreadInfo(int threadId, String title, String username, int replyCount) {
    }

    record Post(int postId, String username, String message) {
    }

    record Alert(int alertId, String text, boolean read) {
    }

    private final Gson gson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private final HttpServer server;
    private final Set<String> codes = ConcurrentHashMap.newKeySet();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final List<News> news = List.of(
            new News("Android 16 reaches more phones", "Mia Chen", "https://news.example/android-16"),
            new News("A custom ROM for the Pixel 9", "Omar Haddad", "https://news.example/pixel-9-rom"),
            new News("Root without a PC, step by step", "Lena Vogel", "https://news.example/root-guide"));
    private final List<Node> nodes = List.of(
            new Node(1, "Android Development"), new Node(2, "Pixel 9 Pro"), new Node(3, "Off-topic"));
    private final Map<Integer, List<Integer>> threadsOfNode = Map.of(1, List.of(1, 2), 2, List.of(3), 3, List.of());
    private final Map<Integer, String> threadTitles = Map.of(
            1, "Building AOSP on 32 GB of RAM", 2, "Kernel sources for beginners", 3, "Battery drain after update");
    private final Map<Integer, List<Post>> posts = new HashMap<>();
    private final String username = "forum_tester";
    private final List<Alert> alerts = List.of(
            new Alert(1, "kernel_kid replied to Kernel sources for beginners", false),
            new Alert(2, "pixel_fan quoted your post", false),
            new Alert(3, "Welcome to the forums", true));
    private final List<Integer> watched = List.of(1, 3);

    /**
     * Starts serving on the given port of 127.0.0.1; 0 takes a free one.
     */
    public ForumServer(int port) throws IOException {
        String[] users = {"buildbot", "kernel_kid", "pixel_fan"};
        int[] postCounts = {15, 3, 2};
        int postId = 1;
        for (int thread = 1; thread <= 3; thread++) {
            List<Post> list = new ArrayList<>();
            for (int i = 1; i <= postCounts[thread - 1]; i++) {
                list.add(new Post(postId++, users[(thread + i + 1) % 3], "Post " + i + " of " + threadTitles.get(thread)));
            }
            posts.put(thread, list);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private ThreadInfo thread(int id) {
        List<Post> list = posts.get(id);
        return new ThreadInfo(id, threadTitles.get(id), list.get(0).username(), list.size() - 1);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String[] parts = path.split("/");
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        boolean signedIn = auth != null && tokens.contains(auth.replaceFirst("^Bearer ", ""));
        Object body = null;
        int status = 200;
        if (path.equals("oauth/authorize")) {
            String code = UUID.randomUUID().toString();
            codes.add(code);
            exchange.getResponseHeaders().set("Location", query.get("redirect_uri") + "?code=" + code);
            status = 302;
        } else if (path.equals("oauth/token")) {
            String code = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("code");
            if (code != null && codes.remove(code)) {
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                body = Map.of("access_token", token);
            } else {
                status = 400;
            }
        } else if (path.equals("news")) {
            body = news;
        } else if (path.equals("nodes")) {
            body = nodes;
        } else if (parts.length == 3 && parts[0].equals("forums") && parts[2].equals("threads")) {
            body = threadsOfNode.getOrDefault(Integer.parseInt(parts[1]), List.of()).stream().map(this::thread).toList();
        } else if (parts.length == 3 && parts[0].equals("threads") && parts[2].equals("posts")) {
            List<Post> list = posts.getOrDefault(Integer.parseInt(parts[1]), List.of());
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            int from = Math.min(list.size(), Math.max(0, (page - 1) * PAGE_SIZE));
            body = Map.of("posts", list.subList(from, Math.min(list.size(), from + PAGE_SIZE)),
                    "last_page", Math.max(1, (list.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        } else if (!signedIn && Set.of("me", "alerts", "threads/watched").contains(path)) {
            status = 401;
        } else if (path.equals("me")) {
            body = Map.of("user_id", 1, "username", username);
        } else if (path.equals("alerts")) {
            body = alerts;
        } else if (path.equals("threads/watched")) {
            body = watched.stream().map(this::thread).toList();
        } else {
            status = 404;
        }
        byte[] bytes = body == null ? new byte[0] : gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            String[] field = pair.split("=", 2);
            fields.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8),
                    field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }
}
