// Stands in for the backend's projectone/form/* endpoints (FormService): form definitions, drafts, submissions,
// lookups and site data.
package com.ralrimex.stubserver;

import com.google.gson.*;

import java.util.*;

import static com.ralrimex.stubserver.Json.*;

final class FormApi {
  static void register(StubServer s) {
    Store st = s.st;
    s.on("GET", "projectone/form/getForms", r -> { // the selected project's forms, or all of the customer's
      List<JsonObject> projects = r.p("id_project") != null ? List.of(s.project(r)) : st.where("projects", "id_customer", l(s.customer(r), "id_customer"));
      Set<Long> pids = new HashSet<>(), forms = new HashSet<>(), fields = new HashSet<>(), details = new HashSet<>();
      projects.forEach(p -> pids.add(l(p, "id_project")));
      List<JsonObject> fv = st.whereIn("forms", "id_project", pids).stream().map(f -> merge(copy(f), o("project_name", s(st.find("projects", "id_project", l(f, "id_project")), "project_name"),
          "id_customer", l(st.find("projects", "id_project", l(f, "id_project")), "id_customer"), "form_active_text", b(f, "form_active") ? "Active" : "Inactive"))).toList();
      fv.forEach(f -> forms.add(l(f, "id_form")));
      List<JsonObject> dv = st.whereIn("form_details", "id_form", forms).stream().map(d -> detailView(st, d)).toList();
      dv.forEach(d -> {
        fields.add(l(d, "id_form_field"));
        details.add(l(d, "id_form_detail"));
      });
      return ok("OK", "form_data", o("forms", fv, "form_details", dv, "form_fields", st.whereIn("form_fields", "id_form_field", fields), "form_field_types", st.all("form_field_types"),
          "form_detail_dropdown_options", st.whereIn("form_dropdown_options", "id_form_detail", details), "jobs", st.whereIn("form_jobs", "id_project", pids), "gd_access", st.all("gd_access"),
          "general_detail_lists", st.all("general_detail_lists")));
    });

    s.on("GET", "projectone/form/getFormDrafts", r -> ok("OK", "drafts", st.where("form_submissions", "id_project", l(s.project(r), "id_project")).stream()
        .filter(x -> eq(x, "PTID", r.ptid()) && !b(x, "is_submitted")).map(x -> merge(copy(x.getAsJsonObject("values")), o("id_form", l(x, "id_form"),
            "id_form_data", l(x, "id_form_data"), "id_form_data_text", "F" + l(x, "id_form") + "-" + l(x, "id_form_data"), "id_project_location", l(x, "id_project_location"),
            "project_location_name", s(st.find("sites", "id_project_location", l(x, "id_project_location")), "project_location_name")))).toList()));

    s.on("POST", "projectone/form/submit", r -> save(s, r, null));
    s.on("POST", "projectone/form/uploadsubmit", r -> save(s, r, r.file()));

    s.on("POST", "projectone/form/uploadSitedoc", r -> ok("Document uploaded", "path",
        st.saveFile("sitedocs", Objects.requireNonNullElse(r.p("filename"), r.file().filename()), r.file().data(), r.file().type())));

    s.on("GET", "projectone/form/getFormLayoutDistractor", r -> ok("OK", "layout_distractors", st.where("layout_distractors", "id_project", l(s.project(r), "id_project"))));

    s.on("GET", "projectone/form/getFormDetailLookupAdvTable", r -> { // the table's columns, a submission's rows (joined with the lookup rows by id_lookup_data), the dropdowns
      JsonObject d = detailView(st, st.need("form_details", "id_form_detail", r.id("id_form_detail"), "form detail")), lk = st.need("lookups", "id_lookup", l(d, "id_lookup"), "lookup");
      form(s, r, l(d, "id_form"));
      JsonObject sub = st.find("form_submissions", "id_form_data", r.lng("id_form_data", 0));
      String saved = sub == null ? "" : s(sub.getAsJsonObject("values"), s(d, "form_field_name"));
      List<JsonObject> rows = saved.startsWith("[") ? objs(parse(saved, "table")).stream().map(x -> merge(copy(rows(lk).stream()
          .filter(y -> eq(y, "id_lookup_data", s(x, "id_lookup_data"))).findFirst().orElse(new JsonObject())), x)).toList() : List.of();
      JsonArray dropdown = new JsonArray();
      for (JsonObject c : objs(lk.get("columns")))
        if (c.has("options")) c.getAsJsonArray("options").forEach(v -> dropdown.add(o("id_form_detail_lookup_field", l(c, "id_form_detail_lookup_field"), "form_detail_lookup_dropdown", v)));
      return ok("OK", "columns", cols(lk), "rows", rows, "dropdown", dropdown);
    });

    s.on("GET", "projectone/form/getLookupData", r -> { // jqx-style paging and filters (filterdatafieldN / filtervalueN / filterconditionN)
      List<JsonObject> hits = new ArrayList<>(rows(st.need("lookups", "id_lookup", r.id("id_lookup"), "lookup")));
      for (int i = 0; i < r.lng("filterscount", 0); i++) {
        String f = r.opt("filterdatafield" + i), v = r.opt("filtervalue" + i), c = r.opt("filtercondition" + i);
        hits.removeIf(row -> c.equalsIgnoreCase("EQUAL") ? !s(row, f).equalsIgnoreCase(v) : !has(s(row, f), v));
      }
      return ok("OK", "columns", cols(st.find("lookups", "id_lookup", r.id("id_lookup"))), "rows", page(hits, r.lng("pagenum", 0), r.lng("pagesize", 20)), "total_rows", hits.size());
    });

    s.on("POST", "projectone/form/searchLookupData", r -> ok("OK", "data", st.where("general_detail_lists", "id_general_detail", r.id("id_general_detail")).stream()
        .filter(i -> has(s(i, "dlist_text") + " " + s(i, "dlist_value"), r.p("search"))).map(i -> o("text", s(i, "dlist_text"), "value", s(i, "dlist_value"))).toList()));

    s.on("GET", "projectone/form/searchLookupAdvanceData", r -> {
      JsonObject lk = st.need("lookups", "id_lookup", r.id("id_lookup_field"), "lookup field");
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject row : rows(lk)) {
        List<String> cells = objs(lk.get("columns")).stream().map(c -> s(row, s(c, "datafield"))).toList();
        if (has(String.join(" ", cells), r.p("search"))) out.add(o("text", String.join(" - ", cells), "value", cells.get(0)));
      }
      return ok("OK", "data", out);
    });

