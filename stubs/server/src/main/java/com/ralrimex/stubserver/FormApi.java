// Stands in for the backend's projectone/form/* endpoints (FormService): form definitions, drafts, submissions,
// lookups and site data, plus the form viewer page (/portal/viewer/form?f=<id_form_data>).
package com.ralrimex.stubserver;

import com.google.gson.*;

import java.util.*;

import static com.ralrimex.stubserver.J.*;

final class FormApi {
  private static final Set<String> RESERVED = Set.of("id_form", "id_form_data", "id_project_location", "id_ticket_workflow_item", "draft_name", "values");

  static void register(StubServer s) {
    Store st = s.st;
    s.on("GET", "projectone/form/getForms", r -> {
      List<JsonObject> projects = r.p("id_project") != null ? List.of(s.project(r)) : st.where("projects", "id_customer", l(s.customer(r), "id_customer"));
      Set<Long> pids = new HashSet<>(), forms = new HashSet<>(), fields = new HashSet<>(), details = new HashSet<>();
      projects.forEach(p -> pids.add(l(p, "id_project")));
      JsonArray fv = new JsonArray(), dv = new JsonArray();
      for (JsonObject f : st.whereIn("forms", "id_project", pids)) {
        JsonObject p = st.find("projects", "id_project", l(f, "id_project"));
        forms.add(l(f, "id_form"));
        fv.add(merge(copy(f), o("project_name", s(p, "project_name"), "id_customer", l(p, "id_customer"), "form_active_text", b(f, "form_active") ? "Active" : "Inactive")));
      }
      for (JsonObject d : st.whereIn("form_details", "id_form", forms)) {
        fields.add(l(d, "id_form_field"));
        details.add(l(d, "id_form_detail"));
        dv.add(detailView(st, d));
      }
      return ok("OK", "form_data", o("forms", fv, "details", dv, "fields", st.whereIn("form_fields", "id_form_field", fields), "field_types", st.all("form_field_types"),
          "dropdown_options", st.whereIn("form_dropdown_options", "id_form_detail", details), "jobs", st.whereIn("form_jobs", "id_project", pids),
          "gdaccess", st.all("gd_access"), "general_detail_lists", st.all("general_detail_lists"), "layout_distractors", st.whereIn("layout_distractors", "id_project", pids)));
    });

    s.on("GET", "projectone/form/getFormDrafts", r -> ok("OK", "drafts", st.where("form_submissions", "id_project", l(s.project(r), "id_project")).stream()
        .filter(x -> eq(x, "PTID", r.ptid()) && !b(x, "is_submitted")).map(x -> flat(st, x)).toList()));

    s.on("POST", "projectone/form/submit", r -> save(s, r, null));
    s.on("POST", "projectone/form/uploadsubmit", r -> save(s, r, r.file()));

    s.on("POST", "projectone/form/uploadSitedoc", r -> {
      String name = Objects.requireNonNullElse(r.p("filename"), Objects.toString(r.file().filename(), "document"));
      JsonObject doc = st.add("site_docs", o("id_site_doc", st.nextId("site_docs", "id_site_doc"), "filename", name,
          "path", st.saveFile("sitedocs", name, r.file().data(), r.file().type()), "PTID", r.ptid(), "date", now()));
      return ok("Document uploaded", "id_site_doc", l(doc, "id_site_doc"), "filename", name, "path", s(doc, "path"));
    });

    s.on("GET", "projectone/form/getFormLayoutDistractor", r -> ok("OK", "layout_distractors", st.where("layout_distractors", "id_project", l(s.project(r), "id_project"))));

    s.on("GET", "projectone/form/getFormDetailLookupAdvTable", r -> {
      JsonObject d = st.need("form_details", "id_form_detail", r.id("id_form_detail"), "form detail"), lk = lookupOf(st, d);
      form(s, r, l(d, "id_form"));
      JsonArray rows = new JsonArray(), dropdown = new JsonArray();
      if (r.lng("id_form_data", 0) > 0)
        for (JsonObject t : objs(st.need("form_submissions", "id_form_data", r.lng("id_form_data", 0), "form submission").get("lookup_adv_table_data")))
          if (l(t, "id_form_detail") == l(d, "id_form_detail") && t.has("rows")) rows = t.getAsJsonArray("rows");
      JsonObject dd = lk.getAsJsonObject("dropdown");
      if (dd != null) for (String k : dd.keySet()) dropdown.add(o("datafield", k, "options", dd.get(k)));
      return ok("OK", "columns", cols(lk), "rows", rows, "dropdown", dropdown);
    });

    s.on("GET", "projectone/form/getLookupData", r -> {
      JsonObject lk = st.need("lookups", "id_lookup", r.id("id_lookup"), "lookup");
      List<JsonObject> hits = rows(lk);
      for (int i = 0; i < r.lng("filterscount", 0); i++) {
        String f = r.need("filterdatafield" + i), v = r.opt("filtervalue" + i).toLowerCase(), c = r.opt("filtercondition" + i);
        if (!lk.getAsJsonArray("columns").contains(new JsonPrimitive(f))) throw new ApiError(400, "Unknown column " + f);
        hits.removeIf(row -> c.equalsIgnoreCase("EQUAL") ? !s(row, f).equalsIgnoreCase(v) : c.equalsIgnoreCase("STARTS_WITH") ? !s(row, f).toLowerCase().startsWith(v) : !has(s(row, f), v));
      }
      return ok("OK", "columns", cols(lk), "rows", page(hits, r.lng("pagenum", 0), r.lng("pagesize", 20)), "total_rows", hits.size());
    });

    s.on("POST", "projectone/form/searchLookupData", r -> ok("OK", "data",
        st.where("general_detail_lists", "id_general_detail", l(st.need("general_details", "id_general_detail", r.id("id_general_detail"), "general detail"), "id_general_detail"))
            .stream().filter(i -> has(s(i, "dlist_text") + " " + s(i, "dlist_value"), r.p("search")))
            .map(i -> o("id", l(i, "id_general_detail_list"), "text", s(i, "dlist_text"), "value", s(i, "dlist_value"))).toList()));

    s.on("GET", "projectone/form/searchLookupAdvanceData", r -> {
      JsonObject lk = st.need("lookups", "id_lookup", r.id("id_lookup_field"), "lookup field");
      JsonArray out = new JsonArray();
      for (JsonObject row : rows(lk)) {
        List<String> cells = lk.getAsJsonArray("columns").asList().stream().map(c -> s(row, c.getAsString())).toList();
        if (has(String.join(" ", cells), r.p("search"))) out.add(o("id", l(row, "id_row"), "text", String.join(" - ", cells), "value", cells.get(0), "row", row));
      }
      return ok("OK", "data", out);
    });

    s.on("POST", "projectone/form/getLookupDataAdv", r -> {
      JsonObject gd = st.need("general_details", "id_general_detail", r.id("id_general_detail"), "general detail"), lk = st.find("lookups", "id_lookup", l(gd, "id_lookup"));
      String v = r.need("general_detail_value");
      long id = l(gd, "id_general_detail");
      List<JsonObject> found = st.all("general_detail_lists").stream().filter(i -> l(i, "id_general_detail") == id && s(i, "dlist_value").equalsIgnoreCase(v)
          || l(i, "dlist_parent") == id && s(i, "dlist_parent_value").equalsIgnoreCase(v)).toList();
      if (found.isEmpty()) throw new ApiError(404, "Unknown value " + v + " for " + s(gd, "general_detail_field"));
      return ok("OK", "gdlookups", found, "columns", lk == null ? List.of() : cols(lk), "rows", lk == null ? List.of()
          : rows(lk).stream().filter(x -> s(x, lk.getAsJsonArray("columns").get(0).getAsString()).equalsIgnoreCase(v)).toList());
    });

    s.on("GET", "projectone/form/getAutoCompleteData", r -> {
      String f = r.need("field");
      return ok("OK", "data", new TreeSet<>(st.where("form_submissions", "id_project", l(s.project(r), "id_project")).stream()
          .map(x -> s(x.getAsJsonObject("values"), f)).filter(v -> !v.isBlank() && has(v, r.p("search"))).toList()));
    });

    s.on("POST", "projectone/form/getProjectLocations", r -> {
      JsonObject p = s.project(r);
      if (l(form(s, r, r.id("id_form")), "id_project") != l(p, "id_project")) throw new ApiError(400, "Form " + r.p("id_form") + " is not in this project");
      JsonArray out = new JsonArray();
      for (long id : ids(r.need("id_project_location"))) {
        s.site(r, id);
        JsonObject last = st.where("form_submissions", "id_project_location", id).stream()
            .filter(x -> b(x, "is_submitted") && b(st.find("forms", "id_form", l(x, "id_form")), "form_prequal")).reduce((a, c) -> c).orElse(null);
        if (last != null) for (String k : last.getAsJsonObject("values").keySet())
          out.add(o("id_project_location", id, "site_prequal_id", text(last), "site_prequal_name", s(st.find("forms", "id_form", l(last, "id_form")), "form_name"),
              "form_field_name", k, "form_field_value", s(last.getAsJsonObject("values"), k)));
      }
      return ok("OK", "prequal", out);
    });

    s.on("POST", "projectone/form/getSiteDetails", r -> {
      JsonObject p = s.project(r);
      JsonArray out = new JsonArray();
      for (long id : ids(r.need("id_project_location"))) {
        JsonObject site = s.site(r, id);
        if (l(site, "id_project") != l(p, "id_project")) throw new ApiError(400, "Site " + id + " is not in this project");
        List<JsonObject> cls = st.where("qms_checklists", "id_project_location", id);
        Object[] kv = {"Site ID", s(site, "site_id"), "Name", s(site, "project_location_name"), "Region", s(site, "rollout_region"),
            "Latitude", s(site, "latitude"), "Longitude", s(site, "longitude"),
            "QMS checklists", cls.size() + " (" + cls.stream().filter(c -> !s(c, "qms_checklist_submitted").isEmpty()).count() + " submitted)",
            "Open tickets", st.where("tickets", "id_project_location", id).stream().filter(t -> !TaskApi.ticketClosed(st, t)).count(),
            "Form submissions", st.where("form_submissions", "id_project_location", id).size()};
        JsonArray details = new JsonArray();
        for (int i = 0; i < kv.length; i += 2) details.add(o("label", kv[i], "value", String.valueOf(kv[i + 1])));
        out.add(o("id_project_location", id, "site", site, "details", details));
      }
      return ok("OK", "site_details", out);
    });
  }

