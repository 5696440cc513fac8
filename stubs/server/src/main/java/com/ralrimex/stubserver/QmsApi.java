// Stands in for the backend's projectone/qms/* endpoints (QMSService): sites, QMS data, item updates, photos,
// punchlists, checklist submission, as-built photos and check-in/out, all kept in the in-memory store.
package com.ralrimex.stubserver;

import com.google.gson.*;

import java.util.*;

import static com.ralrimex.stubserver.J.*;

final class QmsApi {
  static void register(StubServer s) {
    Store st = s.st;
    s.on("GET", "projectone/qms/getPermissions", r -> ok("OK", "permission", perms(s, r)));

    s.on("GET", "projectone/qms/getSiteList", r -> {
      Double lat = r.dbl("latitude"), lng = r.dbl("longitude");
      List<JsonObject> hits = new ArrayList<>();
      for (JsonObject site : st.where("sites", "id_project", l(s.project(r), "id_project"))) {
        if (r.lng("osp", 0) == 1 && !b(site, "osp") || !has(s(site, "site_id") + " " + s(site, "project_location_name") + " " + s(site, "location_alias"), r.p("filtervalue")))
          continue;
        JsonObject o = copy(site);
        hits.add(o);
        if (lat != null && lng != null) {
          double km = km(lat, lng, d(site, "latitude"), d(site, "longitude"));
          merge(o, o("distance", Math.round(km * 100) / 100.0, "distance_display", String.format(Locale.ROOT, "%.1f km", km), "distance_enabled", true, "long_distance", km > 50));
        }
      }
      if (lat != null && lng != null) hits.sort(Comparator.comparingDouble(o -> d(o, "distance")));
      return ok("OK", "sites", page(hits, r.lng("pagenum", 0), r.lng("pagesize", 50)), "total_rows", hits.size());
    });

    s.on("POST", "projectone/qms/getQMSData", r -> qmsData(s, r, s.project(r), ids(r.need("sites"))));

    s.on("POST", "projectone/qms/updateChecklistItem", r -> {
      JsonObject d = detail(s, r, r.id("id_qms_checklist_data"));
      if (siteOf(st, d) != r.id("id_project_location")) throw new ApiError(400, "The item is not at site " + r.p("id_project_location"));
      JsonObject in = o("id_qms_checklist_data", l(d, "id_qms_checklist_data"), "qms_item_data_result", r.id("qms_item_data_result"));
      if (r.p("qms_photo_comment") != null) in.addProperty("qms_item_data_description", r.p("qms_photo_comment"));
      if (r.p("qms_item_acknowleged") != null) in.addProperty("qms_item_acknowleged", r.lng("qms_item_acknowleged", 0));
      return ok("Checklist item updated", "detail", detailView(st, applyDetail(s, r, in)));
    });

    s.on("POST", "projectone/qms/updateQmsCheckList", r -> {
      JsonObject p = s.project(r);
      JsonArray out = new JsonArray();
      for (JsonObject d : list(r, "detail")) out.add(detailView(st, applyDetail(s, r, d)));
      for (JsonObject c : list(r, "checklist")) {
        JsonObject cl = checklist(s, r, l(c, "id_qms_checklist"), p);
        for (String k : c.keySet()) if (k.startsWith("qms_checklist_") && !k.startsWith("qms_checklist_submitted")) cl.add(k, c.get(k).deepCopy());
      }
      return ok(out.size() + " item(s) updated", "details", out);
    });

    s.on("POST", "projectone/qms/submitQmsCheckList", r -> {
      JsonObject p = s.project(r);
      if (!b(s.settings(r), "qms_checklist_submission_enabled")) throw new ApiError(403, "Checklist submission is disabled for this customer");
      for (JsonObject d : list(r, "detail")) applyDetail(s, r, d);
      List<JsonObject> posted = list(r, "checklist"), cls = new ArrayList<>();
      if (posted.isEmpty()) throw new ApiError(400, "No checklist to submit");
      for (JsonObject c : posted) { // check all first, then submit all
        JsonObject cl = checklist(s, r, l(c, "id_qms_checklist"), p), q = st.find("qms", "id_qms", l(cl, "id_qms"));
        if (!hasPerm(s, r, "QMS_SUBMITTER", s(q, "qms_name"))) throw new ApiError(403, "No permission to submit " + s(q, "qms_name"));
        if (!s(cl, "qms_checklist_submitted").isEmpty()) throw new ApiError(409, "Checklist " + l(cl, "id_qms_checklist") + " was already submitted");
        for (JsonObject d : st.where("qms_details", "id_qms_checklist", l(cl, "id_qms_checklist"))) {
          String ref = s(detailView(st, d), "qms_item_ref") + " " + s(detailView(st, d), "qms_item_description");
          if (l(d, "qms_item_data_result") == 0) throw new ApiError(422, "Item " + ref + " has no result");
          if (isFail(st, d) && b(q, "required_failed_remarks") && s(d, "qms_item_data_description").isBlank())
            throw new ApiError(422, "Failed item " + ref + " needs a remark");
          if (isFail(st, d) && b(q, "required_failed_photo") && st.where("qms_photos", "id_qms_checklist_data", l(d, "id_qms_checklist_data")).isEmpty())
            throw new ApiError(422, "Failed item " + ref + " needs a photo");
        }
        cls.add(cl);
      }
      Set<Long> sites = new HashSet<>();
      for (int i = 0; i < cls.size(); i++) {
        JsonObject cl = cls.get(i), c = posted.get(i);
        String by = (r.opt("firstname") + " " + r.opt("lastname")).trim();
        merge(cl, o("qms_checklist_submitted", now(), "qms_checklist_submitted_by", r.ptid(), "qms_checklist_submitted_by_name", by.isEmpty() ? r.fullName() : by));
        for (String k : List.of("qms_checklist_responsible", "qms_checklist_responsible_group")) if (c.has(k)) cl.add(k, c.get(k).deepCopy());
        sites.add(l(cl, "id_project_location"));
      }
      return merge(qmsData(s, r, p, new ArrayList<>(sites)), o("message", cls.size() + " checklist(s) submitted"));
    });

    s.on("GET", "projectone/qms/getQmsChecklistSubmissionFormData", r -> {
      long cid = l(s.project(r), "id_customer");
      return ok("OK", "approvers", st.all("users").stream().filter(u -> StubServer.in(u.getAsJsonArray("customers"), cid)
              && st.where("qms_permissions", "PTID", s(u, "PTID")).stream().anyMatch(pm -> eq(pm, "location", "QMS_APPROVER")))
          .map(u -> o("PTID", s(u, "PTID"), "full_name", s.nameOf(s(u, "PTID")), "job_title", s(u, "job_title"))).toList(),
          "groups", st.where("responsible_groups", "id_customer", cid));
    });

    s.on("POST", "projectone/qms/ackQmsChecklist", r -> {
      JsonObject d = detail(s, r, r.id("id_qms_checklist_data"));
      merge(d, o("qms_item_acknowleged", r.lng("qms_item_acknowleged", 1), "qms_item_acknowleged_by", Objects.requireNonNullElse(r.p("qms_item_acknowleged_by"), r.ptid()),
          "qms_item_acknowleged_date", Objects.requireNonNullElse(r.p("qms_item_acknowleged_date"), now())));
      return ok("Item acknowledged", "detail", detailView(st, d));
    });

    s.on("GET", "projectone/qms/getQmsCheckListPhoto", r -> {
      s.project(r);
      JsonObject d = detail(s, r, r.id("id_qms_checklist_data"));
      if (siteOf(st, d) != r.id("id_project_location")) throw new ApiError(400, "The item is not at that site");
      return ok("OK", "photos", st.where("qms_photos", "id_qms_checklist_data", l(d, "id_qms_checklist_data")).stream().map(ph -> photoView(s, ph)).toList());
    });

    s.on("POST", "projectone/qms/photoupload", r -> {
      Req.Part f = r.file();
      JsonObject d = detail(s, r, r.id("id_qms_checklist_data"));
      if (r.p("id_qms_checklist") != null && r.lng("id_qms_checklist", 0) != l(d, "id_qms_checklist")) throw new ApiError(400, "id_qms_checklist does not match the item");
      JsonObject ph = st.add("qms_photos", o("id_qms_photo", st.nextId("qms_photos", "id_qms_photo"), "id_project_location", siteOf(st, d),
          "id_qms_checklist", l(d, "id_qms_checklist"), "id_qms_checklist_data", l(d, "id_qms_checklist_data"),
          "path", st.saveFile("qms", f.filename(), f.data(), f.type()), "qms_photo_by", r.ptid(), "qms_photo_date", now(),
          "qms_photo_latitude", r.opt("latitude"), "qms_photo_longitude", r.opt("longitude"), "qms_photo_name", Objects.toString(f.filename(), "photo"),
          "qms_photo_description", r.opt("qms_photo_description"), "qms_item_description", r.opt("qms_item_description"),
          "qms_photo_tag", r.opt("qms_photo_tag"), "location", r.opt("location"), "qms_photo_comment", "", "qms_photo_status", 0, "qms_photo_status_by", ""));
      return ok("Photo uploaded", "id_qms_photo", l(ph, "id_qms_photo"), "path", s(ph, "path"), "photo", photoView(s, ph));
    });

    s.on("POST", "projectone/qms/photoedit", r -> {
      JsonObject ph = st.need("qms_photos", "id_qms_photo", r.id("id_qms_photo"), "photo");
      detail(s, r, l(ph, "id_qms_checklist_data"));
      String v = r.need("photo");
      try { // base64 image data (a data: URL prefix is allowed) replaces the picture
        ph.addProperty("path", st.saveFile("qms", "edited_" + s(ph, "qms_photo_name"), Base64.getMimeDecoder().decode(v.substring(v.indexOf(',') + 1)), "image/jpeg"));
      } catch (IllegalArgumentException x) {
        throw new ApiError(400, "photo must be base64 image data");
      }
      merge(ph, o("qms_photo_edited_by", r.ptid(), "qms_photo_edited_date", now()));
      return ok("Photo updated", "path", s(ph, "path"), "photo", photoView(s, ph));
    });

    s.on("POST", "projectone/qms/getUploadImagespData", r -> {
      JsonObject p = s.project(r);
      List<Long> qms = ids(r.need("id_qms_list")).stream().filter(id -> eq(st.find("qms", "id_qms", id), "id_project", l(p, "id_project"))).toList();
      return ok("OK", "sample_images", st.whereIn("qms_sample_images", "id_qms", qms));
    });

    s.on("POST", "projectone/qms/clearQmsPunchlist", r -> {
      JsonObject p = s.project(r);
      JsonArray out = new JsonArray();
      for (JsonObject c : list(r, "punchlist")) {
        if (!c.has("qms_punchlist_status")) c.addProperty("qms_punchlist_status", 1);
        JsonObject pu = applyPunch(s, r, c);
        checklist(s, r, l(pu, "id_qms_checklist"), p);
        out.add(punchView(s, pu));
      }
      return ok(out.size() + " punchlist item(s) updated", "punchlist", out);
    });

    s.on("POST", "projectone/qms/asbuiltphotoupload", r -> {
      Req.Part f = r.file();
      JsonObject cl = checklist(s, r, r.id("id_qms_checklist"), s.project(r));
      if (r.p("id_project_location") != null && r.lng("id_project_location", 0) != l(cl, "id_project_location")) throw new ApiError(400, "The checklist is not at that site");
      JsonObject a = st.add("asbuilt_photos", o("id_qms_asbuilt", st.nextId("asbuilt_photos", "id_qms_asbuilt"), "id_qms", l(cl, "id_qms"),
          "id_project_location", l(cl, "id_project_location"), "id_qms_checklist", l(cl, "id_qms_checklist"),
          "path", st.saveFile("asbuilt", f.filename(), f.data(), f.type()), "asbuilt_by", r.ptid(), "asbuilt_date", now()));
      return ok("As-built photo uploaded", "id_qms_asbuilt", l(a, "id_qms_asbuilt"), "path", s(a, "path"), "asbuilt_photo", a);
    });

    s.on("POST", "projectone/qms/asbuiltphotocoordsave", r -> {
      JsonArray out = new JsonArray();
      for (JsonObject c : objs(r.jsonParam("data"))) {
        asbuilt(s, r, l(c, "id_qms_asbuilt"));
        JsonObject co = st.find("asbuilt_coordinates", "id_qms_asbuilt_coordinate", l(c, "id_qms_asbuilt_coordinate"));
        if (co == null || l(c, "id_qms_asbuilt_coordinate") == 0)
          co = st.add("asbuilt_coordinates", o("id_qms_asbuilt_coordinate", st.nextId("asbuilt_coordinates", "id_qms_asbuilt_coordinate")));
        c.remove("id_qms_asbuilt_coordinate");
        out.add(merge(merge(co, c), o("updated_by", r.ptid())));
      }
      return ok(out.size() + " coordinate(s) saved", "asbuilt_coordinate", out);
    });

    s.on("POST", "projectone/qms/asbuiltphotocoorddelete", r -> {
      JsonObject co = st.need("asbuilt_coordinates", "id_qms_asbuilt_coordinate", r.id("id_qms_asbuilt_coordinate"), "coordinate");
      asbuilt(s, r, l(co, "id_qms_asbuilt"));
      st.remove("asbuilt_coordinates", "id_qms_asbuilt_coordinate", l(co, "id_qms_asbuilt_coordinate"));
      return ok("Coordinate deleted");
    });

    s.on("POST", "projectone/qms/asbuiltphotodelete", r -> {
      JsonObject a = asbuilt(s, r, r.id("id_qms_asbuilt"));
      st.remove("asbuilt_photos", "id_qms_asbuilt", l(a, "id_qms_asbuilt"));
      st.remove("asbuilt_coordinates", "id_qms_asbuilt", l(a, "id_qms_asbuilt"));
      st.files.remove(s(a, "path"));
      return ok("As-built photo deleted");
    });

    s.on("POST", "projectone/qms/checkInOrOut", r -> {
      JsonObject site = s.site(r, r.id("id_project_location")), cur = r.user.getAsJsonObject("current_check_in");
      long access = r.lng("access", 1), limit = l(s.settings(r), "location_access_geofence_distance");
      Double lat = r.dbl("latitude"), lng = r.dbl("longitude");
      String msg = (access == 1 ? "Checked in at " : "Checked out of ") + s(site, "site_id");
      if (access == 1 && limit > 0 && lat != null && lng != null && 1000 * km(lat, lng, d(site, "latitude"), d(site, "longitude")) > limit)
        throw new ApiError(403, String.format(Locale.ROOT, "You are %.0f m from %s; check-in is allowed within %d m", 1000 * km(lat, lng, d(site, "latitude"), d(site, "longitude")), s(site, "site_id"), limit));
      if (access != 1 && (cur == null || l(cur, "id_project_location") != l(site, "id_project_location")))
        throw new ApiError(409, "You are not checked in at " + s(site, "site_id"));
      cur = access != 1 ? null : o("id_project_location", l(site, "id_project_location"), "site_id", s(site, "site_id"), "access", 1,
          "last_updated", Objects.requireNonNullElse(r.p("last_updated"), now()), "last_updated_by", r.ptid(),
          "latitude", r.opt("latitude"), "longitude", r.opt("longitude"), "timezone", r.opt("timezone"));
      if (cur == null) r.user.remove("current_check_in");
      else r.user.add("current_check_in", cur);
      st.add("checkins", o("PTID", r.ptid(), "id_project_location", l(site, "id_project_location"), "access", access, "date", now(), "latitude", r.opt("latitude"), "longitude", r.opt("longitude")));
      return ok(msg, "access", access, "current_check_in", cur);
    });
  }

