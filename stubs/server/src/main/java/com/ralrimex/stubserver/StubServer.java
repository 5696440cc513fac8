// Stands in for the app's REST backend (ApiConstants.ENDPOINT) and its viewer/avatar/licence pages: a small working
// replacement on 127.0.0.1 that keeps its state in memory (loaded from seed.json) and answers from that state.
package com.ralrimex.stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.time.LocalDateTime;
import java.util.*;
import java.util.concurrent.*;

import static com.ralrimex.stubserver.Json.*;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
  interface Handler {
    JsonElement handle(Req r);
  }

  private record Route(Handler h, boolean open) {
  }

  private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
  final Store st;
  private final Map<String, Route> routes = new HashMap<>();
  private final HttpServer http;
  private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
    Thread t = new Thread(r, "stub-server");
    t.setDaemon(true);
    return t;
  });

  private StubServer(int port, JsonObject seed) throws IOException {
    st = new Store(seed);
    AuthApi.register(this);
    QmsApi.register(this);
    FormApi.register(this);
    TaskApi.register(this);
    RealtimeApi.register(this);
    AssetApi.register(this);
    ShoutboxApi.register(this);
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    http.setExecutor(pool);
    http.createContext("/", this::serve);
    http.start();
  }

  /** Starts the server on 127.0.0.1 (port 0 = any free port) with seed.json from the class path. */
  public static StubServer start(int port) {
    try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
      return new StubServer(port, JsonParser.parseReader(new InputStreamReader(Objects.requireNonNull(in, "seed.json"), UTF_8)).getAsJsonObject());
    } catch (IOException e) {
      throw new UncheckedIOException("Cannot start the stub server", e);
    }
  }

  public int getPort() {
    return http.getAddress().getPort();
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + getPort() + "/portal/api/";
  }

  public void stop() {
    http.stop(0);
    pool.shutdownNow();
  }

  public static void main(String[] args) throws InterruptedException {
    System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8089).baseUrl());
    Thread.currentThread().join();
  }

  void on(String method, String path, Handler h) {
    routes.put(method + " " + path, new Route(h, false));
  }

  /** A route that needs no session (login, SSO, app config, password reset, translations). */
  void open(String method, String path, Handler h) {
    routes.put(method + " " + path, new Route(h, true));
  }

  private void serve(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    try {
      Req r = new Req(ex);
      String f = Objects.toString(r.q("f"), r.q("file"));
      synchronized (st) {
        if (path.startsWith("/portal/api/")) api(ex, r, ex.getRequestMethod() + " " + path.substring(12));
        else if (path.matches("/portal/(viewer/(photo|audio)|videostream)") && st.files.containsKey(f)) send(ex, 200, st.types.get(f), st.files.get(f));
        else if (path.startsWith("/portal/avatar/get/") && st.find("users", "PTID", path.substring(19)) != null)
          send(ex, 200, "image/png", Store.png("avatar:" + path.substring(19)));
        else if (path.matches("/app/license(_[a-z]{2})?\\.html") && !s(st.cfg("license"), lang(path)).isEmpty())
          send(ex, 200, "text/html", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Licence</title></head><body>"
              + s(st.cfg("license"), lang(path)) + "</body></html>").getBytes(UTF_8));
        else throw new ApiError(404, "Not found: " + path);
      }
    } catch (ApiError e) { // every error body has the ErrorResponse shape {"message": ...}
      send(ex, e.code, "application/json", GSON.toJson(o("status", 0, "message", e.getMessage(), "error", e.getMessage())).getBytes(UTF_8));
    } catch (RuntimeException e) {
      e.printStackTrace();
      send(ex, 500, "application/json", GSON.toJson(o("status", 0, "message", "Server error: " + e)).getBytes(UTF_8));
    } finally {
      ex.close();
    }
  }

  private static String lang(String path) {
    return path.contains("_") ? path.substring(path.indexOf('_') + 1, path.indexOf('_') + 3) : "en";
  }

  static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type + (type.matches("text/.*|.*json") ? "; charset=utf-8" : ""));
    ex.sendResponseHeaders(code, body.length);
    ex.getResponseBody().write(body);
  }

  private void api(HttpExchange ex, Req r, String key) throws IOException {
    Route rt = routes.get(key);
    if (rt == null) {
      boolean other = routes.keySet().stream().anyMatch(k -> k.endsWith(key.substring(key.indexOf(' '))));
      throw new ApiError(other ? 405 : 404, (other ? "Method not allowed: " : "Unknown endpoint: ") + key);
    }
    if (!rt.open) authenticate(r);
    send(ex, 200, "application/json", GSON.toJson(rt.h.handle(r)).getBytes(UTF_8));
  }

  /** Every non-open call needs the session token the app's RequestInterceptor adds; PTID and API key must match it. */
  private void authenticate(Req r) {
    JsonObject ses = r.q("token") == null ? null : st.sessions.get(r.q("token"));
    if (ses == null) throw new ApiError(401, r.q("token") == null ? "Not logged in: the token is missing" : "Invalid session token, please log in again");
    if (LocalDateTime.parse(s(ses, "expires"), TS).isBefore(LocalDateTime.now())) {
      st.sessions.remove(r.q("token"));
      throw new ApiError(401, "Session expired, please log in again");
    }
    r.user = st.need("users", "PTID", s(ses, "PTID"), "user");
    r.session = ses;
    for (String p : r.query.getOrDefault("PTID", List.of()))
      if (!p.equalsIgnoreCase(r.ptid())) throw new ApiError(401, "The session does not belong to PTID " + p);
    if (r.apiKey != null && !r.apiKey.isEmpty() && !r.apiKey.equals(s(ses, "nxo_api_key"))) throw new ApiError(401, "Invalid API key");
  }

  // ---- context helpers shared by the handlers ----

  static boolean in(JsonArray a, long v) {
    return a != null && a.asList().stream().anyMatch(e -> num(e.getAsString()) == v);
  }

  /** The call's customer: id_customer/customer_id of the query, else the session's, else the user's only one. */
  JsonObject customer(Req r) {
    String id = Objects.requireNonNullElse(r.q("id_customer"), Objects.toString(r.q("customer_id"), ""));
    JsonArray mine = r.user.getAsJsonArray("customers");
    if (id.isEmpty()) id = l(r.session, "id_customer") > 0 ? s(r.session, "id_customer") : mine.size() == 1 ? mine.get(0).getAsString() : "";
    if (id.isEmpty()) throw new ApiError(400, "No customer selected");
    if (!in(mine, num(id))) throw new ApiError(403, "You have no access to customer " + id);
    JsonObject c = st.need("customers", "id_customer", num(id), "customer");
    if (eq(c, "active", "INACTIVE")) throw new ApiError(403, "Customer " + s(c, "company_name") + " is inactive");
    return c;
  }

  /** Settings in force for the call's customer: the global ones, overridden by the customer's. */
  JsonObject settings(Req r) {
    return merge(copy(st.cfg("settings")), customer(r).getAsJsonObject("settings"));
  }

  JsonObject project(Req r, long id) {
    JsonObject p = st.find("projects", "id_project", id);
    if (p == null || l(p, "id_customer") != l(customer(r), "id_customer")) throw new ApiError(404, "Unknown project " + id);
    return p;
  }

  /** The project named by id_project (form body first, then the query the interceptor fills). */
  JsonObject project(Req r) {
    return project(r, r.id("id_project"));
  }

  JsonObject site(Req r, long id) {
    JsonObject site = st.need("sites", "id_project_location", id, "site");
    project(r, l(site, "id_project"));
    return site;
  }

  /** The User the app reads. */
  JsonObject userView(JsonObject u) {
    return o("PTID", s(u, "PTID"), "firstname", s(u, "firstname"), "lastname", s(u, "lastname"), "full_name", nameOf(s(u, "PTID")),
        "job_title", s(u, "job_title"), "license_agreed", l(u, "license_agreed"), "password_expired", l(u, "password_expired"));
  }

  String nameOf(String ptid) {
    JsonObject u = st.find("users", "PTID", ptid);
    return u == null ? ptid : (s(u, "firstname") + " " + s(u, "lastname")).trim();
  }
}