  static JsonObject form(StubServer s, Req r, long id) {
    JsonObject f = s.st.need("forms", "id_form", id, "form");
    s.project(r, l(f, "id_project"));
    return f;
  }

  /** A form detail joined with its field, field type and general detail. */
  static JsonObject detailView(Store st, JsonObject d) {
    JsonObject f = st.find("form_fields", "id_form_field", l(d, "id_form_field"));
    String type = s(st.find("form_field_types", "id_form_field_type", l(f, "id_form_field_type")), "form_field_type_name");
    return merge(copy(d), o("form_field_name", s(f, "form_field_name"), "id_form_field_type", l(f, "id_form_field_type"), "form_field_type_name", type,
        "layout_type", type, "form_field_type_project", type.equals("project_location") ? 1 : 0,
        "general_detail_field", s(st.find("general_details", "id_general_detail", l(d, "id_general_detail")), "general_detail_field")));
  }

  private static JsonObject lookupOf(Store st, JsonObject d) {
    if (l(d, "id_lookup") == 0) throw new ApiError(400, "Form detail " + l(d, "id_form_detail") + " has no lookup table");
    return st.need("lookups", "id_lookup", l(d, "id_lookup"), "lookup");
  }

  static JsonArray cols(JsonObject lk) {
    JsonArray out = new JsonArray();
    for (JsonElement c : lk.getAsJsonArray("columns")) {
      String n = c.getAsString();
      out.add(o("datafield", n, "text", Character.toUpperCase(n.charAt(0)) + n.substring(1).replace('_', ' '),
          "type", lk.getAsJsonObject("dropdown") != null && lk.getAsJsonObject("dropdown").has(n) ? "dropdown" : "text"));
    }
    return out;
  }

