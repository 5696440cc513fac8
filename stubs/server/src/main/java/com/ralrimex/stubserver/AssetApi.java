// Stands in for the backend's asset endpoints (AssetService, AssetDocumentsService, FaultReportService): assets,
// locations, receipt documents, cycle counts, BOQ details and fault reports, kept in the in-memory store.
package com.ralrimex.stubserver;

import com.google.gson.*;

import java.util.*;

import static com.ralrimex.stubserver.Json.*;

final class AssetApi {
  /** assetone replies carry their payload under "response". */
  static JsonObject resp(String message, Object v, Object... kv) {
    return merge(ok(message, kv), o("response", v));
  }

  static void register(StubServer s) {
    Store st = s.st;
    // ---- assets and locations ----
    s.on("POST", "qms/asset/saveAsset", r -> { // a scan of an asset at a site, kept as a transaction
      JsonObject site = s.site(r, r.id("id_project_location"));
      st.add("asset_transactions", merge(o("id_asset_transaction", st.nextId("asset_transactions", "id_asset_transaction"), "id_employer", l(s.customer(r), "id_customer"),
          "id_project_location", l(site, "id_project_location"), "site_id", s(site, "site_id"), "PTID", r.ptid(), "fullname", r.opt("fullname"), "scanned_date", now()), r.obj("data")));
      return ok("Asset saved");
    });

    s.on("POST", "qms/asset/getAsset", r -> ok("OK", "transactions", st.where("asset_transactions", "id_employer", r.id("id_employer")).stream()
        .filter(t -> has(t.toString(), r.p("search"))).toList()));

    s.on("GET", "assetone/asset/getOnHandReportForLocation", r -> resp("OK", st.where("assets", "id_location", l(st.need("locations", "id_location", r.id("location_id"), "location"), "id_location"))
        .stream().filter(a -> l(a, "asset_quantity") > 0 && !eq(a, "asset_status", "MISSING")).toList()));

    s.on("POST", "assetone/asset/updateAsset", r -> {
      JsonObject in = r.obj(null), a = st.need("assets", "id_asset", l(in, "id_asset"), "asset");
      for (String k : List.of("asset_serial_number", "asset_tag_number", "asset_quantity", "asset_status", "id_location", "asset_description")) if (in.has(k)) a.add(k, in.get(k));
      return resp("Asset updated", merge(a, o("updated_by", r.ptid())));
    });

    s.on("GET", "assetone/general/getLocationList", r -> resp("OK", locations(st, r, null)));
    s.on("GET", "projectone/general/getLocationList", r -> resp("OK", locations(st, r, r.p("id_project") == null ? null : l(s.project(r), "id_project"))));

    // ---- receipt documents ----
    s.on("GET", "assetone/document/getAvailableDocumentTypes", r -> resp("OK", st.arr("document_types")));
    s.on("GET", "assetone/document/getAvailableDocumentStatuses", r -> resp("OK", st.arr("document_statuses")));
    s.on("GET", "assetone/document/getDocumentByLocation", r -> resp("OK", docsAt(st, r)));
    s.on("GET", "assetone/documentv2/getDocumentByLocation", r -> {
      List<JsonObject> all = docsAt(st, r);
      return resp("OK", page(all, r.lng("page", 1) - 1, r.lng("limit", 20)), "total", all.size(), "page", r.lng("page", 1), "limit", r.lng("limit", 20));
    });
    s.on("GET", "assetone/document/getDocumentById", r -> resp("OK", docView(st, doc(st, r.id("document_id"), false), r.lng("document_details", 1) == 1,
        r.lng("document_items", 0) == 1, r.lng("document_scanned_items", 0) == 1, r.lng("document_location_details", 0) == 1)));

    s.on("POST", "assetone/document/scanReceiveItem", r -> {
      JsonObject in = r.obj(null), doc = doc(st, l(in, "document_id"), true);
      long qty = Math.max(1, l(in, "quantity"));
      JsonObject item = objs(doc.get("items")).stream().filter(i -> matches(i, in) && l(i, "received_quantity") + qty <= l(i, "quantity")).findFirst()
          .orElseThrow(() -> new ApiError(409, "This item is not expected (or already received) on " + s(doc, "document_number")));
      item.addProperty("received_quantity", l(item, "received_quantity") + qty);
      doc.getAsJsonArray("scanned_items").add(merge(copy(item), o("quantity", qty, "scanned_by", r.ptid(), "scanned_date", now())));
      return resp("Item received", item, "document", docView(st, doc, true, true, true, false));
    });

    s.on("POST", "assetone/document/scanReceiveItemReset", r -> {
      JsonObject in = r.obj(null), doc = doc(st, l(in, "document_id"), true);
      long only = l(in, "id_document_item");
      objs(doc.get("items")).stream().filter(i -> only == 0 || l(i, "id_document_item") == only).forEach(i -> i.addProperty("received_quantity", 0));
      doc.getAsJsonArray("scanned_items").asList().removeIf(x -> only == 0 || l(x.getAsJsonObject(), "id_document_item") == only);
      return resp("Scans reset", docView(st, doc, true, true, true, false));
    });

    s.on("POST", "assetone/document/approveReceipt", r -> { // received items are booked into stock at the document's location
      JsonObject doc = doc(st, l(r.obj(null), "document_id"), true);
      List<JsonObject> got = objs(doc.get("items")).stream().filter(i -> l(i, "received_quantity") > 0).toList();
      if (got.isEmpty()) throw new ApiError(409, "Nothing has been received on " + s(doc, "document_number"));
      for (JsonObject i : got) {
        boolean serial = !s(i, "asset_serial_number").isEmpty();
        JsonObject a = st.all("assets").stream().filter(x -> serial ? eq(x, "asset_serial_number", s(i, "asset_serial_number"))
            : eq(x, "asset_part_number", s(i, "asset_part_number")) && l(x, "id_location") == l(doc, "location_id") && !b(x, "serialized")).findFirst().orElse(null);
        if (a == null) a = st.add("assets", o("id_asset", st.nextId("assets", "id_asset"), "asset_part_number", s(i, "asset_part_number"), "asset_serial_number",
            s(i, "asset_serial_number"), "asset_tag_number", s(i, "asset_tag_number"), "asset_quantity", 0, "serialized", serial ? 1 : 0,
            "asset_description", s(st.find("item_master", "asset_part_number", s(i, "asset_part_number")), "asset_description")));
        merge(a, o("asset_quantity", serial ? 1 : l(a, "asset_quantity") + l(i, "received_quantity"), "id_location", l(doc, "location_id"), "asset_status", "IN_STOCK"));
      }
      return decide(st, r, doc, "document_status", "APPROVED");
    });

    s.on("POST", "assetone/document/rejectReceipt", r -> decide(st, r, doc(st, l(r.obj(null), "document_id"), true), "document_status", "REJECTED"));

    s.on("POST", "assetone/document/splitReceivingDocument", r -> { // what is not received yet moves to a new pending document
      JsonObject doc = doc(st, l(r.obj(null), "document_id"), true), nd = copy(doc);
      JsonArray keep = new JsonArray(), rest = new JsonArray();
      long id = st.nextId("documents", "document_id"), itemId = st.all("documents").stream().flatMap(d -> objs(d.get("items")).stream()).mapToLong(i -> l(i, "id_document_item")).max().orElse(0);
      for (JsonObject i : objs(doc.get("items"))) {
        if (l(i, "received_quantity") > 0) keep.add(merge(copy(i), o("quantity", l(i, "received_quantity"))));
        if (l(i, "quantity") > l(i, "received_quantity"))
          rest.add(merge(copy(i), o("id_document_item", ++itemId, "quantity", l(i, "quantity") - l(i, "received_quantity"), "received_quantity", 0)));
      }
      if (keep.isEmpty() || rest.isEmpty()) throw new ApiError(409, keep.isEmpty() ? "Nothing has been received yet" : "Everything was received; nothing to split");
      st.add("documents", merge(nd, o("document_id", id, "document_number", s(doc, "document_number") + "-S" + id, "items", rest, "scanned_items", new JsonArray(),
          "split_from", l(doc, "document_id"), "created", now())));
      doc.add("items", keep);
      return resp("Document split", o("document_id", id, "document_number", s(nd, "document_number")));
    });

    s.on("GET", "mockapi/location/assets", r -> st.arr("item_master"));
    s.on("GET", "mockapi/documents/assets", r -> resp("OK", st.where("documents", "document_status", "PENDING").stream()
        .flatMap(d -> objs(d.get("items")).stream().map(i -> merge(copy(i), o("document_id", l(d, "document_id"))))).toList()));

    s.on("GET", "projectone/procurement/getBomGCDetailsList", r -> resp("OK", st.need("boqs", "id_boq", r.need("id_boq"), "BOQ").get("details")));
    s.on("GET", "projectone/procurement/getBomGCDetails", r -> {
      JsonObject bq = st.need("boqs", "id_boq", r.need("id_boq"), "BOQ");
      List<JsonObject> ds = objs(bq.get("details"));
      return resp("OK", o("id_boq", s(bq, "id_boq"), "boq_name", s(bq, "boq_name"), "gc_name", ds.isEmpty() ? "" : s(ds.get(0), "gc_name"),
          "total_quantity", ds.stream().mapToLong(x -> l(x, "quantity")).sum()));
    });

    // ---- cycle counts ----
    s.on("GET", "assetone/cyclecount/getAvailableCycleCountStatuses", r -> resp("OK", st.arr("cycle_count_statuses")));
    s.on("GET", "assetone/cyclecount/getCycleCountForLocation", r -> resp("OK", st.where("cycle_counts", "location_id", r.id("location_id")).stream().map(c -> ccView(st, c, false)).toList()));
    s.on("GET", "assetone/cyclecount/getCycleCountById", r -> resp("OK", ccView(st, cc(st, r.id("cycle_count_id"), false), r.lng("cycle_count_items", 1) == 1)));
    s.on("GET", "assetone/cyclecount/getDocumentByCycleCountId", r -> resp("OK", cc(st, r.id("cycle_count_id"), false).getAsJsonArray("document_ids").asList().stream()
        .map(id -> docView(st, doc(st, id.getAsLong(), false), true, false, false, false)).toList()));

    s.on("POST", "assetone/cyclecount/scanCycleCountItem", r -> {
      JsonObject in = r.obj(null), c = cc(st, l(in, "cycle_count_id"), true);
      JsonObject item = objs(c.get("items")).stream().filter(i -> matches(i, in)).findFirst().orElseThrow(() -> new ApiError(404, "This asset is not expected in " + s(c, "cycle_count_number")));
      if (!s(item, "asset_serial_number").isEmpty() && l(item, "counted_quantity") > 0) throw new ApiError(409, s(item, "asset_serial_number") + " was already counted");
      return resp("Item counted", merge(item, o("counted_quantity", l(item, "counted_quantity") + Math.max(1, l(in, "quantity")))));
    });

    s.on("POST", "assetone/cyclecount/updateCycleCountItem", r -> {
      JsonObject in = r.obj(null);
      JsonObject c = st.all("cycle_counts").stream().filter(x -> objs(x.get("items")).stream().anyMatch(i -> l(i, "id_cycle_count_item") == l(in, "id_cycle_count_item")))
          .findFirst().orElseThrow(() -> new ApiError(404, "Unknown cycle count item " + l(in, "id_cycle_count_item")));
      JsonObject item = objs(cc(st, l(c, "cycle_count_id"), true).get("items")).stream().filter(i -> l(i, "id_cycle_count_item") == l(in, "id_cycle_count_item")).findFirst().get();
      return resp("Item updated", merge(item, o("counted_quantity", l(in, "counted_quantity"), "note", s(in, "note"))));
    });

    s.on("POST", "assetone/cyclecount/updateCycleCount", r -> {
      JsonObject in = r.obj(null), c = cc(st, l(in, "cycle_count_id"), true);
      if (in.has("cycle_count_note")) c.addProperty("cycle_count_note", s(in, "cycle_count_note"));
      return resp("Cycle count updated", ccView(st, merge(c, o("updated_by", r.ptid())), true));
    });

    s.on("POST", "assetone/cyclecount/approveCycleCount", r -> { // counted quantities become the stock; serialized assets not found become MISSING
      JsonObject c = cc(st, l(r.obj(null), "cycle_count_id"), true);
      for (JsonObject i : objs(c.get("items"))) {
        JsonObject a = st.find("assets", "id_asset", l(i, "id_asset"));
        if (a != null && s(i, "asset_serial_number").isEmpty()) a.addProperty("asset_quantity", l(i, "counted_quantity"));
        else if (a != null) a.addProperty("asset_status", l(i, "counted_quantity") > 0 ? "IN_STOCK" : "MISSING");
      }
      return resp("Cycle count approved", ccView(st, merge(c, o("cycle_count_status", "APPROVED", "approved_by", r.ptid())), true));
    });

    s.on("POST", "assetone/cyclecount/discradCycleCount", r ->
        resp("Cycle count discarded", ccView(st, merge(cc(st, l(r.obj(null), "cycle_count_id"), true), o("cycle_count_status", "DISCARDED", "discarded_by", r.ptid())), false)));

    // ---- fault reports ----
    s.on("GET", "assetone/faultreport/getCategories", r -> resp("OK", categories(st, false)));
    s.on("GET", "assetone/faultreport/getActiveCategories", r -> resp("OK", categories(st, true)));
    s.on("GET", "assetone/faultreport/getAvailableReportStatuses", r -> resp("OK", st.arr("fault_report_statuses")));
    s.on("GET", "assetone/faultreport/getReportsForLocation", r -> resp("OK", st.all("fault_reports").stream()
        .filter(f -> l(f, "source_id") == r.id("id_location") || l(f, "destination_id") == r.id("id_location")).map(f -> frView(s, f)).toList()));
    s.on("GET", "assetone/faultreport/getReportById", r -> resp("OK", frView(s, st.need("fault_reports", "id_fault_report", r.id("id_fault_report"), "fault report"))));
    s.on("GET", "assetone/faultreport/getReportByUniqueIdentifier", r -> resp("OK", frView(s, st.need("fault_reports", "unique_identifier", r.need("unique_identifier"), "fault report"))));

    s.on("POST", "assetone/faultreport/createFaultReport", r -> {
      JsonObject in = r.obj(null);
      long id = st.nextId("fault_reports", "id_fault_report");
      JsonObject f = st.add("fault_reports", merge(copy(in), o("id_fault_report", id, "unique_identifier", String.format("FR-%06d", id), "fault_report_status", "PENDING", "created", now())));
      return resp("Fault report " + s(f, "unique_identifier") + " created", frView(s, f));
    });

    for (String[] t : new String[][]{{"approveFaultReport", "PENDING", "APPROVED"}, {"rejectFaultReport", "PENDING", "REJECTED"},
        {"cmApproveFaultReport", "APPROVED", "CM_APPROVED"}, {"cmRejectFaultReport", "APPROVED", "CM_REJECTED"}})
      s.on("POST", "assetone/faultreport/" + t[0], r -> {
        JsonObject f = st.need("fault_reports", "id_fault_report", l(r.obj(null), "id_fault_report"), "fault report");
        if (!eq(f, "fault_report_status", t[1])) throw new ApiError(409, s(f, "unique_identifier") + " is " + s(f, "fault_report_status") + ", not " + t[1]);
        decide(st, r, f, "fault_report_status", t[2]);
        return resp("Fault report " + t[2].toLowerCase(), frView(s, f));
      });
  }

