// Stands in for the backend's JSON handling: small Gson helpers used by the replacement server's handlers.
package com.ralrimex.stubserver;

import com.google.gson.*;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class Json {
  static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

  static String now() {
    return LocalDateTime.now().format(TS);
  }

  /** Value of key k as text: "" when absent or null; objects/arrays as JSON text. */
  static String s(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  static long l(JsonObject o, String k) {
    return num(s(o, k));
  }

  static double d(JsonObject o, String k) {
    try {
      return Double.parseDouble(s(o, k));
    } catch (NumberFormatException x) {
      return 0;
    }
  }

  static boolean b(JsonObject o, String k) {
    return s(o, k).equals("1") || s(o, k).equalsIgnoreCase("true");
  }

  static long num(String v) {
    try {
      return v == null || v.isBlank() ? 0 : (long) Double.parseDouble(v.trim());
    } catch (NumberFormatException x) {
      return 0;
    }
  }

  static boolean eq(JsonObject o, String k, Object v) {
    return s(o, k).equals(String.valueOf(v));
  }

  static JsonElement el(Object v) {
    if (v == null) return JsonNull.INSTANCE;
    if (v instanceof JsonElement e) return e;
    if (v instanceof Number n) return new JsonPrimitive(n);
    if (v instanceof Boolean b) return new JsonPrimitive(b);
    if (v instanceof Collection<?> c) {
      JsonArray a = new JsonArray();
      for (Object x : c) a.add(el(x));
      return a;
    }
    return new JsonPrimitive(String.valueOf(v));
  }

  /** An object from key/value pairs. */
  static JsonObject o(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
    return o;
  }

  /** The usual success reply: status 1, a message, plus extra key/value pairs. */
  static JsonObject ok(String message, Object... kv) {
    return merge(o(kv), o("status", 1, "message", message));
  }

  static JsonObject copy(JsonObject o) {
    return o == null ? null : o.deepCopy();
  }

  /** Copies every key of src into dst (src wins). */
  static JsonObject merge(JsonObject dst, JsonObject src) {
    if (src != null) for (Map.Entry<String, JsonElement> e : src.entrySet()) dst.add(e.getKey(), e.getValue().deepCopy());
    return dst;
  }

  static List<JsonObject> objs(JsonElement e) {
    List<JsonObject> r = new ArrayList<>();
    if (e != null && e.isJsonObject()) r.add(e.getAsJsonObject());
    else if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) r.add(x.getAsJsonObject());
    return r;
  }

  static JsonElement parse(String text, String what) {
    try {
      return JsonParser.parseString(text);
    } catch (RuntimeException x) {
      throw new ApiError(400, "Invalid JSON in " + what);
    }
  }

  /** Ids from "[1,2]", "1,2" or "1". */
  static List<Long> ids(String text) {
    List<Long> r = new ArrayList<>();
    for (String p : text.replaceAll("[\\[\\]\" ]", "").split(",")) if (!p.isEmpty()) r.add(num(p));
    return r;
  }

  static boolean has(String hay, String needle) {
    return needle == null || hay.toLowerCase(Locale.ROOT).contains(needle.toLowerCase(Locale.ROOT));
  }

  /** One page of a list (page numbers from 0). */
  static JsonArray page(List<JsonObject> all, long page, long size) {
    size = Math.max(1, size);
    page = Math.max(0, page);
    return el(all.subList((int) Math.min(all.size(), page * size), (int) Math.min(all.size(), (page + 1) * size))).getAsJsonArray();
  }

  /** Distance in km between two points (haversine). */
  static double km(double lat1, double lng1, double lat2, double lng2) {
    double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
        + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
    return 12742 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
  }
}
