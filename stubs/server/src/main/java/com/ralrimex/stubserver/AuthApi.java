// Stands in for the backend's auth/* endpoints (AuthService), gtac/translation/* (TranslationService) and the app
// tracking the AppTrackingWorker sends (gtac/tracking/*, no Retrofit method declared yet).
package com.ralrimex.stubserver;

import com.google.gson.*;

import java.time.LocalDateTime;
import java.util.*;

import static com.ralrimex.stubserver.Json.*;

final class AuthApi {
  static void register(StubServer s) {
    Store st = s.st;
    s.open("GET", "auth/getAppConfig", r -> merge(ok("OK"), st.cfg("app_config")));

    s.open("POST", "auth/helperLogin", r -> {
      String un = r.opt("username").trim();
      JsonObject u = st.all("users").stream().filter(x -> un.equalsIgnoreCase(s(x, "username")) || un.equalsIgnoreCase(s(x, "email"))).findFirst().orElse(null);
      if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(r.opt("password"))) throw new ApiError(401, "Invalid username or password");
      if (!r.opt("fcm_token").isBlank()) u.addProperty("fcm_token", r.p("fcm_token"));
      return login(s, u);
    });

    s.open("POST", "auth/sso", r -> { // the email claim (Azure) or emailaddress (Okta)
      String email = r.opt("email").isBlank() ? r.opt("emailaddress") : r.opt("email");
      for (JsonObject u : st.all("users")) if (b(u, "sso") && email.equalsIgnoreCase(s(u, "email"))) return login(s, u);
      throw new ApiError(401, "No account is registered for single sign-on as " + email);
    });

    s.on("GET", "auth/getAuthUser", r -> ok("OK", "user", s.userView(r.user)));

    s.on("GET", "auth/getCustomers", r -> ok("OK", "customers", st.all("customers").stream().filter(c -> StubServer.in(r.user.getAsJsonArray("customers"), l(c, "id_customer")))
        .map(c -> o("id_customer", l(c, "id_customer"), "company_name", s(c, "company_name"), "active", s(c, "active"))).toList()));

    s.on("GET", "auth/getSession", r -> {
      JsonObject c = s.customer(r);
      r.session.addProperty("id_customer", l(c, "id_customer"));
      r.session.addProperty("last_event", st.nextId("events", "id") - 1); // gtac/realtime/getEvents without since: the events after this
      return auth(s, r.user, r.session, c);
    });

    s.on("GET", "auth/fetchData", r -> {
      JsonObject c = s.customer(r);
      JsonArray menus = new JsonArray();
      for (JsonElement id : c.getAsJsonArray("menus"))
        menus.add(merge(o("id_customer_group_menu", l(c, "id_customer") * 100 + menus.size() + 1), st.need("modules", "id_sys_module_menu", id.getAsLong(), "module")));
      return ok("OK", "menu_list", menus, "projects", st.where("projects", "id_customer", l(c, "id_customer")).stream()
          .filter(p -> r.lng("archive", 0) == 1 || !b(p, "project_archived")).toList());
    });

    s.on("POST", "auth/updateFirebase", r -> { // kept encoded (Base64), and returned in that form
      String encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(r.need("fcm_token").getBytes(java.nio.charset.StandardCharsets.UTF_8));
      r.user.addProperty("fcm_token", encoded);
      return ok("Firebase token updated", "encoded_fcm_token", encoded);
    });

    s.on("POST", "auth/updateLocation", r -> {
      r.user.add("last_location", o("latitude", r.dbl("latitude"), "longitude", r.dbl("longitude"), "date", now()));
      return ok("Location updated");
    });

    s.open("POST", "auth/resetPassword", r -> {
      for (JsonObject u : st.all("users"))
        if ((r.opt("userid").equalsIgnoreCase(s(u, "username")) || r.opt("userid").equalsIgnoreCase(s(u, "PTID"))) && r.opt("email").equalsIgnoreCase(s(u, "email"))) {
          u.addProperty("password_reset_requested", now());
          return ok("Password reset instructions were sent to " + s(u, "email"));
        }
      throw new ApiError(404, "No account matches that user id and email");
    });

    s.on("POST", "auth/changePassword", r -> {
      JsonObject d = r.obj("data");
      if (!s(d, "current_password").equals(s(r.user, "password"))) throw new ApiError(400, "Current password is incorrect");
      r.user.addProperty("password", s(d, "new_password"));
      r.user.addProperty("password_expired", l(st.db, "password_valid_days"));
      return ok("Password changed");
    });

    s.on("POST", "auth/acceptAgreement", r -> {
      r.user.addProperty("license_agreed", 1);
      return ok("Licence accepted");
    });

    // open: the login screen loads them before login
    s.open("GET", "gtac/translation/getLanguages", r -> ok("OK", "languages", st.arr("languages")));
    s.open("GET", "gtac/translation/getTranslations", r -> { // to_lang_id 0: the language of language_code
      long to = r.lng("to_lang_id", 0);
      JsonObject lang = to != 0 ? st.need("languages", "id_sys_language", to, "language") : st.find("languages", "sys_language_code", r.q("language_code"));
      JsonObject table = lang == null ? null : st.cfg("translations").getAsJsonObject(s(lang, "sys_language_code"));
      return ok("OK", "translations", table == null ? List.of() : table.keySet().stream().map(k -> o("from_lang", k, "to_lang", s(table, k))).toList());
    });

    for (String kind : List.of("saveSession", "saveEvent")) // the worker keeps a new session's id_tracking
      s.on("POST", "gtac/tracking/" + kind, r -> ok("Tracked", "tracking", o("id_tracking",
          l(st.add("tracking", merge(r.in(null), o("id_tracking", st.nextId("tracking", "id_tracking"), "PTID", r.ptid(), "kind", kind, "date", now()))), "id_tracking"))));
  }

  static JsonObject login(StubServer s, JsonObject u) {
    JsonArray cs = u.getAsJsonArray("customers");
    JsonObject cust = cs.size() == 1 ? s.st.find("customers", "id_customer", cs.get(0).getAsLong()) : null;
    String token = UUID.randomUUID().toString().replace("-", "");
    JsonObject ses = o("token", token, "PTID", s(u, "PTID"), "id_customer", l(cust, "id_customer"),
        "expires", LocalDateTime.now().plusHours(Math.max(1, l(s.st.db, "session_hours"))).format(TS), "nxo_api_key", "nxo-" + token.substring(0, 8));
    s.st.sessions.put(token, ses);
    return auth(s, u, ses, cust);
  }

  /** The AuthResponse: settings (global, then the customer's), user, session, customer, API key and current check-in. */
  static JsonObject auth(StubServer s, JsonObject u, JsonObject ses, JsonObject cust) {
    return merge(merge(copy(s.st.cfg("settings")), cust == null ? null : cust.getAsJsonObject("settings")), ok("OK", "user", s.userView(u),
        "session", o("token", s(ses, "token")), "id_customer", l(cust, "id_customer"), "nxo_api_key", s(ses, "nxo_api_key"), "current_check_in", u.get("current_check_in")));
  }
}
