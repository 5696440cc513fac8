// Stands in for the backend's projectone/qms/* endpoints (QMSService): sites, QMS data, item updates, photos,
// punchlists, checklist submission, as-built photos and check-in/out, all kept in the in-memory store.
package com.ralrimex.stubserver;

import com.google.gson.*;

import java.util.*;

import static com.ralrimex.stubserver.Json.*;

final class QmsApi {
  static void register(StubServer s) {
    Store st = s.st;
    s.on("GET", "projectone/qms/getPermissions", r -> ok("OK", "permission", perms(s, r)));

    s.on("GET", "projectone/qms/getSiteList", r -> { // filtervalue, osp=1 (fibre links), a position sorts by distance (metres)
      Double lat = r.dbl("latitude"), lng = r.dbl("longitude");
      List<JsonObject> hits = new ArrayList<>();
      for (JsonObject site : st.where("sites", "id_project", l(s.project(r), "id_project")))
        if ((r.lng("osp", 0) != 1 || b(site, "osp")) && has(s(site, "site_id") + " " + s(site, "project_location_name") + " " + s(site, "location_alias"), r.p("filtervalue")))
          hits.add(lat == null || lng == null ? site : merge(copy(site), o("distance", Math.round(km(lat, lng, d(site, "latitude"), d(site, "longitude")) * 1000))));
      if (lat != null && lng != null) hits.sort(Comparator.comparingDouble(o -> d(o, "distance")));
      return ok("OK", "sites", page(hits, r.lng("pagenum", 0), r.lng("pagesize", 50)));
    });

    s.on("POST", "projectone/qms/getQMSData", r -> qmsData(s, r, s.project(r), ids(r.need("sites"))));

    s.on("POST", "projectone/qms/updateChecklistItem", r -> {
      JsonObject in = o("id_qms_checklist_data", r.id("id_qms_checklist_data"), "qms_item_data_result", r.id("qms_item_data_result"));
      if (r.p("qms_photo_comment") != null) in.addProperty("qms_item_data_description", r.p("qms_photo_comment"));
      if (r.p("qms_item_acknowleged") != null) in.addProperty("qms_item_acknowleged", r.lng("qms_item_acknowleged", 0));
      applyDetail(s, r, in);
      return ok("Checklist item updated");
    });

    s.on("POST", "projectone/qms/updateQmsCheckList", r -> {
      JsonObject p = s.project(r);
      list(r, "detail").forEach(d -> applyDetail(s, r, d));
      for (JsonObject c : list(r, "checklist")) {
        JsonObject cl = checklist(s, r, l(c, "id_qms_checklist"), p);
        for (String k : c.keySet()) if (k.startsWith("qms_checklist_") && !k.startsWith("qms_checklist_submitted")) cl.add(k, c.get(k));
      }
      return ok("Checklist updated");
    });

    s.on("POST", "projectone/qms/submitQmsCheckList", r -> { // checklist items may name the responsible person / group
      JsonObject p = s.project(r);
      list(r, "detail").forEach(d -> applyDetail(s, r, d));
      List<Long> sites = new ArrayList<>();
      for (JsonObject c : list(r, "checklist")) {
        JsonObject cl = checklist(s, r, l(c, "id_qms_checklist"), p), q = st.find("qms", "id_qms", l(cl, "id_qms"));
        if (perms(s, r).stream().noneMatch(x -> eq(x, "location", "QMS_SUBMITTER") && (eq(x, "sub_location", "*") || eq(x, "sub_location", s(q, "qms_name")))))
          throw new ApiError(403, "No permission to submit " + s(q, "qms_name"));
        merge(cl, o("qms_checklist_submitted", now(), "qms_checklist_submitted_by", r.ptid()));
        for (String k : List.of("qms_checklist_responsible", "qms_checklist_responsible_group")) if (!s(c, k).isEmpty()) cl.add(k, c.get(k));
        sites.add(l(cl, "id_project_location"));
      }
      return qmsData(s, r, p, sites);
    });

    s.on("GET", "projectone/qms/getQmsChecklistSubmissionFormData", r -> {
      long cid = l(s.project(r), "id_customer");
      return ok("OK", "responsible", st.all("users").stream().filter(u -> StubServer.in(u.getAsJsonArray("customers"), cid))
          .map(u -> o("PTID", s(u, "PTID"), "full_name", s.nameOf(s(u, "PTID")))).toList(), "groups", st.where("responsible_groups", "id_customer", cid));
    });

    s.on("POST", "projectone/qms/ackQmsChecklist", r -> {
      merge(detail(s, r, r.id("id_qms_checklist_data")), o("qms_item_acknowleged", r.lng("qms_item_acknowleged", 1),
          "qms_item_acknowleged_by", r.opt("qms_item_acknowleged_by"), "qms_item_acknowleged_date", r.opt("qms_item_acknowleged_date")));
      return ok("Item acknowledged");
    });

    s.on("GET", "projectone/qms/getQmsCheckListPhoto", r -> ok("OK", "photos",
        st.where("qms_photos", "id_qms_checklist_data", l(detail(s, r, r.id("id_qms_checklist_data")), "id_qms_checklist_data")).stream().map(ph -> photoView(s, ph)).toList()));

    s.on("POST", "projectone/qms/photoupload", r -> {
      Req.Part f = r.file();
      JsonObject d = detail(s, r, r.id("id_qms_checklist_data"));
      return ok("Photo uploaded", "photo", photoView(s, st.add("qms_photos", o("id_qms_photo", st.nextId("qms_photos", "id_qms_photo"), "id_project_location", siteOf(st, d),
          "id_qms_checklist", l(d, "id_qms_checklist"), "id_qms_checklist_data", l(d, "id_qms_checklist_data"),
          "path", st.saveFile("qms", f.filename(), f.data(), f.type()), "qms_photo_by", r.ptid(), "qms_photo_date", now(),
          "qms_photo_latitude", r.opt("latitude"), "qms_photo_longitude", r.opt("longitude"), "qms_photo_name", Objects.toString(f.filename(), "photo"),
          "qms_photo_description", r.opt("qms_photo_description"), "qms_photo_comment", "", "qms_photo_status", 0))));
    });

    s.on("POST", "projectone/qms/photoedit", r -> { // base64 image data (a data: URL prefix is allowed) replaces the picture
      JsonObject ph = st.need("qms_photos", "id_qms_photo", r.id("id_qms_photo"), "photo");
      detail(s, r, l(ph, "id_qms_checklist_data"));
      String v = r.need("photo");
      ph.addProperty("path", st.saveFile("qms", "edited_" + s(ph, "qms_photo_name"), Base64.getMimeDecoder().decode(v.substring(v.indexOf(',') + 1)), "image/jpeg"));
      return ok("Photo updated");
    });

    s.on("POST", "projectone/qms/getUploadImagespData", r -> ok("OK", "sample_images", st.whereIn("qms_sample_images", "id_qms", ids(r.need("id_qms_list")))));

    s.on("POST", "projectone/qms/clearQmsPunchlist", r -> ok("Punchlist updated", "punchlist", list(r, "punchlist").stream().map(c -> punchView(s, applyPunch(s, r, c))).toList()));

    s.on("POST", "projectone/qms/asbuiltphotoupload", r -> {
      Req.Part f = r.file();
      JsonObject cl = checklist(s, r, r.id("id_qms_checklist"), s.project(r));
      return ok("As-built photo uploaded", "asbuilt_photo", st.add("asbuilt_photos", o("id_qms_asbuilt", st.nextId("asbuilt_photos", "id_qms_asbuilt"), "id_qms", l(cl, "id_qms"),
          "id_project_location", l(cl, "id_project_location"), "id_qms_checklist", l(cl, "id_qms_checklist"), "path", st.saveFile("asbuilt", f.filename(), f.data(), f.type()))));
    });

    s.on("POST", "projectone/qms/asbuiltphotocoordsave", r -> { // new coordinates (id 0 / unknown) get an id, known ones are updated
      JsonArray out = new JsonArray();
      for (JsonObject c : objs(r.jsonParam("data"))) {
        asbuilt(s, r, l(c, "id_qms_asbuilt"));
        JsonObject co = st.find("asbuilt_coordinates", "id_qms_asbuilt_coordinate", l(c, "id_qms_asbuilt_coordinate"));
        if (co == null || l(c, "id_qms_asbuilt_coordinate") == 0)
          co = st.add("asbuilt_coordinates", o("id_qms_asbuilt_coordinate", st.nextId("asbuilt_coordinates", "id_qms_asbuilt_coordinate")));
        c.remove("id_qms_asbuilt_coordinate");
        out.add(merge(co, c));
      }
      return ok("Coordinates saved", "asbuilt_coordinate", out);
    });

    s.on("POST", "projectone/qms/asbuiltphotocoorddelete", r -> {
      asbuilt(s, r, l(st.need("asbuilt_coordinates", "id_qms_asbuilt_coordinate", r.id("id_qms_asbuilt_coordinate"), "coordinate"), "id_qms_asbuilt"));
      st.remove("asbuilt_coordinates", "id_qms_asbuilt_coordinate", r.id("id_qms_asbuilt_coordinate"));
      return ok("Coordinate deleted");
    });

    s.on("POST", "projectone/qms/asbuiltphotodelete", r -> {
      JsonObject a = asbuilt(s, r, r.id("id_qms_asbuilt"));
      st.remove("asbuilt_photos", "id_qms_asbuilt", l(a, "id_qms_asbuilt"));
      st.remove("asbuilt_coordinates", "id_qms_asbuilt", l(a, "id_qms_asbuilt"));
      return ok("As-built photo deleted");
    });

    s.on("POST", "projectone/qms/checkInOrOut", r -> { // access 1 checks in at the site, anything else checks out
      JsonObject site = s.site(r, r.id("id_project_location"));
      if (r.lng("access", 1) == 1) r.user.add("current_check_in", o("id_project_location", l(site, "id_project_location"), "access", 1,
          "last_updated", r.opt("last_updated"), "last_updated_by", r.ptid(), "latitude", r.opt("latitude"), "longitude", r.opt("longitude")));
      else r.user.remove("current_check_in");
      return ok((r.lng("access", 1) == 1 ? "Checked in at " : "Checked out of ") + s(site, "site_id"), "current_check_in", r.user.get("current_check_in"));
    });
  }