    s.on("POST", "projectone/form/getLookupDataAdv", r -> { // the lookup rows of the chosen value and the general details its columns fill
      JsonObject gd = st.need("general_details", "id_general_detail", r.id("id_general_detail"), "general detail"), lk = st.need("lookups", "id_lookup", l(gd, "id_lookup"), "lookup");
      JsonObject map = gd.getAsJsonObject("lookup_fields");
      return ok("OK", "gdlookups", map == null ? List.of() : map.keySet().stream().map(k -> o("general_detail_lookup_field", k, "id_general_detail_lookup", l(map, k))).toList(),
          "columns", cols(lk), "rows", rows(lk).stream().filter(x -> s(x, s(objs(lk.get("columns")).get(0), "datafield")).equalsIgnoreCase(r.need("general_detail_value"))).toList());
    });

    s.on("GET", "projectone/form/getAutoCompleteData", r -> { // values of that field type in the project's sites and submissions
      String f = r.need("field");
      long pid = l(s.project(r), "id_project");
      Set<String> names = new HashSet<>(), vals = new TreeSet<>();
      for (JsonObject x : st.all("form_fields")) if (eq(st.find("form_field_types", "id_form_field_type", l(x, "id_form_field_type")), "form_field_type_name", f)) names.add(s(x, "form_field_name"));
      st.where("sites", "id_project", pid).forEach(x -> vals.add(s(x, f)));
      st.where("form_submissions", "id_project", pid).forEach(x -> names.forEach(n -> vals.add(s(x.getAsJsonObject("values"), n))));
      return ok("OK", "data", vals.stream().filter(v -> !v.isBlank() && has(v, r.p("search"))).map(v -> o(f, v)).toList());
    });

