/*
 * Stand-in for the news server that the app reads, which can't be had here. It serves the data of
 * stubs/newsserver/news.json on localhost over every path that news.vn.rest.ApiInterface,
 * news.vn.service.NewsPaperService and news.vn.service.ListNewsDetailService name; paths under v2/
 * answer in the app's BaseResponse envelope. An unknown id or path gets 404.
 */
package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class NewsServer {
  private final JsonObject data;
  private final HttpServer server;

  public NewsServer(String dataFile) throws IOException {
    try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
      data = new JsonParser().parse(reader).getAsJsonObject();
    }
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public String url() {
    return "http://localhost:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
    boolean v2 = path[0].equals("v2");
    String body = answer(v2 ? Arrays.copyOfRange(path, 1, path.length) : path, v2);
    byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  /** The body for a path split at its slashes, or null where the path or its id is unknown. */
  private String answer(String[] path, boolean v2) {
    String id = path.length > 1 ? path[1] : null;
    if (path.length > 1) path[1] = "*";
    JsonElement result;
    switch (String.join("/", path)) {
      case "newspapers":
        JsonObject demo = new JsonObject();
        demo.add("newspaperResponses", data.get("newspapers"));
        return v2 ? demo.toString() : null;
      case "menus":
        result = data.get("menus");
        break;
      case "newspapers/*/header-menu":
        result = find("newspapers", "id", id) == null ? null : select("menus", "newspaperId", id, null);
        break;
      case "menus/*/news":
        result = find("menus", "id", id) == null ? null : select("news", "menuId", id, null);
        break;
      case "news/*/relative":
        JsonObject news = find("news", "newsId", id);
        result = news == null ? null : select("news", "menuId", news.get("menuId").getAsString(), id);
        break;
      case "news/*":
        // Wrapped so that the app's cut of 13 leading and 3 trailing characters leaves the HTML.
        news = find("news", "newsId", id);
        return news == null ? null : "[{\"content\":\"" + news.get("content").getAsString() + "\"}]";
      default:
        return null;
    }
    if (result == null) return null;
    if (!v2) return result.toString();
    JsonObject envelope = new JsonObject();
    envelope.add("result", result);
    return envelope.toString();
  }

  private JsonObject find(String list, String key, String value) {
    JsonArray found = select(list, key, value, null);
    return found.size() == 0 ? null : found.get(0).getAsJsonObject();
  }

  /** The entries of a list whose key has the value, leaving out the news with id exceptNewsId. */
  private JsonArray select(String list, String key, String value, String exceptNewsId) {
    JsonArray selected = new JsonArray();
    for (JsonElement element : data.getAsJsonArray(list)) {
      JsonObject entry = element.getAsJsonObject();
      if (entry.get(key).getAsString().equals(value)
          && (exceptNewsId == null || !exceptNewsId.equals(entry.get("newsId").getAsString()))) {
        JsonObject copy = entry.deepCopy();
        if (list.equals("news")) {
          copy.addProperty("icon", url() + entry.get("icon").getAsString());
        }
        selected.add(copy);
      }
    }
    return selected;
  }
}