  // ---- helpers ----

  private static List<JsonObject> list(Req r, String k) {
    return r.opt(k).isBlank() ? List.of() : objs(parse(r.p(k), k));
  }

  static List<JsonObject> perms(StubServer s, Req r) {
    return s.st.where("qms_permissions", "PTID", r.ptid());
  }

  static boolean hasPerm(StubServer s, Req r, String role, String qms) {
    return perms(s, r).stream().anyMatch(p -> eq(p, "location", role) && (eq(p, "sub_location", "*") || s(p, "sub_location").equalsIgnoreCase(qms)));
  }

  static boolean isFail(Store st, JsonObject d) {
    return eq(st.find("qms_result_values", "qms_result_value", l(d, "qms_item_data_result")), "qms_result_name", "Fail");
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

  /** Applies a posted QMSUpdateDetail to the stored item (result, remarks, acknowledgement, punchlist); a failed item gets an open punchlist entry. */
  static JsonObject applyDetail(StubServer s, Req r, JsonObject in) {
    JsonObject d = detail(s, r, l(in, "id_qms_checklist_data"));
    long qms = l(s.st.find("qms_checklists", "id_qms_checklist", l(d, "id_qms_checklist")), "id_qms"), v = l(in, "qms_item_data_result");
    if (v != 0 && s.st.where("qms_result_value_checklist", "id_qms", qms).stream().noneMatch(x -> l(x, "qms_result_value") == v))
      throw new ApiError(400, "Unknown result value " + v);
    for (String k : in.keySet())
      if (k.startsWith("qms_item_data_") || k.startsWith("qms_item_acknowleged") || k.equals("qms_item_responsible")) d.add(k, in.get(k).deepCopy());
    if (in.has("qms_item_data_result") || in.has("qms_item_data_description"))
      merge(d, o("qms_item_data_by", r.ptid(), "qms_item_data_by_name", r.fullName(), "qms_item_data_date", now()));
    if (l(in, "id_qms_punchlist") > 0) applyPunch(s, r, in);
    if (isFail(s.st, d) && s.st.where("qms_punchlist", "id_qms_checklist_data", l(d, "id_qms_checklist_data")).stream().allMatch(p -> l(p, "qms_punchlist_status") == 2))
      s.st.add("qms_punchlist", o("id_qms_punchlist", s.st.nextId("qms_punchlist", "id_qms_punchlist"), "id_qms_checklist", l(d, "id_qms_checklist"),
          "id_qms_checklist_data", l(d, "id_qms_checklist_data"), "qms_punchlist_status", 0, "qms_punchlist_status_date", now(),
          "qms_punchlist_status_by", r.ptid(), "qms_punchlist_status_remark", s(d, "qms_item_data_description"), "qms_punchlist_proposed_remedy", ""));
    return d;
  }

  /** Punchlist status: 0 open / 3 rejected -> 1 cleared (needs a remedy); 1 -> 2 approved or 3 rejected (approvers only). */
  static JsonObject applyPunch(StubServer s, Req r, JsonObject in) {
    JsonObject p = s.st.need("qms_punchlist", "id_qms_punchlist", l(in, "id_qms_punchlist"), "punchlist item");
    detail(s, r, l(p, "id_qms_checklist_data"));
    for (String k : List.of("qms_punchlist_proposed_remedy", "qms_punchlist_status_remark")) if (in.has(k)) p.addProperty(k, s(in, k));
    long from = l(p, "qms_punchlist_status"), to = in.has("qms_punchlist_status") ? l(in, "qms_punchlist_status") : from;
    if (to == from) return p;
    if (to == 1 && (from == 0 || from == 3) && s(p, "qms_punchlist_proposed_remedy").isBlank())
      throw new ApiError(400, "A remedy is required to clear punchlist item " + l(p, "id_qms_punchlist"));
    if (from == 1 && (to == 2 || to == 3) && !hasPerm(s, r, "QMS_APPROVER", "*")) throw new ApiError(403, "Only approvers can approve or reject a cleared item");
    if (!(to == 1 && (from == 0 || from == 3)) && !(from == 1 && (to == 2 || to == 3)))
      throw new ApiError(409, "Punchlist item " + l(p, "id_qms_punchlist") + " cannot go from status " + from + " to " + to);
    return merge(p, o("qms_punchlist_status", to, "qms_punchlist_status_by", r.ptid(), "qms_punchlist_status_date", now()));
  }

  /** An item row: the QMS item's definition overlaid with this checklist's data. */
  static JsonObject detailView(Store st, JsonObject d) {
    JsonObject item = st.find("qms_items", "id_qms_item", l(d, "id_qms_item"));
    return merge(merge(item == null ? new JsonObject() : copy(item), d), o("id_project_location", siteOf(st, d)));
  }

  static JsonObject punchView(StubServer s, JsonObject p) {
    JsonObject d = s.st.find("qms_details", "id_qms_checklist_data", l(p, "id_qms_checklist_data")), by = s.st.find("users", "PTID", s(p, "qms_punchlist_status_by"));
    return merge(merge(detailView(s.st, d), p), o("firstname", s(by, "firstname"), "lastname", s(by, "lastname"), "qms_punchlist_status_by_name", s.nameOf(s(p, "qms_punchlist_status_by"))));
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
    JsonArray checklists = new JsonArray();
    for (JsonObject c : st.whereIn("qms_checklists", "id_project_location", siteSet)) {
      cls.add(l(c, "id_qms_checklist"));
      List<JsonObject> ds = st.where("qms_details", "id_qms_checklist", l(c, "id_qms_checklist"));
      checklists.add(merge(copy(c), o("qms_name", s(st.find("qms", "id_qms", l(c, "id_qms")), "qms_name"), "submitted", !s(c, "qms_checklist_submitted").isEmpty(),
          "qms_checklist_progress", ds.stream().filter(d -> l(d, "qms_item_data_result") != 0).count() + "/" + ds.size())));
    }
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
