/*
 * A stand-in for the forum's API server and its sign-in service, for runs and tests on this machine:
 * a small HTTP server on 127.0.0.1 that serves XDAInterface's calls from in-memory data of its own.
 * It is not the real server.
 */
package forum;

import com.google.gson.FieldNamingPolicy;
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
  record News(String title, String author, String link) {
  }

  record Post(int postId, String username, String message) {
  }

  record Alert(int alertId, String text, boolean read) {
  }

  private final HttpServer server;
  private final Set<String> codes = ConcurrentHashMap.newKeySet();
  private final Set<String> tokens = ConcurrentHashMap.newKeySet();
  private final List<String> nodes = List.of("Android Development", "Pixel 9 Pro", "Off-topic");
  private final List<List<Integer>> threadsOfNodes = List.of(List.of(1, 2), List.of(3), List.of());
  private final List<String> threads = List.of(
      "Building AOSP on 32 GB of RAM", "Kernel sources for beginners", "Battery drain after update");
  private final List<List<Post>> posts = new ArrayList<>();

  /**
   * Starts serving on the given port of 127.0.0.1; 0 takes a free one.
   */
  public ForumServer(int port) throws IOException {
    int[] counts = {15, 3, 2};
    for (int thread = 0; thread < counts.length; thread++) {
      List<Post> list = new ArrayList<>();
      for (int i = 1; i <= counts[thread]; i++) {
        String user = List.of("buildbot", "kernel_kid", "pixel_fan").get((thread + i - 1) % 3);
        list.add(new Post(thread * 100 + i, user, "Post " + i + " of " + threads.get(thread)));
      }
      posts.add(list);
    }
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

  private List<Map<String, Object>> threads(List<Integer> ids) {
    return ids.stream().map(id -> Map.<String, Object>of("thread_id", id, "title", threads.get(id - 1),
        "username", posts.get(id - 1).get(0).username(), "reply_count", posts.get(id - 1).size() - 1)).toList();
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath().substring(5);
    String[] parts = path.split("/");
    Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
    String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
    Object body = null;
    int status = 200;
    if (path.equals("oauth/authorize")) {
      String code = UUID.randomUUID().toString();
      codes.add(code);
      exchange.getResponseHeaders().set("Location", query.get("redirect_uri") + "?code=" + code);
      status = 302;
    } else if (path.equals("oauth/token")) {
      String code = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("code");
      String token = UUID.randomUUID().toString();
      body = codes.remove(code) && tokens.add(token) ? Map.of("access_token", token) : null;
      status = body == null ? 400 : 200;
    } else if (path.equals("news")) {
      body = List.of(new News("Android 16 reaches more phones", "Mia Chen", "https://news.example/android-16"),
          new News("A custom ROM for the Pixel 9", "Omar Haddad", "https://news.example/pixel-9-rom"));
    } else if (path.equals("nodes")) {
      body = nodes.stream().map(title -> Map.of("node_id", nodes.indexOf(title) + 1, "title", title)).toList();
    } else if (parts[0].equals("forums")) {
      body = threads(threadsOfNodes.get(Integer.parseInt(parts[1]) - 1));
    } else if (parts.length == 3) {
      List<Post> list = posts.get(Integer.parseInt(parts[1]) - 1);
      int from = (Integer.parseInt(query.get("page")) - 1) * 10;
      body = Map.of("posts", list.subList(from, Math.min(list.size(), from + 10)), "last_page", (list.size() + 9) / 10);
    } else if (!tokens.contains(auth.replace("Bearer ", ""))) {
      status = 401;
    } else if (path.equals("me")) {
      body = Map.of("user_id", 1, "username", "forum_tester");
    } else if (path.equals("alerts")) {
      body = List.of(new Alert(1, "kernel_kid replied to your thread", false),
          new Alert(2, "pixel_fan quoted your post", false), new Alert(3, "Welcome to the forums", true));
    } else {
      body = threads(List.of(1, 3));
    }
    byte[] bytes = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create().toJson(body).getBytes(StandardCharsets.UTF_8);
    exchange.sendResponseHeaders(status, body == null ? -1 : bytes.length);
    exchange.getResponseBody().write(body == null ? new byte[0] : bytes);
    exchange.close();
  }

  private static Map<String, String> form(String encoded) {
    Map<String, String> fields = new HashMap<>();
    for (String field : encoded == null ? new String[0] : encoded.split("&")) {
      String[] pair = field.split("=", 2);
      fields.put(pair[0], URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
    }
    return fields;
  }
}