  /** Lookup rows (stored as arrays) as objects keyed by column, numbered by id_row. */
  static List<JsonObject> rows(JsonObject lk) {
    List<JsonObject> out = new ArrayList<>();
    JsonArray cols = lk.getAsJsonArray("columns");
    for (JsonElement row : lk.getAsJsonArray("rows")) {
      JsonObject o = o("id_row", out.size() + 1);
      for (int c = 0; c < cols.size(); c++) o.add(cols.get(c).getAsString(), row.getAsJsonArray().get(c));
      out.add(o);
    }
    return out;
  }

  static String text(JsonObject sub) {
    return "F" + l(sub, "id_form") + "-" + l(sub, "id_form_data");
  }

  /** A submission as the drafts list shows it: ids, site, form name, then every field value at top level. */
  static JsonObject flat(Store st, JsonObject sub) {
    return merge(o("id_form", l(sub, "id_form"), "id_form_data", l(sub, "id_form_data"), "id_form_data_text", text(sub), "id_project_location", l(sub, "id_project_location"),
        "project_location_name", s(st.find("sites", "id_project_location", l(sub, "id_project_location")), "project_location_name"),
        "form_name", s(st.find("forms", "id_form", l(sub, "id_form")), "form_name"), "draft_name", s(sub, "draft_name"),
        "is_submitted", l(sub, "is_submitted"), "last_updated", s(sub, "last_updated")), sub.getAsJsonObject("values"));
  }

