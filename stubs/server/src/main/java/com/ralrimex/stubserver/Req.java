// Stands in for the backend's request parsing: query string, url-encoded forms, JSON bodies and multipart uploads.
package com.ralrimex.stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.*;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.*;

final class Req {
  record Part(String name, String filename, String type, byte[] data) {
  }

  final Map<String, List<String>> query = new HashMap<>();
  final Map<String, String> form = new HashMap<>();
  final List<Part> files = new ArrayList<>();
  final String apiKey;
  JsonElement json;
  JsonObject user, session;

  Req(HttpExchange ex) throws IOException {
    apiKey = ex.getRequestHeaders().getFirst("NXSO-API-KEY");
    String ct = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), ""), rq = ex.getRequestURI().getRawQuery();
    if (rq != null) pairs(rq, (k, v) -> query.computeIfAbsent(k, x -> new ArrayList<>()).add(v));
    byte[] body = ex.getRequestBody().readAllBytes();
    String text = new String(body, UTF_8).trim();
    Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
    if (ct.toLowerCase().startsWith("multipart/") && m.find()) multipart(body, ("--" + m.group(1)).getBytes(ISO_8859_1));
    else if (ct.contains("x-www-form-urlencoded")) pairs(text, form::putIfAbsent);
    else if (text.startsWith("{") || text.startsWith("[")) json = Json.parse(text, "request body");
  }

  private static void pairs(String s, java.util.function.BiConsumer<String, String> to) {
    for (String kv : s.split("&")) {
      int i = kv.indexOf('=');
      if (!kv.isEmpty()) to.accept(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
    }
  }

  private void multipart(byte[] body, byte[] delim) {
    for (int pos = find(body, delim, 0); pos >= 0; ) {
      int start = pos + delim.length + 2, next = find(body, delim, start), hdrEnd = find(body, "\r\n\r\n".getBytes(ISO_8859_1), start);
      if (next < 0 || hdrEnd < 0 || hdrEnd > next) break;
      String h = new String(body, start, hdrEnd - start, UTF_8), name = group(h, "(?i)[; ]name=\"([^\"]*)\""),
          fn = group(h, "(?i)filename=\"([^\"]*)\""), type = group(h, "(?im)^content-type:\\s*([^\\r\\n;]+)");
      byte[] data = Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2));
      if (fn == null && name != null && (type == null || !type.matches("(?i)(image|video|audio)/.*|application/octet-stream"))) form.putIfAbsent(name, new String(data, UTF_8));
      else files.add(new Part(name, fn, type, data));
      pos = next;
    }
  }

  private static String group(String s, String re) {
    Matcher m = Pattern.compile(re).matcher(s);
    return m.find() ? m.group(1) : null;
  }

  private static int find(byte[] a, byte[] b, int from) {
    outer:
    for (int i = from; i <= a.length - b.length; i++) {
      for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
      return i;
    }
    return -1;
  }

  /** First query value (the caller's own value comes before anything the app's interceptor appends). */
  String q(String k) {
    List<String> v = query.get(k);
    return v == null ? null : v.get(0);
  }

  /** A parameter from the form body, then a JSON body object, then the query string. */
  String p(String k) {
    if (form.containsKey(k)) return form.get(k);
    return json != null && json.isJsonObject() && json.getAsJsonObject().has(k) ? Json.s(json.getAsJsonObject(), k) : q(k);
  }

  String opt(String k) {
    return Objects.toString(p(k), "");
  }

  String need(String k) {
    if (opt(k).isBlank()) throw new ApiError(400, "Missing parameter " + k);
    return p(k);
  }

  Double dbl(String k) {
    try {
      return opt(k).isBlank() ? null : Double.valueOf(p(k).trim());
    } catch (NumberFormatException x) {
      throw new ApiError(400, "Parameter " + k + " must be a number");
    }
  }

  long lng(String k, long def) {
    Double v = dbl(k);
    return v == null ? def : v.longValue();
  }

  long id(String k) {
    need(k);
    return lng(k, 0);
  }

  /** A JSON-valued parameter (e.g. form field data=...), or else the JSON request body itself. */
  JsonElement jsonParam(String k) {
    JsonElement e = json != null && json.isJsonObject() ? json.getAsJsonObject().get(k) : null;
    if (e != null && !e.isJsonPrimitive()) return e;
    if (!opt(k).isBlank()) return Json.parse(p(k), k);
    if (json != null) return json;
    throw new ApiError(400, "Missing parameter " + k);
  }

  /** The first JSON object of jsonParam(k); with k null, the JSON body (assetone style). */
  JsonObject obj(String k) {
    List<JsonObject> l = Json.objs(k == null ? json : jsonParam(k));
    if (l.isEmpty()) throw new ApiError(400, (k == null ? "The body" : k) + " must be a JSON object");
    return l.get(0);
  }

  /** The JSON object posted under k (form field or JSON body), else the form fields as an object. */
  JsonObject in(String k) {
    if (json != null || !opt(k).isBlank()) return obj(k);
    JsonObject o = new JsonObject();
    form.forEach(o::addProperty);
    return o;
  }

  Part file() {
    if (files.isEmpty()) throw new ApiError(400, "No file was uploaded");
    return files.get(0);
  }

  String ptid() {
    return Json.s(user, "PTID");
  }
}