  // ---- helpers ----

  /** Does a document / cycle-count item match a scan (by serial, else tag, else part number)? */
  private static boolean matches(JsonObject item, JsonObject scan) {
    for (String k : List.of("asset_serial_number", "asset_tag_number")) if (!s(scan, k).isEmpty()) return s(scan, k).equalsIgnoreCase(s(item, k));
    return !s(scan, "asset_part_number").isEmpty() && s(scan, "asset_part_number").equalsIgnoreCase(s(item, "asset_part_number"));
  }

  private static List<JsonObject> locations(Store st, Req r, Long project) {
    return st.all("locations").stream().filter(x -> has(s(x, "location_name"), r.p("location_name")) && (project == null || l(x, "id_project") == project))
        .limit(Math.max(1, r.lng("limit", 20))).toList();
  }

  /** Sets a decision status with its reason (or note). */
  private static JsonObject decide(Store st, Req r, JsonObject o, String key, String to) {
    String note = s(r.obj(null), "reason").isEmpty() ? s(r.obj(null), "note") : s(r.obj(null), "reason");
    merge(o, o(key, to, "decided_by", r.ptid(), "decided_date", now(), "decision_note", note));
    return key.startsWith("document") ? resp("Receipt " + to.toLowerCase(), docView(st, o, true, true, true, false)) : o;
  }