  // ---- helpers ----

  private static List<JsonObject> list(Req r, String k) {
    return r.opt(k).isBlank() ? List.of() : objs(parse(r.p(k), k));
  }

  static List<JsonObject> perms(StubServer s, Req r) {
    return s.st.where("qms_permissions", "PTID", r.ptid());
  }

  /** The stored checklist, checked to be at a site of the caller's customer (and of project p when given). */
  static JsonObject checklist(StubServer s, Req r, long id, JsonObject p) {
    JsonObject cl = s.st.need("qms_checklists", "id_qms_checklist", id, "checklist");
    if (l(s.site(r, l(cl, "id_project_location")), "id_project") != l(p, "id_project") && p != null)
      throw new ApiError(400, "Checklist " + id + " is not in project " + l(p, "id_project"));
    return cl;
  }

  static JsonObject detail(StubServer s, Req r, long id) {
    JsonObject d = s.st.need("qms_details", "id_qms_checklist_data", id, "checklist item");
    checklist(s, r, l(d, "id_qms_checklist"), null);
    return d;
  }

  static long siteOf(Store st, JsonObject d) {
    return l(st.find("qms_checklists", "id_qms_checklist", l(d, "id_qms_checklist")), "id_project_location");
  }

  private static JsonObject asbuilt(StubServer s, Req r, long id) {
    JsonObject a = s.st.need("asbuilt_photos", "id_qms_asbuilt", id, "as-built photo");
    checklist(s, r, l(a, "id_qms_checklist"), null);
    return a;
  }

