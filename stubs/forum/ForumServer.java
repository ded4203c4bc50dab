// A stand-in for the forum's API server and sign-in service, not the real server: an HTTP server on
// 127.0.0.1 that serves XDAInterface's calls from in-memory data of its own.
package forum;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.IntStream;

public final class ForumServer {
  private static final List<String> NODES = List.of("Android Development", "Pixel 9 Pro", "Off-topic");
  private static final List<List<Integer>> NODE_THREADS = List.of(List.of(1, 2), List.of(3), List.of());
  private static final List<String> THREADS =
      List.of("Building AOSP on 32 GB of RAM", "Kernel sources for beginners", "Battery drain after update");
  private static final int[] POSTS = {15, 3, 2};
  private static final String[] USERS = {"buildbot", "kernel_kid", "pixel_fan"};

  private final HttpServer server;
  private final Set<String> codes = ConcurrentHashMap.newKeySet();
  private final Set<String> tokens = ConcurrentHashMap.newKeySet();

  // Starts serving on the given port of 127.0.0.1; 0 takes a free one.
  public ForumServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/api/", this::handle);
    server.start();
  }

  public String url() {
    return "http://127.0.0.1:" + port() + "/api/";
  }

  public int port() {
    return server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  private static List<Map<String, Object>> threads(List<Integer> ids) {
    return ids.stream().map(id -> Map.<String, Object>of("thread_id", id, "title", THREADS.get(id - 1),
        "username", USERS[id - 1], "reply_count", POSTS[id - 1] - 1)).toList();
  }

  private static List<Map<String, Object>> posts(int id, int from, int to) {
    return IntStream.rangeClosed(from, to).mapToObj(i -> Map.<String, Object>of("post_id", id * 100 + i,
        "username", USERS[(id + i - 2) % 3], "message", "Post " + i + " of " + THREADS.get(id - 1))).toList();
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath().substring(5);
    String[] parts = path.split("/");
    String query = exchange.getRequestURI().getRawQuery();
    String token = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replace("Bearer ", "");
    Object body = null;
    int status = 200;
    // This stub issues a code at once, with no sign-in step and no check of the client or its
    // redirect URI, unlike an OAuth 2.0 authorization endpoint, which authenticates the user
    // before redirecting back with a code.
    if (path.equals("oauth/authorize")) {
      String code = UUID.randomUUID().toString();
      codes.add(code);
      exchange.getResponseHeaders().set("Location", param(query, "redirect_uri") + "?code=" + code);
      status = 302;
    } else if (path.equals("oauth/token")) {
      // Only the code field of the form is read here; the stub ignores the grant type, client
      // credentials and redirect URI, which an OAuth 2.0 token endpoint checks before exchanging a
      // code.
      String code = param(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "code");
      token = UUID.randomUUID().toString();
      body = codes.remove(code) && tokens.add(token) ? Map.of("access_token", token) : null;
      status = body == null ? 400 : 200;
    } else if (path.equals("news")) {
      body = List.of(
          Map.of("title", "Android 16 reaches more phones", "author", "Mia Chen", "link", "https://news.example/android-16"),
          Map.of("title", "A custom ROM for the Pixel 9", "author", "Omar Haddad", "link", "https://news.example/rom"));
    } else if (path.equals("nodes")) {
      body = NODES.stream().map(title -> Map.of("node_id", NODES.indexOf(title) + 1, "title", title)).toList();
    } else if (parts[0].equals("forums")) {
      body = threads(NODE_THREADS.get(Integer.parseInt(parts[1]) - 1));
    } else if (parts.length == 3) {
      int id = Integer.parseInt(parts[1]);
      int from = Integer.parseInt(param(query, "page")) * 10 - 9;
      body = Map.of("posts", posts(id, from, Math.min(POSTS[id - 1], from + 9)), "last_page", (POSTS[id - 1] + 9) / 10);
    } else if (!tokens.contains(token)) {
      status = 401;
    } else if (path.equals("me")) {
      body = Map.of("user_id", 1, "username", "forum_tester");
    } else if (path.equals("alerts")) {
      body = List.of(Map.of("alert_id", 1, "text", "kernel_kid replied to your thread", "read", false),
          Map.of("alert_id", 2, "text", "pixel_fan quoted your post", "read", false),
          Map.of("alert_id", 3, "text", "Welcome to the forums", "read", true));
    } else {
      body = threads(List.of(1, 3));
    }
    byte[] bytes = body == null ? new byte[0] : new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
    exchange.sendResponseHeaders(status, body == null ? -1 : bytes.length);
    exchange.getResponseBody().write(bytes);
    exchange.close();
  }

  // A field of a query or form.
  private static String param(String encoded, String name) {
    return URLDecoder.decode(encoded.replaceFirst("(^|.*&)" + name + "=([^&]*).*", "$2"), StandardCharsets.UTF_8);
  }
}