    s.on("POST", "projectone/form/getProjectLocations", r -> { // the prequal values of each site's latest submitted prequal form
      JsonArray out = new JsonArray();
      for (long id : ids(r.need("id_project_location"))) {
        s.site(r, id);
        JsonObject last = st.where("form_submissions", "id_project_location", id).stream()
            .filter(x -> b(x, "is_submitted") && b(st.find("forms", "id_form", l(x, "id_form")), "form_prequal")).reduce((a, c) -> c).orElse(null);
        if (last != null) for (String k : last.getAsJsonObject("values").keySet())
          out.add(o("id_project_location", id, "id_form", r.lng("id_form", 0), "site_prequal_id", "F" + l(last, "id_form") + "-" + l(last, "id_form_data"),
              "site_prequal_name", s(st.find("forms", "id_form", l(last, "id_form")), "form_name"), "form_field_name", k, "form_field_value", s(last.getAsJsonObject("values"), k)));
      }
      return ok("OK", "prequal", out);
    });

    s.on("POST", "projectone/form/getSiteDetails", r -> {
      JsonArray out = new JsonArray();
      for (long id : ids(r.need("id_project_location"))) {
        JsonObject site = s.site(r, id);
        List<JsonObject> cls = st.where("qms_checklists", "id_project_location", id);
        Object[] kv = {"Site ID", s(site, "site_id"), "Name", s(site, "project_location_name"), "Region", s(site, "rollout_region"),
            "Latitude", s(site, "latitude"), "Longitude", s(site, "longitude"),
            "QMS checklists", cls.size() + " (" + cls.stream().filter(c -> !s(c, "qms_checklist_submitted").isEmpty()).count() + " submitted)",
            "Open tickets", st.where("tickets", "id_project_location", id).stream().filter(t -> !TaskApi.ticketClosed(st, t)).count(),
            "Form submissions", st.where("form_submissions", "id_project_location", id).size()};
        JsonArray details = new JsonArray();
        for (int i = 0; i < kv.length; i += 2) details.add(o("label", kv[i], "value", String.valueOf(kv[i + 1])));
        // the site's lookup table (GdLookupTable): its values of a general detail's lookup, and the general details the other columns fill
        JsonObject lu = site.getAsJsonObject("lookup"), gd = st.find("general_details", "id_general_detail", l(lu, "id_general_detail"));
        JsonArray table = new JsonArray(), data = new JsonArray();
        if (gd != null) {
          JsonObject lk = st.find("lookups", "id_lookup", l(gd, "id_lookup")), map = gd.getAsJsonObject("lookup_fields");
          String key = s(objs(lk.get("columns")).get(0), "datafield");
          table.add(o("lookup_data_table_field_name", "lookup_data_table_value", "id_general_detail", l(gd, "id_general_detail")));
          map.keySet().forEach(k -> table.add(o("lookup_data_table_field_name", k, "id_general_detail", l(map, k))));
          rows(lk).stream().filter(x -> lu.getAsJsonArray("values").contains(x.get(key))).forEach(x -> data.add(merge(o("lookup_data_table_value", x.get(key)), x)));
        }
        out.add(o("id_project_location", id, "details", details, "lookup_table", table, "lookup_table_data", data));
      }
      return ok("OK", "site_details", out);
    });
  }

  static JsonObject form(StubServer s, Req r, long id) {
    JsonObject f = s.st.need("forms", "id_form", id, "form");
    s.project(r, l(f, "id_project"));
    return f;
  }

  /** A form detail with its field's name, type name and general detail field. */
  static JsonObject detailView(Store st, JsonObject d) {
    JsonObject f = st.find("form_fields", "id_form_field", l(d, "id_form_field"));
    return merge(copy(d), o("form_field_name", s(f, "form_field_name"), "form_field_type_name",
        s(st.find("form_field_types", "id_form_field_type", l(f, "id_form_field_type")), "form_field_type_name"),
        "general_detail_field", s(st.find("general_details", "id_general_detail", l(d, "id_general_detail")), "general_detail_field")));
  }

  static List<JsonObject> cols(JsonObject lk) {
    return objs(lk.get("columns")).stream().map(c -> {
      JsonObject o = copy(c);
      o.remove("options");
      return o;
    }).toList();
  }

  /** Lookup rows (stored as arrays) as objects keyed by column, numbered by id_lookup_data. */
  static List<JsonObject> rows(JsonObject lk) {
    List<JsonObject> out = new ArrayList<>(), cols = objs(lk.get("columns"));
    for (JsonElement row : lk.getAsJsonArray("rows")) {
      JsonObject o = o("id_lookup_data", String.valueOf(out.size() + 1));
      for (int c = 0; c < cols.size(); c++) o.add(s(cols.get(c), "datafield"), row.getAsJsonArray().get(c));
      out.add(o);
    }
    return out;
  }

  /** submit / uploadsubmit: a new or continued draft (is_submitted 0) or a submission (1); data = id_form, [id_form_data], field values. */
  private static JsonObject save(StubServer s, Req r, Req.Part file) {
    Store st = s.st;
    JsonObject p = s.project(r), data = r.obj("data"), f = form(s, r, l(data, "id_form"));
    JsonObject sub = l(data, "id_form_data") > 0 ? st.need("form_submissions", "id_form_data", l(data, "id_form_data"), "form submission") : null;
    JsonObject values = merge(sub == null ? new JsonObject() : copy(sub.getAsJsonObject("values")), data.get("values") instanceof JsonObject v ? v : null);
    for (String k : data.keySet()) if (!List.of("id_form", "id_form_data", "values", "draft_name", "id_ticket_workflow_item").contains(k)) values.addProperty(k, s(data, k));
    long site = l(values, "id_project_location");
    if (site == 0 && !r.opt("sitename").isBlank()) // a new candidate site named by the user
      st.add("sites", o("id_project_location", site = st.nextId("sites", "id_project_location"), "id_project", l(p, "id_project"), "site_id", r.p("sitename").trim(),
          "project_location_name", r.p("sitename").trim(), "is_active_candidate", 1));
    if (site > 0) values.addProperty("id_project_location", String.valueOf(l(s.site(r, site), "id_project_location")));
    List<JsonObject> details = st.where("form_details", "id_form", l(f, "id_form")).stream().map(x -> detailView(st, x)).toList();
    for (String[] t : new String[][]{{"attachment", file == null ? "" : st.saveFile("forms", file.filename(), file.data(), file.type())}, {"lookuptable", r.opt("lookupAdvTableData")}})
      if (!t[1].isEmpty()) details.stream().filter(x -> eq(x, "form_field_type_name", t[0])).findFirst().ifPresent(x -> values.addProperty(s(x, "form_field_name"), t[1]));
    if (sub == null) sub = st.add("form_submissions", o("id_form_data", st.nextId("form_submissions", "id_form_data"), "id_form", l(f, "id_form"), "id_project", l(p, "id_project"), "PTID", r.ptid()));
    merge(sub, o("id_project_location", site, "is_submitted", r.lng("is_submitted", 0), "values", values));
    return ok(r.lng("is_submitted", 0) == 1 ? "Form submitted" : "Draft saved", "id_form_data", l(sub, "id_form_data"));
  }
}