  private static JsonObject doc(Store st, long id, boolean pending) {
    JsonObject d = st.need("documents", "document_id", id, "document");
    if (pending && !eq(d, "document_status", "PENDING")) throw new ApiError(409, s(d, "document_number") + " is " + s(d, "document_status"));
    return d;
  }

  private static List<JsonObject> docsAt(Store st, Req r) {
    long loc = r.id("location_id");
    return st.all("documents").stream().filter(d -> (l(d, "location_id") == loc || l(d, "source_location_id") == loc) && has(s(d, "document_number"), r.p("search")))
        .sorted(Comparator.comparingLong(d -> -l(d, "document_id"))).map(d -> docView(st, d, r.lng("document_details", 0) == 1, false, false, false)).toList();
  }

  static JsonObject docView(Store st, JsonObject d, boolean details, boolean items, boolean scanned, boolean locs) {
    JsonObject o = copy(d), to = st.find("locations", "id_location", l(d, "location_id")), from = st.find("locations", "id_location", l(d, "source_location_id"));
    List<JsonObject> its = objs(d.get("items"));
    o.remove("items");
    o.remove("scanned_items");
    merge(o, o("items_quantity", its.stream().mapToLong(i -> l(i, "quantity")).sum(), "received_quantity", its.stream().mapToLong(i -> l(i, "received_quantity")).sum()));
    if (details) merge(o, o("document_type_name", s(st.find("document_types", "id_document_type", l(d, "id_document_type")), "document_type_name"),
        "location_name", s(to, "location_name"), "source_location_name", s(from, "location_name")));
    if (items) o.add("items", d.get("items"));
    if (scanned) o.add("scanned_items", d.get("scanned_items"));
    if (locs) o.add("location_details", o("source", from, "destination", to));
    return o;
  }