  /** Applies a posted QMSUpdateDetail (result, remarks, acknowledgement, punchlist); a failed item (2) gets an open punchlist entry. */
  static void applyDetail(StubServer s, Req r, JsonObject in) {
    JsonObject d = detail(s, r, l(in, "id_qms_checklist_data"));
    long qms = l(s.st.find("qms_checklists", "id_qms_checklist", l(d, "id_qms_checklist")), "id_qms"), v = l(in, "qms_item_data_result");
    if (v != 0 && s.st.where("qms_result_value_checklist", "id_qms", qms).stream().noneMatch(x -> l(x, "qms_result_value") == v))
      throw new ApiError(400, "Unknown result value " + v);
    for (String k : in.keySet())
      if (k.startsWith("qms_item_data_") || k.startsWith("qms_item_acknowleged") || k.equals("qms_item_responsible")) d.add(k, in.get(k));
    if (in.has("qms_item_data_result")) merge(d, o("qms_item_data_by", r.ptid(), "qms_item_data_date", now()));
    if (l(in, "id_qms_punchlist") > 0) applyPunch(s, r, in);
    if (l(d, "qms_item_data_result") == 2 && s.st.where("qms_punchlist", "id_qms_checklist_data", l(d, "id_qms_checklist_data")).stream().allMatch(p -> l(p, "qms_punchlist_status") == 2))
      s.st.add("qms_punchlist", o("id_qms_punchlist", s.st.nextId("qms_punchlist", "id_qms_punchlist"), "id_qms_checklist", l(d, "id_qms_checklist"),
          "id_qms_checklist_data", l(d, "id_qms_checklist_data"), "qms_punchlist_status", 0, "qms_punchlist_status_date", now(),
          "qms_punchlist_status_by", r.ptid(), "qms_punchlist_status_remark", s(d, "qms_item_data_description")));
  }

