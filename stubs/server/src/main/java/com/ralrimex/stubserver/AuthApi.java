// Stands in for the backend's auth/* endpoints (AuthService), the translation service (TranslationService, paths
// invented: gtac/translation/*) and app tracking (AppTrackingWorker, paths invented: gtac/tracking/*).
package com.ralrimex.stubserver;

import com.google.gson.*;

import java.time.LocalDateTime;
import java.util.*;

import static com.ralrimex.stubserver.J.*;

final class AuthApi {
  static void register(StubServer s) {
    Store st = s.st;
    s.open("GET", "auth/getAppConfig", r -> copy(st.cfg("app_config")));

    s.open("POST", "auth/helperLogin", r -> {
      String un = r.opt("username").trim(), pw = r.opt("password");
      if (un.isEmpty() || pw.isEmpty()) throw new ApiError(400, "Username and password are required");
      JsonObject u = st.all("users").stream().filter(x -> un.equalsIgnoreCase(s(x, "username")) || un.equalsIgnoreCase(s(x, "email"))).findFirst().orElse(null);
      if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(pw)) throw new ApiError(401, "Invalid username or password");
      if (!r.opt("fcm_token").isBlank()) u.addProperty("fcm_token", r.p("fcm_token"));
      return login(s, u);
    });

    s.open("POST", "auth/sso", r -> {
      String email = List.of("email", "preferred_username", "upn", "unique_name").stream().map(r::opt).filter(v -> !v.isBlank()).findFirst()
          .orElseThrow(() -> new ApiError(400, "The sign-in claims carry no email")).trim();
      for (JsonObject u : st.all("users")) if (b(u, "sso") && email.equalsIgnoreCase(s(u, "email"))) return login(s, u);
      throw new ApiError(401, "No account is registered for single sign-on as " + email);
    });

    s.on("GET", "auth/getAuthUser", r -> ok("OK", "user", s.userView(r.user)));

    s.on("GET", "auth/getCustomers", r -> {
      JsonArray out = new JsonArray();
      for (JsonObject c : st.all("customers"))
        if (StubServer.in(r.user.getAsJsonArray("customers"), l(c, "id_customer")))
          out.add(o("id_customer", l(c, "id_customer"), "company_name", s(c, "company_name"), "active", s(c, "active")));
      return ok("OK", "customers", out);
    });

    s.on("GET", "auth/getSession", r -> {
      JsonObject c = s.customer(r);
      r.session.addProperty("id_customer", l(c, "id_customer"));
      return auth(s, r.user, r.session, c);
    });

    s.on("GET", "auth/fetchData", r -> {
      JsonObject c = s.customer(r);
      JsonArray menus = new JsonArray(), projects = new JsonArray();
      for (JsonElement id : c.getAsJsonArray("menus")) {
        JsonObject m = copy(st.need("modules", "id_sys_module_menu", id.getAsLong(), "module"));
        m.addProperty("id_customer_group_menu", l(c, "id_customer") * 100 + menus.size() + 1);
        menus.add(m);
      }
      for (JsonObject p : st.where("projects", "id_customer", l(c, "id_customer")))
        if (r.lng("archive", 0) == 1 || !b(p, "project_archived")) projects.add(copy(p));
      return ok("OK", "menu_list", menus, "projects", projects);
    });

    s.on("POST", "auth/updateFirebase", r -> {
      r.user.addProperty("fcm_token", r.need("fcm_token"));
      return ok("Firebase token updated", "encoded_fcm_token", Base64.getEncoder().encodeToString(r.p("fcm_token").getBytes()));
    });

    s.on("POST", "auth/updateLocation", r -> {
      r.need("latitude");
      r.need("longitude");
      r.user.add("last_location", o("latitude", r.dbl("latitude"), "longitude", r.dbl("longitude"), "date", now()));
      return ok("Location updated", "last_location", r.user.get("last_location"));
    });

    s.open("POST", "auth/resetPassword", r -> {
      String id = r.need("userid"), email = r.need("email");
      for (JsonObject u : st.all("users"))
        if ((id.equalsIgnoreCase(s(u, "username")) || id.equalsIgnoreCase(s(u, "PTID"))) && email.equalsIgnoreCase(s(u, "email"))) {
          u.addProperty("password_reset_requested", now());
          return ok("Password reset instructions were sent to " + s(u, "email"));
        }
      throw new ApiError(404, "No account matches that user id and email");
    });