  /** submit / uploadsubmit: a new or continued draft (is_submitted=0) or a submission (is_submitted=1, compulsory fields checked). */
  private static JsonObject save(StubServer s, Req r, Req.Part file) {
    Store st = s.st;
    JsonObject p = s.project(r), data = r.obj("data"), f = form(s, r, l(data, "id_form")), sub = null, values = new JsonObject();
    boolean submit = r.lng("is_submitted", 0) == 1;
    if (l(f, "id_project") != l(p, "id_project")) throw new ApiError(400, "Form " + l(f, "id_form") + " is not in this project");
    if (!b(f, "form_active")) throw new ApiError(409, "Form " + s(f, "form_name") + " is inactive");
    if (data.get("values") instanceof JsonObject v) merge(values, v);
    for (String k : data.keySet()) if (!RESERVED.contains(k)) values.addProperty(k, s(data, k));
    if (l(data, "id_form_data") > 0) {
      sub = st.need("form_submissions", "id_form_data", l(data, "id_form_data"), "form submission");
      if (!eq(sub, "PTID", r.ptid())) throw new ApiError(403, "Submission " + text(sub) + " belongs to someone else");
      if (b(sub, "is_submitted")) throw new ApiError(409, "Submission " + text(sub) + " was already submitted");
      if (l(sub, "id_form") != l(f, "id_form")) throw new ApiError(400, "Submission " + text(sub) + " is of another form");
      values = merge(copy(sub.getAsJsonObject("values")), values);
    }
    long site = Math.max(l(data, "id_project_location"), l(values, "project_location"));
    if (site == 0 && !r.opt("sitename").isBlank()) { // a new candidate site named by the user
      if (!b(f, "form_create_site")) throw new ApiError(403, "Form " + s(f, "form_name") + " cannot create sites");
      st.add("sites", o("id_project_location", site = st.nextId("sites", "id_project_location"), "id_project", l(p, "id_project"), "site_id", r.p("sitename").trim(),
          "project_location_name", r.p("sitename").trim(), "latitude", d(values, "latitude"), "longitude", d(values, "longitude"), "is_active_candidate", 1, "created_by", r.ptid()));
    }
    if (site > 0 && l(s.site(r, site), "id_project") != l(p, "id_project")) throw new ApiError(400, "Site " + site + " is not in this project");
    if (site > 0) values.addProperty("project_location", String.valueOf(site));
    List<JsonObject> details = st.where("form_details", "id_form", l(f, "id_form")).stream().map(x -> detailView(st, x)).toList();
    if (file != null) values.addProperty(details.stream().filter(x -> eq(x, "form_field_type_name", "attachment")).map(x -> s(x, "form_field_name")).findFirst().orElse("attachment"),
        st.saveFile("forms", file.filename(), file.data(), file.type()));
    if (submit) for (JsonObject x : details)
      if ((b(x, "form_detail_compulsory") || b(f, "form_project_location") && b(x, "form_field_type_project")) && s(values, s(x, "form_field_name")).isBlank())
        throw new ApiError(422, "Required field missing: " + s(x, "form_detail_label"));
    if (sub == null) sub = st.add("form_submissions", o("id_form_data", st.nextId("form_submissions", "id_form_data"), "id_form", l(f, "id_form"),
        "id_project", l(p, "id_project"), "PTID", r.ptid(), "created", now()));
    merge(sub, o("id_project_location", site, "is_submitted", submit ? 1 : 0, "values", values, "last_updated", now()));
    for (String k : List.of("id_ticket_workflow_item", "draft_name")) if (data.has(k)) sub.add(k, data.get(k));
    if (!r.opt("lookupAdvTableData").isBlank()) sub.add("lookup_adv_table_data", parse(r.p("lookupAdvTableData"), "lookupAdvTableData"));
    return ok(submit ? "Form submitted" : "Draft saved", "id_form_data", l(sub, "id_form_data"), "id_form_data_text", text(sub), "submission", flat(st, sub));
  }

  /** The form viewer page: a submission's labels and values as HTML. */
  static String viewForm(StubServer s, String f) {
    JsonObject sub = s.st.need("form_submissions", "id_form_data", num(f), "form submission"), vals = sub.getAsJsonObject("values");
    StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><h1>")
        .append(esc(s(s.st.find("forms", "id_form", l(sub, "id_form")), "form_name") + " " + text(sub))).append("</h1><table>");
    for (JsonObject d : s.st.where("form_details", "id_form", l(sub, "id_form")))
      b.append("<tr><th>").append(esc(s(d, "form_detail_label"))).append("</th><td>").append(esc(s(vals, s(detailView(s.st, d), "form_field_name")))).append("</td></tr>");
    return b.append("</table></body></html>").toString();
  }

  private static String esc(String v) {
    return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
}