  /** A posted punchlist update clears the entry (1) with its remedy, unless it approves (2) or rejects (3) it. */
  static JsonObject applyPunch(StubServer s, Req r, JsonObject in) {
    JsonObject p = s.st.need("qms_punchlist", "id_qms_punchlist", l(in, "id_qms_punchlist"), "punchlist item");
    detail(s, r, l(p, "id_qms_checklist_data"));
    for (String k : List.of("qms_punchlist_proposed_remedy", "qms_punchlist_status_remark")) if (in.has(k)) p.addProperty(k, s(in, k));
    return merge(p, o("qms_punchlist_status", l(in, "qms_punchlist_status") >= 2 ? l(in, "qms_punchlist_status") : 1, "qms_punchlist_status_by", r.ptid(), "qms_punchlist_status_date", now()));
  }

  /** An item row: the QMS item's definition overlaid with this checklist's data. */
  static JsonObject detailView(Store st, JsonObject d) {
    return merge(merge(copy(st.find("qms_items", "id_qms_item", l(d, "id_qms_item"))), d), o("id_project_location", siteOf(st, d)));
  }

  static JsonObject punchView(StubServer s, JsonObject p) {
    JsonObject by = s.st.find("users", "PTID", s(p, "qms_punchlist_status_by"));
    return merge(merge(detailView(s.st, s.st.find("qms_details", "id_qms_checklist_data", l(p, "id_qms_checklist_data"))), p),
        o("firstname", s(by, "firstname"), "lastname", s(by, "lastname"), "qms_punchlist_status_by_name", s.nameOf(s(p, "qms_punchlist_status_by"))));
  }

  static JsonObject photoView(StubServer s, JsonObject p) {
    return merge(copy(p), o("qms_photo_by_name", s.nameOf(s(p, "qms_photo_by")), "qms_photo_status_by_name", s(p, "qms_photo_status_by").isEmpty() ? "" : s.nameOf(s(p, "qms_photo_status_by"))));
  }

  /** The QMSDataResponse for the given sites of a project. */
  static JsonObject qmsData(StubServer s, Req r, JsonObject p, List<Long> siteIds) {
    Store st = s.st;
    long pid = l(p, "id_project");
    List<JsonObject> sites = st.whereIn("sites", "id_project_location", siteIds).stream().filter(x -> l(x, "id_project") == pid).toList();
    Set<Long> siteSet = new HashSet<>(), cls = new HashSet<>(), asb = new HashSet<>(), qms = new HashSet<>();
    sites.forEach(x -> siteSet.add(l(x, "id_project_location")));
    st.where("qms", "id_project", pid).forEach(q -> qms.add(l(q, "id_qms")));
    List<JsonObject> checklists = st.whereIn("qms_checklists", "id_project_location", siteSet).stream()
        .map(c -> merge(copy(c), o("qms_name", s(st.find("qms", "id_qms", l(c, "id_qms")), "qms_name")))).toList();
    checklists.forEach(c -> cls.add(l(c, "id_qms_checklist")));
    List<JsonObject> asbuilt = st.whereIn("asbuilt_photos", "id_qms_checklist", cls);
    asbuilt.forEach(a -> asb.add(l(a, "id_qms_asbuilt")));
    return ok("OK", "permission", perms(s, r), "template", st.whereIn("qms_templates", "id_qms", qms), "qms", st.where("qms", "id_project", pid),
        "checklist", checklists, "details", st.whereIn("qms_details", "id_qms_checklist", cls).stream().map(d -> detailView(st, d)).toList(),
        "punchlist", st.whereIn("qms_punchlist", "id_qms_checklist", cls).stream().map(x -> punchView(s, x)).toList(),
        "sites", sites, "access", !sites.isEmpty(), "photo", st.whereIn("qms_photos", "id_qms_checklist", cls).stream().map(x -> photoView(s, x)).toList(),
        "asbuilt_photo", asbuilt, "asbuilt_coordinate", st.whereIn("asbuilt_coordinates", "id_qms_asbuilt", asb),
        "result_value", st.all("qms_result_values"), "result_value_checklist", st.whereIn("qms_result_value_checklist", "id_qms", qms));
  }
}