    s.on("POST", "auth/changePassword", r -> {
      JsonObject d = r.obj("data");
      String cur = s(d, "current_password"), nw = s(d, "new_password");
      if (!cur.equals(s(r.user, "password"))) throw new ApiError(400, "Current password is incorrect");
      if (nw.length() < 6 || nw.equals(cur)) throw new ApiError(400, "The new password needs at least 6 characters and must differ from the current one");
      if (d.has("confirm_password") && !nw.equals(s(d, "confirm_password"))) throw new ApiError(400, "The passwords do not match");
      r.user.addProperty("password", nw);
      r.user.addProperty("password_expired", l(st.db, "password_valid_days"));
      return ok("Password changed", "user", s.userView(r.user));
    });

    s.on("POST", "auth/acceptAgreement", r -> {
      if (!r.need("PTID").equalsIgnoreCase(r.ptid())) throw new ApiError(403, "You can only accept the licence for yourself");
      r.user.addProperty("license_agreed", 1);
      r.user.addProperty("license_agreed_date", now());
      return ok("Licence accepted", "user", s.userView(r.user));
    });

    // TranslationService (invented paths); open, since the login screen loads them before login.
    s.open("GET", "gtac/translation/getLanguages", r -> ok("OK", "languages", st.arr("languages")));
    s.open("GET", "gtac/translation/getTranslations", r -> {
      long to = r.lng("to_lang_id", 0);
      JsonObject lang = to != 0 ? st.need("languages", "id_sys_language", to, "language") : st.find("languages", "sys_language_code", r.q("language_code"));
      JsonObject table = lang == null ? null : st.cfg("translations").getAsJsonObject(s(lang, "sys_language_code"));
      JsonArray out = new JsonArray();
      if (table != null) for (String k : table.keySet())
        out.add(o("id_sys_language", l(lang, "id_sys_language"), "from_lang", k, "to_lang", s(table, k)));
      return ok("OK", "language", lang, "translations", out);
    });

    // AppTrackingWorker (invented paths).
    s.on("POST", "gtac/tracking/saveSession", r -> track(s, r, "session", r.opt("type")));
    s.on("POST", "gtac/tracking/saveEvent", r -> track(s, r, "event", r.need("event")));
    s.on("GET", "gtac/tracking/getEvents", r -> ok("OK", "events", st.where("tracking", "PTID", r.ptid())));
  }

  private static JsonObject track(StubServer s, Req r, String kind, String name) {
    return ok("Tracked", "tracking", s.st.add("tracking", o("id_tracking", s.st.nextId("tracking", "id_tracking"), "PTID", r.ptid(),
        "full_name", r.fullName(), "kind", kind, "name", name, "data", r.opt("data"), "date", now())));
  }

  static JsonObject login(StubServer s, JsonObject u) {
    JsonArray cs = u.getAsJsonArray("customers");
    JsonObject cust = cs.size() == 1 ? s.st.find("customers", "id_customer", cs.get(0).getAsLong()) : null;
    String token = UUID.randomUUID().toString().replace("-", "");
    JsonObject ses = o("token", token, "id_session", s.st.sessions.size() + 1, "PTID", s(u, "PTID"), "id_customer", l(cust, "id_customer"),
        "created", now(), "expires", LocalDateTime.now().plusHours(Math.max(1, l(s.st.db, "session_hours"))).format(TS),
        "nxo_api_key", "nxo-" + token.substring(0, 8));
    s.st.sessions.put(token, ses);
    return auth(s, u, ses, cust);
  }

  /** The AuthResponse: settings (global, then the customer's), user, session, customer, API key and current check-in. */
  static JsonObject auth(StubServer s, JsonObject u, JsonObject ses, JsonObject cust) {
    JsonObject o = merge(copy(s.st.cfg("settings")), cust == null ? null : cust.getAsJsonObject("settings"));
    return merge(o, ok("OK", "user", s.userView(u), "session", copy(ses), "id_customer", l(cust, "id_customer"),
        "nxo_api_key", s(ses, "nxo_api_key"), "current_check_in", u.get("current_check_in")));
  }
}
