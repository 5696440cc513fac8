// Stands in for the backend's database and file storage: the in-memory state loaded from seed.json, and uploaded files.
package com.ralrimex.stubserver;

import com.google.gson.*;

import java.io.*;
import java.util.*;
import java.util.zip.*;

final class Store {
  final JsonObject db;
  final Map<String, JsonObject> sessions = new HashMap<>();
  final Map<String, byte[]> files = new HashMap<>();
  final Map<String, String> types = new HashMap<>();

  Store(JsonObject seed) {
    db = seed;
    // Every picture the seed names (a "path" with an image extension) gets a small generated PNG.
    for (String c : db.keySet())
      for (JsonObject o : Json.objs(db.get(c)))
        if (Json.s(o, "path").matches("(?i).+\\.(png|jpe?g)")) {
          files.put(Json.s(o, "path"), png(Json.s(o, "path")));
          types.put(Json.s(o, "path"), "image/png");
        }
  }

  JsonArray arr(String c) {
    if (!(db.get(c) instanceof JsonArray)) db.add(c, new JsonArray());
    return db.getAsJsonArray(c);
  }

  JsonObject cfg(String c) {
    return db.get(c) instanceof JsonObject o ? o : new JsonObject();
  }

  List<JsonObject> all(String c) {
    return Json.objs(arr(c));
  }

  List<JsonObject> where(String c, String k, Object v) {
    return all(c).stream().filter(o -> Json.eq(o, k, v)).toList();
  }

  List<JsonObject> whereIn(String c, String k, Collection<Long> ids) {
    return all(c).stream().filter(o -> ids.contains(Json.l(o, k))).toList();
  }

  JsonObject find(String c, String k, Object v) {
    return all(c).stream().filter(o -> Json.eq(o, k, v)).findFirst().orElse(null);
  }

  JsonObject need(String c, String k, Object v, String what) {
    JsonObject o = find(c, k, v);
    if (o == null) throw new ApiError(404, "Unknown " + what + " " + v);
    return o;
  }

  long nextId(String c, String k) {
    return all(c).stream().mapToLong(o -> Json.l(o, k)).max().orElse(0) + 1;
  }

  JsonObject add(String c, JsonObject o) {
    arr(c).add(o);
    return o;
  }

  void remove(String c, String k, Object v) {
    arr(c).asList().removeIf(e -> Json.eq(e.getAsJsonObject(), k, v));
  }

  /** Stores uploaded bytes; returns the path the viewer URLs serve them under. */
  String saveFile(String dir, String name, byte[] data, String type) {
    String safe = Objects.toString(name, "file").replaceAll("[^A-Za-z0-9._-]", "_"), ext = safe.replaceAll(".*\\.", "").toLowerCase();
    String path = dir + "/" + (files.size() + 1) + "_" + safe;
    files.put(path, data);
    if (type == null || type.equals("application/octet-stream"))
      type = ext.matches("jpe?g|png") ? "image/" + ext.replace("jpg", "jpeg") : ext.matches("mp4|3gp") ? "video/mp4"
          : ext.matches("m4a|aac|mp3|amr") ? "audio/mpeg" : ext.equals("pdf") ? "application/pdf" : "application/octet-stream";
    types.put(path, type);
    return path;
  }

  /** A tiny solid-colour PNG whose colour depends on key (so pictures can be told apart). */
  static byte[] png(String key) {
    int rgb = 0x404040 | (key.hashCode() & 0xBFBFBF);
    try {
      ByteArrayOutputStream raw = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
      try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
        for (int y = 0; y < 8; y++) {
          z.write(0);
          for (int x = 0; x < 8; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
        }
      }
      out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
      chunk(out, "IHDR", new byte[]{0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0});
      chunk(out, "IDAT", raw.toByteArray());
      chunk(out, "IEND", new byte[0]);
      return out.toByteArray();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
    DataOutputStream d = new DataOutputStream(out);
    CRC32 crc = new CRC32();
    crc.update(type.getBytes());
    crc.update(data);
    d.writeInt(data.length);
    d.writeBytes(type);
    d.write(data);
    d.writeInt((int) crc.getValue());
  }
}