  /** Request types (top categories) with their reasons nested under sub_categories. */
  private static List<JsonObject> categories(Store st, boolean active) {
    List<JsonObject> all = st.all("fault_report_categories").stream().filter(c -> !active || b(c, "active")).toList();
    return all.stream().filter(c -> l(c, "id_parent_category") == 0).map(c -> merge(copy(c), o("sub_categories",
        all.stream().filter(x -> l(x, "id_parent_category") == l(c, "id_fault_report_category")).toList()))).toList();
  }

  private static JsonObject cc(Store st, long id, boolean open) {
    JsonObject c = st.need("cycle_counts", "cycle_count_id", id, "cycle count");
    if (open && !eq(c, "cycle_count_status", "OPEN")) throw new ApiError(409, s(c, "cycle_count_number") + " is " + s(c, "cycle_count_status"));
    return c;
  }

  private static JsonObject ccView(Store st, JsonObject c, boolean items) {
    List<JsonObject> its = objs(c.get("items"));
    JsonObject o = merge(copy(c), o("location_name", s(st.find("locations", "id_location", l(c, "location_id")), "location_name"), "items_total", its.size(),
        "items_counted", its.stream().filter(i -> l(i, "counted_quantity") > 0).count(),
        "items_mismatched", its.stream().filter(i -> l(i, "counted_quantity") != l(i, "expected_quantity")).count()));
    if (!items) o.remove("items");
    return o;
  }

  private static JsonObject frView(StubServer s, JsonObject f) {
    JsonObject cat = s.st.find("fault_report_categories", "id_fault_report_category", l(f, "type_of_request"));
    return merge(copy(f), o("type_of_request_name", s(cat, "category_name"),
        "reason_for_request_name", s(s.st.find("fault_report_categories", "id_fault_report_category", l(f, "reason_for_request")), "category_name"),
        "source_name", s(s.st.find("locations", "id_location", l(f, "source_id")), "location_name"),
        "destination_name", s(s.st.find("locations", "id_location", l(f, "destination_id")), "location_name"), "created_by_name", s.nameOf(s(f, "PTID"))));
  }
}
